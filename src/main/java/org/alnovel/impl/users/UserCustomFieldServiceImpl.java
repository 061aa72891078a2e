/*
 * Spring service giving user custom fields the generic CRUD behavior inherited from
 * CrudServiceImpl, with nothing added of its own.
 */
package org.alnovel.impl.users;

import org.alnovel.entities.users.UserCustomField;
import org.alnovel.impl.CrudServiceImpl;
import org.alnovel.model.users.fields.UserCustomFieldDTO;
import org.springframework.stereotype.Service;

@Service
public class UserCustomFieldServiceImpl extends CrudServiceImpl<UserCustomField, UserCustomFieldDTO> implements UserCustomFieldServiceLocal {
}
