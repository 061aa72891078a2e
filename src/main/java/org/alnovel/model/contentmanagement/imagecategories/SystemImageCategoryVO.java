/*
 * A system image category reference, made empty or from an id, as held in product permission sets.
 */
package org.alnovel.model.contentmanagement.imagecategories;

import org.alnovel.model.BaseVO;

public class SystemImageCategoryVO extends BaseVO {
    public SystemImageCategoryVO() {
    }

    public SystemImageCategoryVO(Long id) {
        super(id);
    }
}
