/*
 * Settings shared by admin, broker and member products, each of which extends this abstract class.
 * Limits such as maxAddresses are ints that default to 0, the lists keep their order, and the
 * document category set holds each category once.
 */
package org.alnovel.model.users.products;

import java.util.List;
import java.util.Set;

import lombok.Getter;
import lombok.Setter;

import org.alnovel.model.contentmanagement.documentcategories.DocumentCategoryVO;
import org.alnovel.model.users.dashboard.DashboardAction;

@Getter
@Setter
public abstract class ProductDTO {
    private Long id;
    private String name;
    private int maxMessageRecipients;
    private List<ProductUserProfileFieldDTO> userProfileFields;
    private int maxLandlinePhones;
    private int maxMobilePhones;
    private int maxAddresses;
    private ViewManageOperation userChannelsAccess;
    private ViewManageOperation userDocuments;
    /**
     * One scope for user groups: ALL, SPECIFIC or OWN_GROUP_SET.
     */
    private UserGroupAccessibility userGroupAccessibility;
    private Set<DocumentCategoryVO> documentCategoryView;
    private List<DashboardAction> dashboardActions;
    private List<ProductPasswordActionDTO> userPasswordActions;
}
