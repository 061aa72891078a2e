/*
 * A group reference, made empty or from an id, used for registration.
 */
package org.alnovel.model.users.groups;

import org.alnovel.model.BaseVO;

public class GroupVO extends BaseVO {
    public GroupVO() {
    }

    public GroupVO(Long id) {
        super(id);
    }
}
