/*
 * Document category service contract: the CrudService operations over DocumentCategory and
 * DocumentCategoryDTO, plus a listing of the current network's categories as DocumentCategoryVO.
 */
package org.alnovel.impl.contentmanagement;

import java.util.List;

import org.alnovel.entities.contentmanagement.DocumentCategory;
import org.alnovel.impl.CrudService;
import org.alnovel.model.contentmanagement.documentcategories.DocumentCategoryDTO;
import org.alnovel.model.contentmanagement.documentcategories.DocumentCategoryVO;

public interface DocumentCategoryServiceLocal extends CrudService<DocumentCategory, DocumentCategoryDTO> {

    /**
     * The categories of the current network.
     */
    List<DocumentCategoryVO> list();
}
