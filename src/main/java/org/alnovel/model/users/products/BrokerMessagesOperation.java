/*
 * Lists the two broker message operations: viewing messages and sending them.
 */
package org.alnovel.model.users.products;

public enum BrokerMessagesOperation {
    VIEW, SEND
}
