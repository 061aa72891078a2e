/*
 * System image category service contract: the CrudService operations over SystemImageCategory and
 * SystemImageCategoryDTO, plus a listing of the current network's categories as
 * SystemImageCategoryVO.
 */
package org.alnovel.impl.contentmanagement;

import java.util.List;

import org.alnovel.entities.contentmanagement.SystemImageCategory;
import org.alnovel.impl.CrudService;
import org.alnovel.model.contentmanagement.imagecategories.SystemImageCategoryDTO;
import org.alnovel.model.contentmanagement.imagecategories.SystemImageCategoryVO;

public interface SystemImageCategoryServiceLocal extends CrudService<SystemImageCategory, SystemImageCategoryDTO> {

    /**
     * The categories of the current network.
     */
    List<SystemImageCategoryVO> list();
}
