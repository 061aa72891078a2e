/*
 * Enumerates the maturity policies a payment transfer type can use.
 */
package org.alnovel.model.banking.transfertypes;

public enum MaturityPolicy {
    ALWAYS
}
