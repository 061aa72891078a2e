/*
 * Allowed value of a user custom field, stored in CustomFieldPossibleValue's single table.
 */
package org.alnovel.entities.users;

import jakarta.persistence.Entity;

import org.alnovel.entities.system.CustomFieldPossibleValue;

@Entity
public class UserCustomFieldPossibleValue extends CustomFieldPossibleValue {
}
