/*
 * Abstract Group for user groups, with an optional lazy link to the GroupSet it belongs to.
 */
package org.alnovel.entities.users;

import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.ManyToOne;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Entity
public abstract class UserGroup extends Group {
    @ManyToOne(fetch = FetchType.LAZY)
    private GroupSet groupSet;
}
