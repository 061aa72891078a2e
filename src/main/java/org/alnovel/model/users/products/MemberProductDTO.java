/*
 * Settings a member product adds to those every product shares, mostly limits and permissions for
 * ads, the web shop, messages, references, payments and the profile. Counts such as maxAds are
 * primitive ints and so default to 0 when never set, while periods are TimeInterval values made of
 * an amount and a unit.
 */
package org.alnovel.model.users.products;

import java.util.List;
import java.util.Set;

import lombok.Getter;
import lombok.Setter;

import org.alnovel.model.banking.accountfees.AccountFeeVO;
import org.alnovel.model.banking.accounttypes.AccountTypeWithCurrencyVO;
import org.alnovel.model.banking.transfertypes.TransferTypeVO;
import org.alnovel.model.messaging.messagecategories.MessageCategoryVO;
import org.alnovel.model.users.groups.BasicGroupVO;
import org.alnovel.model.utils.TimeInterval;

@Getter
@Setter
public class MemberProductDTO extends ProductDTO {
    /**
     * A second password action list; ProductDTO also has userPasswordActions, a separate list of
     * the same element type.
     */
    private List<ProductPasswordActionDTO> passwordActions;
    private Set<BasicGroupVO> accessibleUserGroups;
    private AccountAccessibility accountAccessibility;
    private Set<AccountFeeVO> accountFees;
    private boolean adInterests;
    /**
     * Can be built with ModelHelper.timeInterval, for example timeInterval(3, MONTHS) for a
     * three-month period; maxAdPublicationTime uses the same type.
     */
    private TimeInterval defaultAdPublicationTime;
    private MyMessagesForwardOperation fwdMessageToEmail;
    private Set<BasicGroupVO> groupsForUserDirectory;
    private int maxAdDescriptionSize;
    private int maxAdImages;
    private TimeInterval maxAdPublicationTime;
    private int maxAds;
    private int maxContactInfos;
    private int maxCustomImages;
    private int maxProfileImages;
    private boolean myAdsEnable;
    private boolean myAdsManage;
    private boolean myChannelsAccessEnable;
    private Set<MyMessagesOperation> myMessages;
    /**
     * Settings for the member's own profile fields; each entry has a slot for a basic field and
     * one for a custom field.
     */
    private List<ProductMyProfileFieldDTO> myProfileFields;
    private Set<MyReferencesOperation> myReferences;
    private Set<ScheduledPaymentsOperation> myScheduledPayments;
    private Set<MyReferencesOperation> myTransactionFeedbacks;
    private boolean myWebShopEnable;
    private boolean myWebShopManage;
    private boolean myWebShopQuestionsEnable;
    /**
     * Unlike the sets inside ProductNotificationsDTO, which start empty, this field stays null
     * until set.
     */
    private ProductNotificationsDTO notifications;
    /**
     * Each of these three scopes is ALL, SPECIFIC or OWN_GROUP_SET, chosen separately for
     * searching users, the user directory and viewing profiles.
     */
    private UserGroupAccessibility searchUsersOnGroups;
    private Set<MessageCategoryVO> sendMessagesToAdmin;
    private Set<TransferTypeVO> systemPayments;
    /**
     * A single account type with its currency, unlike the admin product's sets of account types.
     */
    private AccountTypeWithCurrencyVO userAccount;
    private boolean userAdsView;
    private UserGroupAccessibility userDirectoryOnGroups;
    private Set<TransferTypeVO> userPayments;
    private boolean userWebShopView;
    private UserGroupAccessibility viewProfileOnGroups;
}
