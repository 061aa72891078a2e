/*
 * A named set of transfer types tied to one account type, per network or global.
 */
package org.alnovel.entities.banking;

import java.util.HashSet;
import java.util.Set;

import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.ManyToMany;
import jakarta.persistence.ManyToOne;

import lombok.Getter;
import lombok.Setter;

import org.alnovel.entities.NetworkedEntity;

@Getter
@Setter
@Entity
public class TransferFilter extends NetworkedEntity {
    private String name;
    @ManyToOne(fetch = FetchType.LAZY)
    private AccountType accountType;
    /**
     * Stored in a join table named by NamingStrategy, and starts empty rather than null.
     */
    @ManyToMany
    private Set<TransferType> transferTypes = new HashSet<>();
}
