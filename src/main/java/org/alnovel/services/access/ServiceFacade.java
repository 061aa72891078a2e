/*
 * Builds the RequestData for an incoming request from its connection details and its path. The
 * first path segment picks the network, which is looked up by internal name unless the segment is
 * global, and then ConfigurationHandler supplies that network's default configuration. Both ids
 * pass through the application's IdMask before they are stored, and the same mask is put on the
 * result so later code can use it.
 */
package org.alnovel.services.access;

import org.alnovel.entities.system.Configuration;
import org.alnovel.entities.system.Network;
import org.alnovel.entities.system.QNetwork;
import org.alnovel.impl.ApplicationHandler;
import org.alnovel.impl.system.ConfigurationHandler;
import org.alnovel.impl.utils.IdMask;
import org.alnovel.impl.utils.persistence.RawEntityManagerHandler;
import org.alnovel.model.access.RequestData;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ServiceFacade {
    private static final String GLOBAL = "global";

    @Autowired
    private ApplicationHandler applicationHandler;
    @Autowired
    private ConfigurationHandler configurationHandler;
    @Autowired
    private RawEntityManagerHandler rawEntityManagerHandler;

    /**
     * The data of a request. The first segment of the path is "global" or the internal name of a network, whose
     * default configuration the request uses, if it has one. The network and configuration ids are masked.
     */
    public RequestData resolveRequestData(boolean secure, String protocol, String remoteAddress, String rootUrl, String path) {
        // For /shop/users/list this strips the leading slash and keeps shop; for /global it yields
        // global, and a path with no further slash yields the whole remainder.
        String networkName = StringUtils.substringBefore(StringUtils.removeStart(path, "/"), "/");
        Network network = null;
        // The match is case-sensitive: only exactly global skips the lookup, so Global is looked
        // up as a network name.
        if (!GLOBAL.equals(networkName)) {
            QNetwork qNetwork = QNetwork.network;
            network = rawEntityManagerHandler.selectFrom(qNetwork).where(qNetwork.internalName.eq(networkName)).fetchOne();
            // An unknown name fails the request rather than falling back to the global
            // configuration.
            if (network == null) {
                throw new IllegalArgumentException("Unknown network: " + networkName);
            }
        }
        IdMask idMask = applicationHandler.getIdMask();
        RequestData requestData = new RequestData();
        requestData.setSecure(secure);
        requestData.setProtocol(protocol);
        requestData.setRemoteAddress(remoteAddress);
        requestData.setRootUrl(rootUrl);
        requestData.setPath(path);
        requestData.setNetworkId(idMask.apply(network == null ? null : network.getId()));
        // Receives null for global requests; the result may also be null, and the configuration id
        // is then masked as null too.
        Configuration configuration = configurationHandler.getDefault(network);
        requestData.setConfigurationId(idMask.apply(configuration == null ? null : configuration.getId()));
        requestData.setIdMask(idMask);
        return requestData;
    }
}
