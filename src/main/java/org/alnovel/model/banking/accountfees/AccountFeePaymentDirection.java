/*
 * Enumerates who receives the payment of an account fee.
 */
package org.alnovel.model.banking.accountfees;

public enum AccountFeePaymentDirection {
    TO_SYSTEM
}
