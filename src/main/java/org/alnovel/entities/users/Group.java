/*
 * Abstract BasicGroup that belongs to one Configuration. Admin and user groups extend it, while
 * GroupSet does not, so a GroupSet has no configuration.
 */
package org.alnovel.entities.users;

import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.ManyToOne;

import lombok.Getter;
import lombok.Setter;

import org.alnovel.entities.system.Configuration;

@Getter
@Setter
@Entity
public abstract class Group extends BasicGroup {
    @ManyToOne(fetch = FetchType.LAZY)
    private Configuration configuration;
}
