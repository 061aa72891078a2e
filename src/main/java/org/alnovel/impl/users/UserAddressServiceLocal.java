/*
 * CRUD service contract for user addresses and their DTOs, with no extra operations.
 */
package org.alnovel.impl.users;

import org.alnovel.entities.users.UserAddress;
import org.alnovel.impl.CrudService;
import org.alnovel.model.users.addresses.UserAddressDTO;

public interface UserAddressServiceLocal extends CrudService<UserAddress, UserAddressDTO> {
}
