/*
 * Ad custom field service contract, adding nothing to CrudService over AdCustomField and
 * AdCustomFieldDTO.
 */
package org.alnovel.impl.marketplace;

import org.alnovel.entities.marketplace.AdCustomField;
import org.alnovel.impl.CrudService;
import org.alnovel.model.marketplace.fields.AdCustomFieldDTO;

public interface AdCustomFieldServiceLocal extends CrudService<AdCustomField, AdCustomFieldDTO> {
}
