/*
 * Custom script service contract, adding nothing to CrudService over CustomScript and
 * CustomScriptDTO.
 */
package org.alnovel.impl.system;

import org.alnovel.entities.system.CustomScript;
import org.alnovel.impl.CrudService;
import org.alnovel.model.system.scripts.CustomScriptDTO;

public interface CustomScriptServiceLocal extends CrudService<CustomScript, CustomScriptDTO> {
}
