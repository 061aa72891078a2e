/*
 * Spring service for ad custom fields, all of whose behaviour comes from CrudServiceImpl over
 * AdCustomField and AdCustomFieldDTO.
 */
package org.alnovel.impl.marketplace;

import org.alnovel.entities.marketplace.AdCustomField;
import org.alnovel.impl.CrudServiceImpl;
import org.alnovel.model.marketplace.fields.AdCustomFieldDTO;
import org.springframework.stereotype.Service;

@Service
public class AdCustomFieldServiceImpl extends CrudServiceImpl<AdCustomField, AdCustomFieldDTO> implements AdCustomFieldServiceLocal {
}
