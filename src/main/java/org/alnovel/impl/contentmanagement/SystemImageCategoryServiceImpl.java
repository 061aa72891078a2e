/*
 * System image category service on CrudServiceImpl, adding a listing of the categories as value
 * objects.
 */
package org.alnovel.impl.contentmanagement;

import java.util.List;

import org.alnovel.entities.contentmanagement.SystemImageCategory;
import org.alnovel.impl.CrudServiceImpl;
import org.alnovel.model.contentmanagement.imagecategories.SystemImageCategoryDTO;
import org.alnovel.model.contentmanagement.imagecategories.SystemImageCategoryVO;
import org.springframework.stereotype.Service;

@Service
public class SystemImageCategoryServiceImpl extends CrudServiceImpl<SystemImageCategory, SystemImageCategoryDTO> implements SystemImageCategoryServiceLocal {

    @Override
    public List<SystemImageCategoryVO> list() {
        // Delegates to the inherited list(Class), naming SystemImageCategoryVO as the element type
        // it returns.
        return list(SystemImageCategoryVO.class);
    }
}
