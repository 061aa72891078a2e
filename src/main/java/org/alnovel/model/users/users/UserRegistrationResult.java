/*
 * Unchangeable result of a registration, holding the new user's reference.
 */
package org.alnovel.model.users.users;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class UserRegistrationResult {
    private final UserVO user;
}
