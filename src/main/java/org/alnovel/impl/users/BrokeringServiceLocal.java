/*
 * Contract for linking a broker to a user, both given as locators, optionally as the main broker.
 */
package org.alnovel.impl.users;

import org.alnovel.model.users.users.UserLocatorVO;

public interface BrokeringServiceLocal {

    /**
     * Makes the broker a broker of the user, the main one when main is set. Returns the id of the brokering.
     */
    Long addBroker(UserLocatorVO user, UserLocatorVO broker, boolean main);
}
