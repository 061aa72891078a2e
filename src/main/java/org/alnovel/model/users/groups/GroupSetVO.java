/*
 * A group set reference, held by member and broker groups.
 */
package org.alnovel.model.users.groups;

import org.alnovel.model.BaseVO;

public class GroupSetVO extends BaseVO {
    public GroupSetVO() {
    }

    public GroupSetVO(Long id) {
        super(id);
    }
}
