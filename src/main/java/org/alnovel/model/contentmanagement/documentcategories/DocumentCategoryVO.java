/*
 * A document category reference, made empty or from an id, for use in other types' fields.
 */
package org.alnovel.model.contentmanagement.documentcategories;

import org.alnovel.model.BaseVO;

public class DocumentCategoryVO extends BaseVO {
    public DocumentCategoryVO() {
    }

    public DocumentCategoryVO(Long id) {
        super(id);
    }
}
