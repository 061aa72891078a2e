/*
 * Product kind for members. It holds limits as primitive ints, time intervals for ad publication,
 * and flags and enum operations for ads, messages, references, web shop and payments. It also
 * carries entity sets for visible groups, account fees, message categories and transfer types,
 * plus ordered lists of profile field and password settings. ProductNotifications is embedded, so
 * its three sets become collection tables of this product. Every collection starts empty on a new
 * instance.
 */
package org.alnovel.entities.users;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jakarta.persistence.ElementCollection;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.ManyToMany;
import jakarta.persistence.ManyToOne;

import lombok.Getter;
import lombok.Setter;

import org.alnovel.entities.banking.AccountFee;
import org.alnovel.entities.banking.TransferType;
import org.alnovel.entities.banking.UserAccountType;
import org.alnovel.entities.messaging.MessageCategory;
import org.alnovel.model.users.products.AccountAccessibility;
import org.alnovel.model.users.products.MyMessagesForwardOperation;
import org.alnovel.model.users.products.MyMessagesOperation;
import org.alnovel.model.users.products.MyReferencesOperation;
import org.alnovel.model.users.products.ScheduledPaymentsOperation;
import org.alnovel.model.users.products.UserGroupAccessibility;
import org.alnovel.model.utils.TimeInterval;

@Getter
@Setter
@Entity
public class MemberProduct extends Product {
    /**
     * Separate from Product.userPasswordActions, which uses the same embeddable; both lists are
     * stored for this product.
     */
    @ElementCollection
    private List<ProductPasswordAction> passwordActions = new ArrayList<>();
    /**
     * BasicGroup sets accept both groups and group sets, each through its own join table.
     */
    @ManyToMany
    private Set<BasicGroup> accessibleUserGroups = new HashSet<>();
    private AccountAccessibility accountAccessibility;
    @ManyToMany
    private Set<AccountFee> accountFees = new HashSet<>();
    private boolean adInterests;
    private TimeInterval defaultAdPublicationTime;
    private MyMessagesForwardOperation fwdMessageToEmail;
    @ManyToMany
    private Set<BasicGroup> groupsForUserDirectory = new HashSet<>();
    /**
     * Primitive limits are 0 when unset, and the mapping gives 0 no special meaning.
     */
    private int maxAdDescriptionSize;
    private int maxAdImages;
    /**
     * Nothing in the mapping requires the default publication time to stay within the maximum.
     */
    private TimeInterval maxAdPublicationTime;
    private int maxAds;
    private int maxContactInfos;
    private int maxCustomImages;
    private int maxProfileImages;
    private boolean myAdsEnable;
    private boolean myAdsManage;
    private boolean myChannelsAccessEnable;
    @ElementCollection
    private Set<MyMessagesOperation> myMessages = new HashSet<>();
    /**
     * Ordered list of embeddables with no identity; each element names a profile field and its
     * flags.
     */
    @ElementCollection
    private List<ProductMyProfileField> myProfileFields = new ArrayList<>();
    /**
     * myReferences and myTransactionFeedbacks use the same enum type but different collection
     * tables.
     */
    @ElementCollection
    private Set<MyReferencesOperation> myReferences = new HashSet<>();
    @ElementCollection
    private Set<ScheduledPaymentsOperation> myScheduledPayments = new HashSet<>();
    @ElementCollection
    private Set<MyReferencesOperation> myTransactionFeedbacks = new HashSet<>();
    private boolean myWebShopEnable;
    private boolean myWebShopManage;
    private boolean myWebShopQuestionsEnable;
    /**
     * Embedded value, so the three notification sets are owned by this product.
     */
    private ProductNotifications notifications;
    private UserGroupAccessibility searchUsersOnGroups;
    @ManyToMany
    private Set<MessageCategory> sendMessagesToAdmin = new HashSet<>();
    @ManyToMany
    private Set<TransferType> systemPayments = new HashSet<>();
    /**
     * Lazy reference to a single user account type, unlike the set-valued account settings in
     * AdminProduct.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    private UserAccountType userAccount;
    private boolean userAdsView;
    private UserGroupAccessibility userDirectoryOnGroups;
    @ManyToMany
    private Set<TransferType> userPayments = new HashSet<>();
    private boolean userWebShopView;
    private UserGroupAccessibility viewProfileOnGroups;
}
