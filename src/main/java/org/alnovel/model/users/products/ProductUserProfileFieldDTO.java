/*
 * Whether a product shows one user custom field and whether it lets that field be managed.
 */
package org.alnovel.model.users.products;

import lombok.Getter;
import lombok.Setter;

import org.alnovel.model.users.fields.UserCustomFieldVO;

@Getter
@Setter
public class ProductUserProfileFieldDTO {
    private UserCustomFieldVO field;
    private boolean visible;
    private boolean manage;
}
