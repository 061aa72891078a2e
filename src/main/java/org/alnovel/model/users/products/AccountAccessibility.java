/*
 * When account access is granted; only always is listed.
 */
package org.alnovel.model.users.products;

public enum AccountAccessibility {
    ALWAYS
}
