/*
 * A reference to one allowed value of a custom field, with only the default constructor.
 */
package org.alnovel.model.system.fields;

import org.alnovel.model.BaseVO;

public class CustomFieldPossibleValueVO extends BaseVO {
}
