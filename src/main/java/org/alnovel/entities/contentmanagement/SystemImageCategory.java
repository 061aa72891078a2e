/*
 * Network-scoped named category that SystemImage rows reference.
 */
package org.alnovel.entities.contentmanagement;

import jakarta.persistence.Entity;

import lombok.Getter;
import lombok.Setter;

import org.alnovel.entities.NetworkedEntity;

@Getter
@Setter
@Entity
public class SystemImageCategory extends NetworkedEntity {
    private String name;
}
