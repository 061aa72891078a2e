/*
 * A menu group's data: its position and its SVG icon, held as a string.
 */
package org.alnovel.model.contentmanagement.contentitems;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MenuGroupDTO extends MenuEntryDTO {
    private MenuGroupPosition position;
    private String svgIcon;
}
