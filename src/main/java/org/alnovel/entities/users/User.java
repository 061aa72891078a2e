/*
 * Network-scoped user entity with a lazy Group, a name, a username and an email. The protected
 * no-arg constructor serves JPA, so application code creates users through User(Group).
 */
package org.alnovel.entities.users;

import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.ManyToOne;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import org.alnovel.entities.NetworkedEntity;

@Getter
@Setter
@Entity
@NoArgsConstructor(access = AccessLevel.PROTECTED)
public class User extends NetworkedEntity {
    @ManyToOne(fetch = FetchType.LAZY)
    private Group group;
    private String name;
    private String username;
    private String email;

    /**
     * A user of the given group, not yet saved.
     */
    public User(Group group) {
        // Only the group is set; name, username, email and network stay null until set.
        this.group = group;
    }
}
