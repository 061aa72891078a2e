/*
 * Base of the system and user account types, all stored in one table and told apart by a
 * discriminator column; each has a name and a currency.
 */
package org.alnovel.entities.banking;

import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;
import jakarta.persistence.ManyToOne;

import lombok.Getter;
import lombok.Setter;

import org.alnovel.entities.NetworkedEntity;

@Getter
@Setter
@Entity
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
public abstract class AccountType extends NetworkedEntity {
    private String name;
    @ManyToOne(fetch = FetchType.LAZY)
    private Currency currency;
}
