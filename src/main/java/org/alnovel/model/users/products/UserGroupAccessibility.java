/*
 * Which user groups can be reached: all, specific ones, or the own group set.
 */
package org.alnovel.model.users.products;

public enum UserGroupAccessibility {
    ALL, SPECIFIC, OWN_GROUP_SET
}
