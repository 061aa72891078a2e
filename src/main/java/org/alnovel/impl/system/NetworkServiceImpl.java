/*
 * Network service that sets up a network the first time it is saved. It creates a default
 * configuration whose parent is the global default, and an admin group named after the network.
 * Both are saved through their own services while the new network's system session is bound, then
 * linked on the network.
 */
package org.alnovel.impl.system;

import org.alnovel.entities.system.Network;
import org.alnovel.entities.users.AdminGroup;
import org.alnovel.impl.CrudServiceImpl;
import org.alnovel.impl.InvokerHandler;
import org.alnovel.impl.access.SessionDataFactory;
import org.alnovel.impl.users.GroupServiceLocal;
import org.alnovel.model.system.configurations.ConfigurationDTO;
import org.alnovel.model.system.configurations.ConfigurationVO;
import org.alnovel.model.system.networks.NetworkDTO;
import org.alnovel.model.users.groups.AdminGroupDTO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class NetworkServiceImpl extends CrudServiceImpl<Network, NetworkDTO> implements NetworkServiceLocal {
    @Autowired
    private InvokerHandler invokerHandler;
    @Autowired
    private ConfigurationHandler configurationHandler;
    @Autowired
    private ConfigurationServiceLocal configurationService;
    @Autowired
    private GroupServiceLocal groupService;

    /**
     * A new network also gets, in it, its default configuration, a child of the global default one, and its
     * administrators group.
     */
    @Override
    public Network save(NetworkDTO dto) {
        Network network = super.save(dto);
        // A network with no administrators group has not been set up yet; saving it again skips
        // this block.
        if (network.getAdministrators() == null) {
            ConfigurationDTO configuration = new ConfigurationDTO();
            configuration.setName(network.getName());
            // A global default configuration must already exist here, since getDefault(null)
            // returns null when there is none.
            configuration.setParent(new ConfigurationVO(configurationHandler.getDefault(null).getId()));
            AdminGroupDTO administrators = new AdminGroupDTO();
            administrators.setName(network.getName() + " administrators");
            // The new network's system session is bound while both saves run, and the previous
            // session is restored afterwards.
            invokerHandler.runAs(SessionDataFactory.system(network), () -> {
                network.setDefaultConfiguration(configurationService.save(configuration));
                network.setAdministrators((AdminGroup) groupService.save(administrators));
                return null;
            });
        }
        return network;
    }
}
