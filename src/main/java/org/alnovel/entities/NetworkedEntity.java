/*
 * Adds the network reference to each subclass's table; the lazy fetch loads the network only when
 * it is read.
 */
package org.alnovel.entities;

import jakarta.persistence.FetchType;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.MappedSuperclass;

import lombok.Getter;
import lombok.Setter;

import org.alnovel.entities.system.Network;

/**
 * An entity that belongs to a network, or is global when the network is null.
 */
@Getter
@Setter
@MappedSuperclass
public abstract class NetworkedEntity extends BaseEntity {
    @ManyToOne(fetch = FetchType.LAZY)
    private Network network;
}
