/*
 * A broker group, which may belong to a group set by reference.
 */
package org.alnovel.model.users.groups;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class BrokerGroupDTO extends BasicGroupDTO {
    private GroupSetVO groupSet;
}
