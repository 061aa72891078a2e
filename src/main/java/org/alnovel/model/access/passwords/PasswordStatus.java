/*
 * Enumerates the states a password can be stored in.
 */
package org.alnovel.model.access.passwords;

public enum PasswordStatus {
    ACTIVE
}
