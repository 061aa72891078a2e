/*
 * Built-in profile fields, usable wherever a ProfileField is expected.
 */
package org.alnovel.model.users.users;

public enum BasicProfileField implements ProfileField {
    NAME, USERNAME, EMAIL
}
