/*
 * A custom script reference, used by scripts to list their dependencies.
 */
package org.alnovel.model.system.scripts;

import org.alnovel.model.BaseVO;

public class CustomScriptVO extends BaseVO {
}
