/*
 * Embeddable element of the password action lists on Product and MemberProduct. It puts three
 * boolean flags next to a lazy PasswordType reference.
 */
package org.alnovel.entities.users;

import jakarta.persistence.Embeddable;
import jakarta.persistence.FetchType;
import jakarta.persistence.ManyToOne;

import lombok.Getter;
import lombok.Setter;

import org.alnovel.entities.access.PasswordType;

/**
 * What a product allows on the passwords of one password type.
 */
@Getter
@Setter
@Embeddable
public class ProductPasswordAction {
    @ManyToOne(fetch = FetchType.LAZY)
    private PasswordType passwordType;
    /**
     * Primitive flags, so every action is false until set.
     */
    private boolean change;
    private boolean reset;
    private boolean atRegistration;
}
