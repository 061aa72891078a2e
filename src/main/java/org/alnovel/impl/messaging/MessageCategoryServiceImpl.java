/*
 * Message category service on CrudServiceImpl. It lists the categories as value objects and stores
 * a new order by writing each category's position.
 */
package org.alnovel.impl.messaging;

import java.util.List;

import org.alnovel.entities.messaging.MessageCategory;
import org.alnovel.impl.CrudServiceImpl;
import org.alnovel.model.messaging.messagecategories.MessageCategoryDTO;
import org.alnovel.model.messaging.messagecategories.MessageCategoryVO;
import org.springframework.stereotype.Service;

@Service
public class MessageCategoryServiceImpl extends CrudServiceImpl<MessageCategory, MessageCategoryDTO> implements MessageCategoryServiceLocal {

    @Override
    public List<MessageCategoryVO> list() {
        return list(MessageCategoryVO.class);
    }

    @Override
    public void saveOrder(List<Long> ids) {
        for (int i = 0; i < ids.size(); i++) {
            // The position is the index in the list: ids [7, 3] give category 7 position 0 and
            // category 3 position 1.
            entityManagerHandler.find(MessageCategory.class, ids.get(i)).setPosition(i);
        }
    }
}
