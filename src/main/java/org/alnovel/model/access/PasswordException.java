/*
 * Checked exception raised while registering or checking passwords.
 */
package org.alnovel.model.access;

/**
 * A password breaks the rules of its type, or does not match its confirmation.
 */
public class PasswordException extends Exception {
    public PasswordException(String message) {
        super(message);
    }
}
