/*
 * A message category reference, made empty or from an id, used in product permissions.
 */
package org.alnovel.model.messaging.messagecategories;

import org.alnovel.model.BaseVO;

public class MessageCategoryVO extends BaseVO {
    public MessageCategoryVO() {
    }

    public MessageCategoryVO(Long id) {
        super(id);
    }
}
