/*
 * Network-scoped message category with a name and an ordering position.
 */
package org.alnovel.entities.messaging;

import jakarta.persistence.Entity;

import lombok.Getter;
import lombok.Setter;

import org.alnovel.entities.NetworkedEntity;

@Getter
@Setter
@Entity
public class MessageCategory extends NetworkedEntity {
    private String name;
    /**
     * Primitive int, so an unset position is 0.
     */
    private int position;
}
