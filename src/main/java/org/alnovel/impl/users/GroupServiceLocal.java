/*
 * Group service contract, adding nothing to CrudService over BasicGroup and BasicGroupDTO.
 */
package org.alnovel.impl.users;

import org.alnovel.entities.users.BasicGroup;
import org.alnovel.impl.CrudService;
import org.alnovel.model.users.groups.BasicGroupDTO;

public interface GroupServiceLocal extends CrudService<BasicGroup, BasicGroupDTO> {
}
