/*
 * Menu entry service contract: the CrudService operations over MenuEntry and MenuEntryDTO, plus
 * building the starting data for a new group or item.
 */
package org.alnovel.impl.contentmanagement;

import org.alnovel.entities.contentmanagement.MenuEntry;
import org.alnovel.impl.CrudService;
import org.alnovel.model.contentmanagement.contentitems.MenuEntryDTO;
import org.alnovel.model.contentmanagement.contentitems.MenuEntryData;
import org.alnovel.model.contentmanagement.contentitems.MenuEntryDataParams;

public interface MenuEntryServiceLocal extends CrudService<MenuEntry, MenuEntryDTO> {

    /**
     * A new menu group or item, as the nature says, in the given configuration.
     */
    MenuEntryData getDataForNew(MenuEntryDataParams params);
}
