/*
 * Built-in password types, each paired with the internal name that identifies it.
 */
package org.alnovel.model.access.passwordtypes;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum DefaultPasswordType {
    LOGIN_PASSWORD("login"), TRANSACTION_PASSWORD("transaction");

    private final String internalName;
}
