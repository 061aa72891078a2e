/*
 * Contract for storing a user's password of a given type and status; a value that breaks the
 * type's rules fails with PasswordException.
 */
package org.alnovel.impl.access;

import org.alnovel.entities.access.PasswordType;
import org.alnovel.entities.users.User;
import org.alnovel.model.access.PasswordException;
import org.alnovel.model.access.passwords.PasswordStatus;

public interface PasswordServiceLocal {

    /**
     * Stores the password of the user, hashed, after checking it against the rules of its type.
     */
    void create(User user, PasswordType type, String value, PasswordStatus status) throws PasswordException;
}
