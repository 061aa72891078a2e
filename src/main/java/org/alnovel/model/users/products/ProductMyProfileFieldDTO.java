/*
 * A product's settings for one profile field, named by basicField or customField, with flags for
 * whether it is enabled, editable, asked at registration, visible and searchable.
 */
package org.alnovel.model.users.products;

import lombok.Getter;
import lombok.Setter;

import org.alnovel.model.users.fields.UserCustomFieldVO;
import org.alnovel.model.users.users.BasicProfileField;

@Getter
@Setter
public class ProductMyProfileFieldDTO {
    private BasicProfileField basicField;
    private UserCustomFieldVO customField;
    private boolean enabled;
    private boolean editable;
    private boolean atRegistration;
    private boolean visible;
    private boolean searchable;
}
