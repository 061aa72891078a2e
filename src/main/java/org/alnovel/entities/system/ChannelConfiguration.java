/*
 * Embeddable value stored as an element of Configuration.channelConfigurations. Each element pairs
 * one Channel with an access mode, two PasswordType references and a session timeout.
 */
package org.alnovel.entities.system;

import jakarta.persistence.Embeddable;
import jakarta.persistence.FetchType;
import jakarta.persistence.ManyToOne;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import org.alnovel.entities.access.Channel;
import org.alnovel.entities.access.PasswordType;
import org.alnovel.model.system.channelconfigurations.UserChannelAccess;
import org.alnovel.model.utils.TimeInterval;

/**
 * How users access a channel under a configuration.
 */
@Getter
@Setter
@Embeddable
@NoArgsConstructor
@AllArgsConstructor
public class ChannelConfiguration {
    /**
     * Elements have no identity of their own, so this reference is what tells apart the entries of
     * one configuration.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    private Channel channel;
    private UserChannelAccess access;
    /**
     * Nothing here stops accessPassword and confirmationPassword from naming the same
     * PasswordType.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    private PasswordType accessPassword;
    @ManyToOne(fetch = FetchType.LAZY)
    private PasswordType confirmationPassword;
    private TimeInterval sessionTimeout;
}
