/*
 * Message category service contract: the CrudService operations over MessageCategory and
 * MessageCategoryDTO, plus listing categories as MessageCategoryVO and saving their order from a
 * list of ids.
 */
package org.alnovel.impl.messaging;

import java.util.List;

import org.alnovel.entities.messaging.MessageCategory;
import org.alnovel.impl.CrudService;
import org.alnovel.model.messaging.messagecategories.MessageCategoryDTO;
import org.alnovel.model.messaging.messagecategories.MessageCategoryVO;

public interface MessageCategoryServiceLocal extends CrudService<MessageCategory, MessageCategoryDTO> {

    /**
     * The categories of the current network.
     */
    List<MessageCategoryVO> list();

    /**
     * Orders the categories as the given ids are.
     */
    void saveOrder(List<Long> ids);
}
