/*
 * Member group entity adding a display name and description used as an initial group.
 */
package org.alnovel.entities.users;

import jakarta.persistence.Entity;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Entity
public class MemberGroup extends UserGroup {
    private String initialGroupDisplayName;
    private String initialGroupDescription;
}
