/*
 * Product kind held by an AdminGroup. It lists what its administrators may see or manage:
 * languages, document, message and image categories, other products, configurations, account and
 * transfer types, and transfer filters. Each ManyToMany set has its own join table and each enum
 * set its own collection table. ViewManageOperation values and booleans cover the single-choice
 * settings. All sets start empty, never null, on a new instance.
 */
package org.alnovel.entities.users;

import java.util.HashSet;
import java.util.Set;

import jakarta.persistence.ElementCollection;
import jakarta.persistence.Entity;
import jakarta.persistence.ManyToMany;

import lombok.Getter;
import lombok.Setter;

import org.alnovel.entities.banking.AccountType;
import org.alnovel.entities.banking.TransferFilter;
import org.alnovel.entities.banking.TransferType;
import org.alnovel.entities.contentmanagement.DocumentCategory;
import org.alnovel.entities.contentmanagement.SystemImageCategory;
import org.alnovel.entities.messaging.MessageCategory;
import org.alnovel.entities.system.Configuration;
import org.alnovel.entities.system.Language;
import org.alnovel.model.users.products.ScheduledPaymentsOperation;
import org.alnovel.model.users.products.ViewManageOperation;

@Getter
@Setter
@Entity
public class AdminProduct extends Product {
    @ManyToMany
    private Set<Language> applicationTranslation = new HashSet<>();
    private ViewManageOperation connectedUsers;
    @ManyToMany
    private Set<DocumentCategory> documentCategoryManage = new HashSet<>();
    @ManyToMany
    private Set<Product> manageIndividualProducts = new HashSet<>();
    @ManyToMany
    private Set<MessageCategory> manageMessagesSentToSysWithCat = new HashSet<>();
    /**
     * Holds whole Configuration entities, which may include parent and child configurations alike.
     */
    @ManyToMany
    private Set<Configuration> manageSpecificConfigurations = new HashSet<>();
    private ViewManageOperation oidcClients;
    private ViewManageOperation pendingUsers;
    /**
     * Sending, managing and viewing messages with categories are three separate sets; nothing here
     * makes one imply another.
     */
    @ManyToMany
    private Set<MessageCategory> sendMessagesFromSysWithCat = new HashSet<>();
    private boolean sendMessagesToGroups;
    @ManyToMany
    private Set<AccountType> systemAccounts = new HashSet<>();
    /**
     * Manage and view image categories are independent sets, so a category listed for manage is
     * not added to view automatically.
     */
    @ManyToMany
    private Set<SystemImageCategory> systemImageCategoriesManage = new HashSet<>();
    @ManyToMany
    private Set<SystemImageCategory> systemImageCategoriesView = new HashSet<>();
    /**
     * Four separate TransferType sets cover payments as user, system to system, system to user,
     * and user as user; the same type may appear in several.
     */
    @ManyToMany
    private Set<TransferType> systemPaymentsAsUser = new HashSet<>();
    /**
     * Enum values kept in a collection table, not a join table, since they are not entities.
     */
    @ElementCollection
    private Set<ScheduledPaymentsOperation> systemScheduledPayments = new HashSet<>();
    @ManyToMany
    private Set<TransferType> systemToSystemPayments = new HashSet<>();
    @ManyToMany
    private Set<TransferType> systemToUserPayments = new HashSet<>();
    @ManyToMany
    private Set<TransferFilter> systemTransferFilters = new HashSet<>();
    /**
     * Separate from systemAccounts, so user and system account types are configured apart.
     */
    @ManyToMany
    private Set<AccountType> userAccountsAccess = new HashSet<>();
    private ViewManageOperation userAlerts;
    private ViewManageOperation userBalanceLimit;
    private ViewManageOperation userBrokers;
    private boolean userContactInfoManage;
    @ManyToMany
    private Set<TransferType> userPaymentsAsUser = new HashSet<>();
    private boolean userRegistration;
    private boolean userWebShopPurchases;
    private boolean userWebShopSales;
    private ViewManageOperation userWebShopSettings;
    @ManyToMany
    private Set<MessageCategory> viewMessagesSentToSysWithCat = new HashSet<>();
}
