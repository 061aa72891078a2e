/*
 * How a user's access to a channel is set: enforced on or on by default.
 */
package org.alnovel.model.system.channelconfigurations;

public enum UserChannelAccess {
    ENFORCED_ENABLED, DEFAULT_ENABLED
}
