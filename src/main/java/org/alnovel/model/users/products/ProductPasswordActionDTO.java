/*
 * For one password type, whether a product lets it be changed, reset or set at registration.
 */
package org.alnovel.model.users.products;

import lombok.Getter;
import lombok.Setter;

import org.alnovel.model.access.passwordtypes.PasswordTypeVO;

@Getter
@Setter
public class ProductPasswordActionDTO {
    private PasswordTypeVO passwordType;
    private boolean change;
    private boolean reset;
    private boolean atRegistration;
}
