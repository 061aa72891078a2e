/*
 * Embeddable set of enabled address fields; Configuration embeds it.
 */
package org.alnovel.entities.system;

import java.util.HashSet;
import java.util.Set;

import jakarta.persistence.ElementCollection;
import jakarta.persistence.Embeddable;

import lombok.Getter;
import lombok.Setter;

import org.alnovel.model.users.addresses.AddressFields;

@Getter
@Setter
@Embeddable
public class AddressConfiguration {
    /**
     * Kept in a collection table keyed by the owning entity, and the Set drops duplicate values.
     */
    @ElementCollection
    private Set<AddressFields> enabledAddressFields = new HashSet<>();
}
