/*
 * Ad category service contract, adding nothing to CrudService over AdCategory and AdCategoryDTO.
 */
package org.alnovel.impl.marketplace;

import org.alnovel.entities.marketplace.AdCategory;
import org.alnovel.impl.CrudService;
import org.alnovel.model.marketplace.categories.AdCategoryDTO;

public interface AdCategoryServiceLocal extends CrudService<AdCategory, AdCategoryDTO> {
}
