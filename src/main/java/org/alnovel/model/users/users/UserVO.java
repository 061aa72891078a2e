/*
 * A user reference, made empty or from an id.
 */
package org.alnovel.model.users.users;

import org.alnovel.model.BaseVO;

public class UserVO extends BaseVO {
    public UserVO() {
    }

    public UserVO(Long id) {
        super(id);
    }
}
