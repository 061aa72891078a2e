/*
 * Spring service for custom scripts, all of whose behaviour comes from CrudServiceImpl over
 * CustomScript and CustomScriptDTO.
 */
package org.alnovel.impl.system;

import org.alnovel.entities.system.CustomScript;
import org.alnovel.impl.CrudServiceImpl;
import org.alnovel.model.system.scripts.CustomScriptDTO;
import org.springframework.stereotype.Service;

@Service
public class CustomScriptServiceImpl extends CrudServiceImpl<CustomScript, CustomScriptDTO> implements CustomScriptServiceLocal {
}
