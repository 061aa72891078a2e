/*
 * User profile custom field in CustomField's single table. It also implements ProfileField and
 * adds value matching and size settings.
 */
package org.alnovel.entities.users;

import jakarta.persistence.Entity;

import lombok.Getter;
import lombok.Setter;

import org.alnovel.entities.system.CustomField;
import org.alnovel.model.system.fields.CustomFieldSize;
import org.alnovel.model.system.fields.ValueMatch;
import org.alnovel.model.users.users.ProfileField;

@Getter
@Setter
@Entity
public class UserCustomField extends CustomField implements ProfileField {
    private ValueMatch valueMatch;
    private CustomFieldSize size;
}
