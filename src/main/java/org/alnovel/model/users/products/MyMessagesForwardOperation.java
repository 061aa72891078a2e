/*
 * Whether messages may be forwarded to email; only enabled is listed.
 */
package org.alnovel.model.users.products;

public enum MyMessagesForwardOperation {
    ENABLED
}
