/*
 * Wraps one configuration and resolves what it inherits along its chain of parents. getPasswords
 * walks from the configuration up to the root, keeps the nearest channel configuration for each
 * channel, then gathers the password types those entries use.
 */
package org.alnovel.impl.system;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import lombok.AllArgsConstructor;

import org.alnovel.entities.access.Channel;
import org.alnovel.entities.access.PasswordType;
import org.alnovel.entities.system.ChannelConfiguration;
import org.alnovel.entities.system.Configuration;

/**
 * Reads a configuration together with what it takes from its parents.
 */
@AllArgsConstructor
public class ConfigurationAccessor {
    private final Configuration configuration;

    /**
     * The password types that the channel configurations use to access and to confirm. A channel configuration of a
     * configuration hides the ones of its parents for the same channel.
     */
    public Set<PasswordType> getPasswords() {
        Map<Channel, ChannelConfiguration> channelConfigurations = new LinkedHashMap<>();
        for (Configuration current = configuration; current != null; current = current.getParent()) {
            // putIfAbsent keeps the first, nearest entry: when both the configuration and its
            // parent configure a channel, the parent's entry is ignored.
            current.getChannelConfigurations().forEach(c -> channelConfigurations.putIfAbsent(c.getChannel(), c));
        }
        Set<PasswordType> passwords = new LinkedHashSet<>();
        for (ChannelConfiguration channelConfiguration : channelConfigurations.values()) {
            passwords.add(channelConfiguration.getAccessPassword());
            passwords.add(channelConfiguration.getConfirmationPassword());
        }
        // A channel configuration without an access or a confirmation password adds null, which is
        // removed here so that the set holds only real types.
        passwords.remove(null);
        return passwords;
    }
}
