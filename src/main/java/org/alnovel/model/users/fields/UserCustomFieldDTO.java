/*
 * A user custom field: the shared custom field data plus how its values are matched and the
 * field's display size.
 */
package org.alnovel.model.users.fields;

import lombok.Getter;
import lombok.Setter;

import org.alnovel.model.system.fields.CustomFieldDTO;
import org.alnovel.model.system.fields.CustomFieldSize;
import org.alnovel.model.system.fields.ValueMatch;

@Getter
@Setter
public class UserCustomFieldDTO extends CustomFieldDTO {
    private ValueMatch valueMatch;
    private CustomFieldSize size;
}
