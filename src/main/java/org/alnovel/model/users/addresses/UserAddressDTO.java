/*
 * One address of a user: its owner as a reference, a name for the address, and its parts held as
 * plain strings.
 */
package org.alnovel.model.users.addresses;

import lombok.Getter;
import lombok.Setter;

import org.alnovel.model.users.users.UserVO;

@Getter
@Setter
public class UserAddressDTO {
    private Long id;
    private UserVO user;
    private String name;
    private String addressLine1;
    private String city;
    private String region;
    private String country;
}
