/*
 * Menu entry service on CrudServiceImpl that prepares the data for creating an entry. That data is
 * an unsaved DTO of the right subtype, already tied to the configuration given in the parameters.
 */
package org.alnovel.impl.contentmanagement;

import org.alnovel.entities.contentmanagement.MenuEntry;
import org.alnovel.impl.CrudServiceImpl;
import org.alnovel.model.contentmanagement.contentitems.MenuEntryDTO;
import org.alnovel.model.contentmanagement.contentitems.MenuEntryData;
import org.alnovel.model.contentmanagement.contentitems.MenuEntryDataParams;
import org.alnovel.model.contentmanagement.contentitems.MenuEntryNature;
import org.alnovel.model.contentmanagement.contentitems.MenuGroupDTO;
import org.alnovel.model.contentmanagement.contentitems.MenuItemDTO;
import org.springframework.stereotype.Service;

@Service
public class MenuEntryServiceImpl extends CrudServiceImpl<MenuEntry, MenuEntryDTO> implements MenuEntryServiceLocal {

    @Override
    public MenuEntryData getDataForNew(MenuEntryDataParams params) {
        // Only GROUP gives a MenuGroupDTO; any other nature, including a null one, gives a
        // MenuItemDTO.
        MenuEntryDTO dto = params.getNature() == MenuEntryNature.GROUP ? new MenuGroupDTO() : new MenuItemDTO();
        dto.setConfiguration(params.getConfiguration());
        return new MenuEntryData(dto);
    }
}
