/*
 * Enumerates the four pairings of system and user as payer and payee.
 */
package org.alnovel.model.banking.transfertypes;

public enum TransferTypeDirection {
    SYSTEM_TO_SYSTEM, SYSTEM_TO_USER, USER_TO_SYSTEM, USER_TO_USER
}
