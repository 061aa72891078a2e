/*
 * Persisted link between a user and their broker, both User rows, with a flag for the main
 * brokering.
 */
package org.alnovel.entities.users;

import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.ManyToOne;

import lombok.Getter;
import lombok.Setter;

import org.alnovel.entities.BaseEntity;

@Getter
@Setter
@Entity
public class Brokering extends BaseEntity {
    @ManyToOne(fetch = FetchType.LAZY)
    private User user;
    @ManyToOne(fetch = FetchType.LAZY)
    private User broker;
    /**
     * Only a plain column; the mapping does not limit a user to one main brokering.
     */
    private boolean main;
}
