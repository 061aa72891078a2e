/*
 * Scopes of an admin group; only global is listed.
 */
package org.alnovel.model.users.groups;

public enum AdminGroupType {
    GLOBAL
}
