/*
 * Links a user to a password type with a status. The salt and the value are stored as raw bytes,
 * and no hashing takes place in this entity.
 */
package org.alnovel.entities.access;

import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.ManyToOne;

import lombok.Getter;
import lombok.Setter;

import org.alnovel.entities.BaseEntity;
import org.alnovel.entities.users.User;
import org.alnovel.model.access.passwords.PasswordStatus;

/**
 * A password of a user, stored as a salted hash.
 */
@Getter
@Setter
@Entity
public class Password extends BaseEntity {
    @ManyToOne(fetch = FetchType.LAZY)
    private User user;
    @ManyToOne(fetch = FetchType.LAZY)
    private PasswordType type;
    private PasswordStatus status;
    private byte[] salt;
    private byte[] value;
}
