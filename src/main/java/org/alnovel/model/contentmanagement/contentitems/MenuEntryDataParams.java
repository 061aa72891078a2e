/*
 * Input for requesting menu entry data: the configuration the entry belongs to and its nature.
 */
package org.alnovel.model.contentmanagement.contentitems;

import lombok.Getter;
import lombok.Setter;

import org.alnovel.model.system.configurations.ConfigurationVO;

@Getter
@Setter
public class MenuEntryDataParams {
    private ConfigurationVO configuration;
    private MenuEntryNature nature;
}
