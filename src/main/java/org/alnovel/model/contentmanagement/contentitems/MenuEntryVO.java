/*
 * A menu entry reference, built empty or from just its id.
 */
package org.alnovel.model.contentmanagement.contentitems;

import org.alnovel.model.BaseVO;

public class MenuEntryVO extends BaseVO {
    public MenuEntryVO() {
    }

    public MenuEntryVO(Long id) {
        super(id);
    }
}
