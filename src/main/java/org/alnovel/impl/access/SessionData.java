/*
 * Mutable holder of the network and configuration ids of a session; either may be null.
 */
package org.alnovel.impl.access;

import lombok.Getter;
import lombok.Setter;

/**
 * The session of an invocation: its network (null for global) and its configuration.
 */
@Getter
@Setter
public class SessionData {
    private Long networkId;
    private Long configurationId;
}
