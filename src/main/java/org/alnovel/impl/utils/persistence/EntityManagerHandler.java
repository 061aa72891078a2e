/*
 * Narrows RawEntityManagerHandler to the network of the current session, which is read from
 * InvocationContext on every call. find hides entities of other networks, and inNetwork builds the
 * matching QueryDSL condition for queries. Because the raw handler is the Primary bean, this one
 * must be injected by its own type.
 */
package org.alnovel.impl.utils.persistence;

import com.querydsl.core.types.Predicate;
import com.querydsl.core.types.dsl.PathBuilder;

import org.alnovel.entities.NetworkedEntity;
import org.alnovel.entities.system.Network;
import org.alnovel.impl.InvocationContext;
import org.springframework.stereotype.Component;

/**
 * Access to the entities of the current session's network and to global ones.
 */
@Component
public class EntityManagerHandler extends RawEntityManagerHandler {

    /**
     * The entity, or null when it belongs to another network than the current one.
     */
    @Override
    public <T> T find(Class<T> type, Long id) {
        T entity = super.find(type, id);
        // Entities without a network are global and always returned. In a global session, where
        // the network id is null, every networked entity is hidden, because an id never equals
        // null.
        if (entity instanceof NetworkedEntity networked && networked.getNetwork() != null
                && !networked.getNetwork().getId().equals(networkId())) {
            return null;
        }
        return entity;
    }

    /**
     * The network of the current session, null for a global session.
     */
    public Network getNetwork() {
        Long networkId = networkId();
        // The network is loaded through the superclass, so this lookup is not itself filtered.
        return networkId == null ? null : super.find(Network.class, networkId);
    }

    /**
     * Matches the entities that belong to the network of the current session, or the global ones in a global session.
     */
    public Predicate inNetwork(PathBuilder<?> entity) {
        Long networkId = networkId();
        // Expects the queried entity to have a property named network with an id.
        PathBuilder<Object> network = entity.get("network");
        return networkId == null ? network.isNull() : network.getNumber("id", Long.class).eq(networkId);
    }

    private static Long networkId() {
        return InvocationContext.getSessionData().getNetworkId();
    }
}
