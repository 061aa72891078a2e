/*
 * An admin group, carrying just the basic group's id and name.
 */
package org.alnovel.model.users.groups;

public class AdminGroupDTO extends BasicGroupDTO {
}
