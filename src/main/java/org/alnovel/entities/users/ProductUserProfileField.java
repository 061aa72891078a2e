/*
 * Embeddable element of Product.userProfileFields that pairs a lazy UserCustomField with visible
 * and manage flags.
 */
package org.alnovel.entities.users;

import jakarta.persistence.Embeddable;
import jakarta.persistence.FetchType;
import jakarta.persistence.ManyToOne;

import lombok.Getter;
import lombok.Setter;

/**
 * A custom field that a product lets its holders see, and manage when set, in the profiles of other users.
 */
@Getter
@Setter
@Embeddable
public class ProductUserProfileField {
    @ManyToOne(fetch = FetchType.LAZY)
    private UserCustomField field;
    private boolean visible;
    private boolean manage;
}
