/*
 * Enumerates how a run of an account fee is started.
 */
package org.alnovel.model.banking.accountfees;

public enum AccountFeeRunMode {
    SCHEDULED
}
