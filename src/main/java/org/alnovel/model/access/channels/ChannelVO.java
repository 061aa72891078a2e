/*
 * Reference to a channel, by id when built with one.
 */
package org.alnovel.model.access.channels;

import org.alnovel.model.BaseVO;

public class ChannelVO extends BaseVO {
    public ChannelVO() {
    }

    public ChannelVO(Long id) {
        super(id);
    }
}
