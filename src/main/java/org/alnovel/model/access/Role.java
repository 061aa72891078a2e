/*
 * Enumerates the roles, member and broker, by which products are listed.
 */
package org.alnovel.model.access;

public enum Role {
    MEMBER, BROKER
}
