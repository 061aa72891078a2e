/*
 * Spring service for ad categories, all of whose behaviour comes from CrudServiceImpl over
 * AdCategory and AdCategoryDTO.
 */
package org.alnovel.impl.marketplace;

import org.alnovel.entities.marketplace.AdCategory;
import org.alnovel.impl.CrudServiceImpl;
import org.alnovel.model.marketplace.categories.AdCategoryDTO;
import org.springframework.stereotype.Service;

@Service
public class AdCategoryServiceImpl extends CrudServiceImpl<AdCategory, AdCategoryDTO> implements AdCategoryServiceLocal {
}
