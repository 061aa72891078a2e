/*
 * CRUD service contract for user custom fields and their DTOs, with no extra operations.
 */
package org.alnovel.impl.users;

import org.alnovel.entities.users.UserCustomField;
import org.alnovel.impl.CrudService;
import org.alnovel.model.users.fields.UserCustomFieldDTO;

public interface UserCustomFieldServiceLocal extends CrudService<UserCustomField, UserCustomFieldDTO> {
}
