/*
 * A user group reference, used by broker products for their registration groups.
 */
package org.alnovel.model.users.groups;

import org.alnovel.model.BaseVO;

public class UserGroupVO extends BaseVO {
    public UserGroupVO() {
    }

    public UserGroupVO(Long id) {
        super(id);
    }
}
