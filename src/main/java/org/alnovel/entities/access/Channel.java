/*
 * A named access channel keyed by internal name; populate creates main, webServices and mobile.
 */
package org.alnovel.entities.access;

import jakarta.persistence.Entity;

import lombok.Getter;
import lombok.Setter;

import org.alnovel.entities.BaseEntity;

@Getter
@Setter
@Entity
public class Channel extends BaseEntity {
    private String internalName;
    private String name;
}
