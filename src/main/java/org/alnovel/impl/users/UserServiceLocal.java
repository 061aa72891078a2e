/*
 * Contract for registering users: takes a registration DTO, returns the result and throws
 * PasswordException for a rejected password.
 */
package org.alnovel.impl.users;

import org.alnovel.model.access.PasswordException;
import org.alnovel.model.users.users.UserRegistrationDTO;
import org.alnovel.model.users.users.UserRegistrationResult;

public interface UserServiceLocal {

    /**
     * Creates the user in its group and network, with its custom values and the passwords to assign.
     */
    UserRegistrationResult register(UserRegistrationDTO dto) throws PasswordException;
}
