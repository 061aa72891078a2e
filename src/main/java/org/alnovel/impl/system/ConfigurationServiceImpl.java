/*
 * Spring service for configurations, all of whose behaviour comes from CrudServiceImpl over
 * Configuration and ConfigurationDTO.
 */
package org.alnovel.impl.system;

import org.alnovel.entities.system.Configuration;
import org.alnovel.impl.CrudServiceImpl;
import org.alnovel.model.system.configurations.ConfigurationDTO;
import org.springframework.stereotype.Service;

@Service
public class ConfigurationServiceImpl extends CrudServiceImpl<Configuration, ConfigurationDTO> implements ConfigurationServiceLocal {
}
