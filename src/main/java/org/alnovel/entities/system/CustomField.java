/*
 * Abstract network-scoped base for custom fields. AdCustomField and UserCustomField share its
 * single table, told apart by the default discriminator column.
 */
package org.alnovel.entities.system;

import jakarta.persistence.Entity;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;

import lombok.Getter;
import lombok.Setter;

import org.alnovel.entities.NetworkedEntity;
import org.alnovel.model.system.fields.CustomFieldControl;
import org.alnovel.model.system.fields.CustomFieldType;

@Getter
@Setter
@Entity
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
public abstract class CustomField extends NetworkedEntity {
    /**
     * internalName and name are separate strings, and the mapping sets no uniqueness on either.
     */
    private String internalName;
    private String name;
    private CustomFieldType type;
    private CustomFieldControl control;
}
