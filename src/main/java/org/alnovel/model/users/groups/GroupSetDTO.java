/*
 * A group set, holding just the basic group's id and name.
 */
package org.alnovel.model.users.groups;

public class GroupSetDTO extends BasicGroupDTO {
}
