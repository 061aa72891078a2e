/*
 * Abstract root of every group kind, mapped as one single table that Group, GroupSet and their
 * subclasses all share. Each row has a name and a set of linked products.
 */
package org.alnovel.entities.users;

import java.util.HashSet;
import java.util.Set;

import jakarta.persistence.Entity;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;
import jakarta.persistence.ManyToMany;

import lombok.Getter;
import lombok.Setter;

import org.alnovel.entities.NetworkedEntity;

@Getter
@Setter
@Entity
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
public abstract class BasicGroup extends NetworkedEntity {
    private String name;
    /**
     * Join table of groups to products; the abstract Product type lets any product kind be linked.
     */
    @ManyToMany
    private Set<Product> products = new HashSet<>();
}
