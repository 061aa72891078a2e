/*
 * Product kind for brokers. It adds the user groups brokers may register users into, a references
 * flag, and a set of allowed broker message operations.
 */
package org.alnovel.entities.users;

import java.util.HashSet;
import java.util.Set;

import jakarta.persistence.ElementCollection;
import jakarta.persistence.Entity;
import jakarta.persistence.ManyToMany;

import lombok.Getter;
import lombok.Setter;

import org.alnovel.model.users.products.BrokerMessagesOperation;

@Getter
@Setter
@Entity
public class BrokerProduct extends Product {
    /**
     * Typed to UserGroup, so admin groups cannot be listed.
     */
    @ManyToMany
    private Set<UserGroup> userRegistrationGroups = new HashSet<>();
    private boolean manageReferences;
    /**
     * Enum values in a collection table; the Set drops repeats.
     */
    @ElementCollection
    private Set<BrokerMessagesOperation> brokerMessages = new HashSet<>();
}
