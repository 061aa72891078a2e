/*
 * Enumerates how the amount of an account fee is computed.
 */
package org.alnovel.model.banking.accountfees;

public enum AccountFeeChargeMode {
    VOLUME_PERCENTAGE
}
