/*
 * Data for registering a user in a group: name, username, email, passwords, custom values, and
 * whether to skip the activation email.
 */
package org.alnovel.model.users.users;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

import org.alnovel.model.users.fields.UserCustomFieldValueDTO;
import org.alnovel.model.users.groups.GroupVO;

@Getter
@Setter
public class UserRegistrationDTO {
    private GroupVO group;
    private String name;
    private String username;
    private String email;
    private boolean skipActivationEmail;
    private List<PasswordRegistrationDTO> passwords;
    /**
     * Starts as an empty list so values can be added directly, while passwords stays null until it
     * is set.
     */
    private List<UserCustomFieldValueDTO> customValues = new ArrayList<>();
}
