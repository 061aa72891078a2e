/*
 * The single function that a library script defines.
 */
package org.alnovel.model.system.scripts;

public enum LibraryScriptFunction implements ScriptFunction {
    SCRIPT
}
