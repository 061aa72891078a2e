/*
 * Holds product data plus broker settings: registration user groups, a manage-references flag and
 * a set of broker message operations, with accessors generated by Lombok.
 */
package org.alnovel.model.users.products;

import java.util.Set;

import lombok.Getter;
import lombok.Setter;

import org.alnovel.model.users.groups.UserGroupVO;

@Getter
@Setter
public class BrokerProductDTO extends ProductDTO {
    private Set<UserGroupVO> userRegistrationGroups;
    private boolean manageReferences;
    private Set<BrokerMessagesOperation> brokerMessages;
}
