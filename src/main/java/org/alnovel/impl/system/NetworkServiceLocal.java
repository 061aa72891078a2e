/*
 * Network service contract, adding nothing to CrudService over Network and NetworkDTO.
 */
package org.alnovel.impl.system;

import org.alnovel.entities.system.Network;
import org.alnovel.impl.CrudService;
import org.alnovel.model.system.networks.NetworkDTO;

public interface NetworkServiceLocal extends CrudService<Network, NetworkDTO> {
}
