/*
 * A user custom field reference, used by field values and by product field settings.
 */
package org.alnovel.model.users.fields;

import org.alnovel.model.BaseVO;

public class UserCustomFieldVO extends BaseVO {
    public UserCustomFieldVO() {
    }

    public UserCustomFieldVO(Long id) {
        super(id);
    }
}
