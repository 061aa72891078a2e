/*
 * Permissions an admin product grants, on top of those every product shares. Each permission takes
 * one of three shapes: a boolean that switches it on, a ViewManageOperation that sets its level,
 * or a set of references naming what it covers, such as languages, categories, account types or
 * transfer types. The sets hold references by id, not the items themselves, so showing or checking
 * them needs the items loaded separately.
 */
package org.alnovel.model.users.products;

import java.util.Set;

import lombok.Getter;
import lombok.Setter;

import org.alnovel.model.banking.accounttypes.AccountTypeVO;
import org.alnovel.model.banking.transferfilters.TransferFilterWithAccountTypeVO;
import org.alnovel.model.banking.transfertypes.TransferTypeVO;
import org.alnovel.model.contentmanagement.documentcategories.DocumentCategoryVO;
import org.alnovel.model.contentmanagement.imagecategories.SystemImageCategoryVO;
import org.alnovel.model.messaging.messagecategories.MessageCategoryVO;
import org.alnovel.model.system.configurations.ConfigurationVO;
import org.alnovel.model.system.languages.LanguageVO;

@Getter
@Setter
public class AdminProductDTO extends ProductDTO {
    private Set<LanguageVO> applicationTranslation;
    private ViewManageOperation connectedUsers;
    private Set<DocumentCategoryVO> documentCategoryManage;
    /**
     * Products this admin may manage one by one, named by ProductVO references.
     */
    private Set<ProductVO> manageIndividualProducts;
    /**
     * Message category sets split by direction: managing and viewing messages sent to the system,
     * and sending messages from it.
     */
    private Set<MessageCategoryVO> manageMessagesSentToSysWithCat;
    private Set<ConfigurationVO> manageSpecificConfigurations;
    private ViewManageOperation oidcClients;
    private ViewManageOperation pendingUsers;
    private Set<MessageCategoryVO> sendMessagesFromSysWithCat;
    private boolean sendMessagesToGroups;
    private Set<AccountTypeVO> systemAccounts;
    /**
     * Separate sets govern managing and viewing system image categories, so a category can appear
     * in one and not the other.
     */
    private Set<SystemImageCategoryVO> systemImageCategoriesManage;
    private Set<SystemImageCategoryVO> systemImageCategoriesView;
    /**
     * Transfer types are split by direction: payments made as a user, system to system, and system
     * to user.
     */
    private Set<TransferTypeVO> systemPaymentsAsUser;
    private Set<ScheduledPaymentsOperation> systemScheduledPayments;
    private Set<TransferTypeVO> systemToSystemPayments;
    private Set<TransferTypeVO> systemToUserPayments;
    private Set<TransferFilterWithAccountTypeVO> systemTransferFilters;
    private Set<AccountTypeVO> userAccountsAccess;
    private ViewManageOperation userAlerts;
    private ViewManageOperation userBalanceLimit;
    private ViewManageOperation userBrokers;
    private boolean userContactInfoManage;
    private Set<TransferTypeVO> userPaymentsAsUser;
    private boolean userRegistration;
    private boolean userWebShopPurchases;
    private boolean userWebShopSales;
    private ViewManageOperation userWebShopSettings;
    private Set<MessageCategoryVO> viewMessagesSentToSysWithCat;
}
