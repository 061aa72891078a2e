/*
 * Static helpers that edit the password actions of product DTOs in place. One sets the change and
 * reset flags of every entry; the other marks the entries of one password type as asked at
 * registration.
 */
package org.alnovel.impl.utils;

import java.util.List;

import org.alnovel.entities.access.PasswordType;
import org.alnovel.model.users.products.MemberProductDTO;
import org.alnovel.model.users.products.ProductPasswordActionDTO;

public class PasswordActionHelper {

    /**
     * Allows, or disallows, every action on the passwords of each entry.
     */
    public static void setPasswordActions(List<ProductPasswordActionDTO> passwordActions, boolean value) {
        for (ProductPasswordActionDTO action : passwordActions) {
            action.setChange(value);
            action.setReset(value);
        }
    }

    /**
     * Makes the product ask for the passwords of the given type at registration.
     */
    public static void setAtRegistration(MemberProductDTO product, PasswordType passwordType) {
        for (ProductPasswordActionDTO action : product.getPasswordActions()) {
            // Types are matched by id, so the given type must have a non-null id. Entries of other
            // types are left unchanged.
            if (passwordType.getId().equals(action.getPasswordType().getId())) {
                action.setAtRegistration(true);
            }
        }
    }
}
