/*
 * A named agreement, per network or global, whose content column is sized to LONG32 so long texts
 * fit.
 */
package org.alnovel.entities.access;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;

import lombok.Getter;
import lombok.Setter;
import org.hibernate.Length;

import org.alnovel.entities.NetworkedEntity;

@Getter
@Setter
@Entity
public class Agreement extends NetworkedEntity {
    private String name;
    @Column(length = Length.LONG32)
    private String content;
}
