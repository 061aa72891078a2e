/*
 * Fields shared by menu entry DTOs: the owning configuration, a name and who can see the entry.
 */
package org.alnovel.model.contentmanagement.contentitems;

import lombok.Getter;
import lombok.Setter;

import org.alnovel.model.system.configurations.ConfigurationVO;

@Getter
@Setter
public abstract class MenuEntryDTO {
    private Long id;
    private ConfigurationVO configuration;
    private String name;
    private ContentItemVisibility visibility;
}
