/*
 * A user locator reference, made empty or from an id.
 */
package org.alnovel.model.users.users;

import org.alnovel.model.BaseVO;

public class UserLocatorVO extends BaseVO {
    public UserLocatorVO() {
    }

    public UserLocatorVO(Long id) {
        super(id);
    }
}
