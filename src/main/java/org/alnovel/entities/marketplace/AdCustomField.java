/*
 * Custom field for ads, stored in CustomField's single table, that adds a search visibility
 * setting.
 */
package org.alnovel.entities.marketplace;

import jakarta.persistence.Entity;

import lombok.Getter;
import lombok.Setter;

import org.alnovel.entities.system.CustomField;
import org.alnovel.model.marketplace.fields.AdCustomFieldSearchVisibility;

@Getter
@Setter
@Entity
public class AdCustomField extends CustomField {
    private AdCustomFieldSearchVisibility searchVisibility;
}
