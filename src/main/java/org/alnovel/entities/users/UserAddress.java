/*
 * Network-scoped address row owned by one User through a lazy many-to-one, holding a name and
 * address text fields.
 */
package org.alnovel.entities.users;

import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.ManyToOne;

import lombok.Getter;
import lombok.Setter;

import org.alnovel.entities.NetworkedEntity;

@Getter
@Setter
@Entity
public class UserAddress extends NetworkedEntity {
    @ManyToOne(fetch = FetchType.LAZY)
    private User user;
    private String name;
    private String addressLine1;
    private String city;
    private String region;
    private String country;
}
