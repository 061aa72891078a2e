/*
 * A member group: the group set it belongs to, plus the display name and description it has as an
 * initial group.
 */
package org.alnovel.model.users.groups;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MemberGroupDTO extends BasicGroupDTO {
    private GroupSetVO groupSet;
    private String initialGroupDisplayName;
    private String initialGroupDescription;
}
