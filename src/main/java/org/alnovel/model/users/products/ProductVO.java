package org.alnovel.model.users.products;

import org.alnovel.model.BaseVO;

public class ProductVO extends BaseVO {
    public ProductVO() {
    }

    public ProductVO(Long id) {
        super(id);
    }
}
