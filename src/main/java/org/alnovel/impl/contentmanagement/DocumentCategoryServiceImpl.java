/*
 * Document category service on CrudServiceImpl, adding a listing of the categories as value
 * objects.
 */
package org.alnovel.impl.contentmanagement;

import java.util.List;

import org.alnovel.entities.contentmanagement.DocumentCategory;
import org.alnovel.impl.CrudServiceImpl;
import org.alnovel.model.contentmanagement.documentcategories.DocumentCategoryDTO;
import org.alnovel.model.contentmanagement.documentcategories.DocumentCategoryVO;
import org.springframework.stereotype.Service;

@Service
public class DocumentCategoryServiceImpl extends CrudServiceImpl<DocumentCategory, DocumentCategoryDTO> implements DocumentCategoryServiceLocal {

    @Override
    public List<DocumentCategoryVO> list() {
        // Delegates to the inherited list(Class), naming DocumentCategoryVO as the element type it
        // returns.
        return list(DocumentCategoryVO.class);
    }
}
