/*
 * Embeddable element of MemberProduct.myProfileFields. It pairs a BasicProfileField and a lazy
 * UserCustomField reference with five boolean flags.
 */
package org.alnovel.entities.users;

import jakarta.persistence.Embeddable;
import jakarta.persistence.FetchType;
import jakarta.persistence.ManyToOne;

import lombok.Getter;
import lombok.Setter;

import org.alnovel.model.users.users.BasicProfileField;

/**
 * A profile field, basic or custom, that a product lets users see and edit in their own profile.
 */
@Getter
@Setter
@Embeddable
public class ProductMyProfileField {
    /**
     * Both basicField and customField may be set or null; nothing here enforces that exactly one
     * is.
     */
    private BasicProfileField basicField;
    @ManyToOne(fetch = FetchType.LAZY)
    private UserCustomField customField;
    /**
     * Primitive flags default to false, so a new element starts disabled, read-only and hidden.
     */
    private boolean enabled;
    private boolean editable;
    private boolean atRegistration;
    private boolean visible;
    private boolean searchable;
}
