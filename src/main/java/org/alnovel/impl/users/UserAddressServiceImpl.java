/*
 * Spring service giving user addresses the generic CRUD behavior inherited from CrudServiceImpl,
 * with nothing added.
 */
package org.alnovel.impl.users;

import org.alnovel.entities.users.UserAddress;
import org.alnovel.impl.CrudServiceImpl;
import org.alnovel.model.users.addresses.UserAddressDTO;
import org.springframework.stereotype.Service;

@Service
public class UserAddressServiceImpl extends CrudServiceImpl<UserAddress, UserAddressDTO> implements UserAddressServiceLocal {
}
