/*
 * Configuration service contract, adding nothing to CrudService over Configuration and
 * ConfigurationDTO.
 */
package org.alnovel.impl.system;

import org.alnovel.entities.system.Configuration;
import org.alnovel.impl.CrudService;
import org.alnovel.model.system.configurations.ConfigurationDTO;

public interface ConfigurationServiceLocal extends CrudService<Configuration, ConfigurationDTO> {
}
