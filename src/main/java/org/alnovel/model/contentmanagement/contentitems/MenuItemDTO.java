/*
 * A menu item's data: its title and internal name, the group it belongs to as a reference, its
 * type and its content.
 */
package org.alnovel.model.contentmanagement.contentitems;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MenuItemDTO extends MenuEntryDTO {
    private String title;
    private String internalName;
    private MenuEntryVO group;
    private MenuItemType type;
    private String content;
}
