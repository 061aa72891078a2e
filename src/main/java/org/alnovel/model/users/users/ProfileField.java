package org.alnovel.model.users.users;

/**
 * A field of a user profile: a basic field or a custom field.
 */
public interface ProfileField {
}
