/*
 * One value of a user custom field, with separate slots for text, a date and a chosen possible
 * value; nothing here ties a slot to the field's type.
 */
package org.alnovel.model.users.fields;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

import org.alnovel.model.system.fields.CustomFieldPossibleValueVO;

@Getter
@Setter
public class UserCustomFieldValueDTO {
    private Long id;
    private UserCustomFieldVO field;
    private String stringValue;
    private Date dateValue;
    private CustomFieldPossibleValueVO possibleValue;
}
