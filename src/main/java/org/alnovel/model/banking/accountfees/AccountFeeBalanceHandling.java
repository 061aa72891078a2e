/*
 * Enumerates how an account fee treats the payer's balance.
 */
package org.alnovel.model.banking.accountfees;

public enum AccountFeeBalanceHandling {
    FORCE_CHARGE
}
