/*
 * Builds SessionData for system work, either from a Network entity or from the ids of a request,
 * to be bound with InvokerHandler.runAs as NetworkServiceImpl does.
 */
package org.alnovel.impl.access;

import org.alnovel.entities.system.Network;
import org.alnovel.impl.utils.IdMask;
import org.alnovel.model.access.RequestData;

public class SessionDataFactory {

    /**
     * The system session of the given network with its default configuration, or the global one when it is null.
     */
    public static SessionData system(Network network) {
        SessionData sessionData = new SessionData();
        // A null network leaves both ids null, which is the global session.
        if (network != null) {
            sessionData.setNetworkId(network.getId());
            // A network without a default configuration gets a null configuration id.
            sessionData.setConfigurationId(network.getDefaultConfiguration() == null ? null : network.getDefaultConfiguration().getId());
        }
        return sessionData;
    }

    /**
     * The system session of the request's network and configuration. Their ids are unmasked unless the request data
     * says they are processed already.
     */
    public static SessionData system(RequestData requestData) {
        // When processedIds is true the ids are used as given; otherwise each one goes through
        // idMask.remove first.
        boolean masked = !requestData.isProcessedIds();
        IdMask idMask = requestData.getIdMask();
        SessionData sessionData = new SessionData();
        sessionData.setNetworkId(masked ? idMask.remove(requestData.getNetworkId()) : requestData.getNetworkId());
        sessionData.setConfigurationId(masked ? idMask.remove(requestData.getConfigurationId()) : requestData.getConfigurationId());
        return sessionData;
    }
}
