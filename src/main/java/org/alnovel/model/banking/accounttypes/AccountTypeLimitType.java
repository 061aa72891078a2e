/*
 * Enumerates whether an account type's balance is limited.
 */
package org.alnovel.model.banking.accounttypes;

public enum AccountTypeLimitType {
    LIMITED, UNLIMITED
}
