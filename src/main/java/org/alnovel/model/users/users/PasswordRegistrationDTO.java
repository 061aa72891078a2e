/*
 * One password given at registration: whether to assign it, its value and confirmation, and its
 * type.
 */
package org.alnovel.model.users.users;

import lombok.Getter;
import lombok.Setter;

import org.alnovel.model.access.passwordtypes.PasswordTypeVO;

@Getter
@Setter
public class PasswordRegistrationDTO {
    private boolean assign;
    private String value;
    private String confirmationValue;
    private PasswordTypeVO type;
}
