/*
 * What a member may do with their own messages: view or send.
 */
package org.alnovel.model.users.products;

public enum MyMessagesOperation {
    VIEW, SEND
}
