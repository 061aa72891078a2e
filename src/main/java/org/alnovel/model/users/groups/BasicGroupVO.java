/*
 * A reference to any group, made empty or from an id.
 */
package org.alnovel.model.users.groups;

import org.alnovel.model.BaseVO;

public class BasicGroupVO extends BaseVO {
    public BasicGroupVO() {
    }

    public BasicGroupVO(Long id) {
        super(id);
    }
}
