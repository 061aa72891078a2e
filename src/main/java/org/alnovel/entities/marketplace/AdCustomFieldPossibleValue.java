/*
 * Allowed value of an ad field, stored in CustomFieldPossibleValue's single table.
 */
package org.alnovel.entities.marketplace;

import jakarta.persistence.Entity;

import org.alnovel.entities.system.CustomFieldPossibleValue;

@Entity
public class AdCustomFieldPossibleValue extends CustomFieldPossibleValue {
}
