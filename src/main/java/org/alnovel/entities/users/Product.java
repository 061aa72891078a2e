/*
 * Abstract network-scoped base for admin, broker and member products, mapped with single-table
 * inheritance. It holds settings shared by all kinds: limits on message recipients, phones and
 * addresses, and access settings for channels, documents and groups. It also holds document
 * categories that may be viewed, plus ordered lists of profile field settings, dashboard actions
 * and password actions.
 */
package org.alnovel.entities.users;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jakarta.persistence.ElementCollection;
import jakarta.persistence.Entity;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;
import jakarta.persistence.ManyToMany;

import lombok.Getter;
import lombok.Setter;

import org.alnovel.entities.NetworkedEntity;
import org.alnovel.entities.contentmanagement.DocumentCategory;
import org.alnovel.model.users.dashboard.DashboardAction;
import org.alnovel.model.users.products.UserGroupAccessibility;
import org.alnovel.model.users.products.ViewManageOperation;

@Getter
@Setter
@Entity
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
public abstract class Product extends NetworkedEntity {
    private String name;
    /**
     * Primitive ints, so every limit is 0 on a new product until set.
     */
    private int maxMessageRecipients;
    /**
     * Element collection of embeddables kept in list order; entries exist only as part of this
     * product.
     */
    @ElementCollection
    private List<ProductUserProfileField> userProfileFields = new ArrayList<>();
    private int maxLandlinePhones;
    private int maxMobilePhones;
    private int maxAddresses;
    private ViewManageOperation userChannelsAccess;
    private ViewManageOperation userDocuments;
    private UserGroupAccessibility userGroupAccessibility;
    @ManyToMany
    private Set<DocumentCategory> documentCategoryView = new HashSet<>();
    /**
     * Enum values kept in a list, so the order is kept and repeats are not removed.
     */
    @ElementCollection
    private List<DashboardAction> dashboardActions = new ArrayList<>();
    @ElementCollection
    private List<ProductPasswordAction> userPasswordActions = new ArrayList<>();
}
