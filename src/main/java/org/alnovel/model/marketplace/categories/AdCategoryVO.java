/*
 * An ad category reference, used by the category data to name its parent.
 */
package org.alnovel.model.marketplace.categories;

import org.alnovel.model.BaseVO;

public class AdCategoryVO extends BaseVO {
    public AdCategoryVO() {
    }

    public AdCategoryVO(Long id) {
        super(id);
    }
}
