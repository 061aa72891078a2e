/*
 * Decides which configuration applies. A user gets their group's configuration or their network's
 * default. A network gets its own default or the global default, which is found with a query.
 */
package org.alnovel.impl.system;

import org.alnovel.entities.system.Configuration;
import org.alnovel.entities.system.Network;
import org.alnovel.entities.system.QConfiguration;
import org.alnovel.entities.users.User;
import org.alnovel.impl.utils.persistence.RawEntityManagerHandler;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ConfigurationHandler {
    @Autowired
    private RawEntityManagerHandler rawEntityManagerHandler;

    /**
     * The configuration of the user's group, or the default one of the user's network when the group has none.
     */
    public ConfigurationAccessor getAccessor(User user) {
        // The user's group must not be null here.
        Configuration configuration = user.getGroup().getConfiguration();
        // If this fallback is null too, the accessor wraps null and getPasswords returns an empty
        // set.
        return new ConfigurationAccessor(configuration == null ? getDefault(user.getNetwork()) : configuration);
    }

    /**
     * The default configuration of the network, or the global default one when the network is null. Null when there
     * is none yet, as in a database that was never populated.
     */
    public Configuration getDefault(Network network) {
        if (network != null) {
            return network.getDefaultConfiguration();
        }
        QConfiguration configuration = QConfiguration.configuration;
        // Among configurations with neither a network nor a parent, the one with the lowest id
        // wins; fetchFirst returns null when none match.
        return rawEntityManagerHandler.selectFrom(configuration)
                .where(configuration.network().isNull(), configuration.parent().isNull())
                .orderBy(configuration.id.asc()).fetchFirst();
    }
}
