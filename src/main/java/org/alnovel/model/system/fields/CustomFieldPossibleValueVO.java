package org.alnovel.model.system.fields;

import org.alnovel.model.BaseVO;

public class CustomFieldPossibleValueVO extends BaseVO {
    public CustomFieldPossibleValueVO() {
    }

    public CustomFieldPossibleValueVO(Long id) {
        super(id);
    }
}
