/*
 * Menu entry that adds a position and an SVG icon string; MenuItem rows can point to it as their
 * group.
 */
package org.alnovel.entities.contentmanagement;

import jakarta.persistence.Entity;

import lombok.Getter;
import lombok.Setter;

import org.alnovel.model.contentmanagement.contentitems.MenuGroupPosition;

@Getter
@Setter
@Entity
public class MenuGroup extends MenuEntry {
    private MenuGroupPosition position;
    private String svgIcon;
}
