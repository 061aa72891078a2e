/*
 * Seeds a development database with sample data, building on the basic populator. After the base
 * population it adds a global admin, development license details and the Spanish language, then a
 * global configuration, two networks and shared content. Each network is then filled in turn
 * inside invokerHandler.runAs, using a system session for that network. Saved entities are kept in
 * protected fields because later steps read their ids: groups feed configurations and products;
 * currencies feed account types, which feed transfer types, filters and products; products are
 * assigned to groups before users are registered. The call order in populate and in both
 * createDataIn methods is therefore required, since reordering leaves fields null when they are
 * read.
 */
package org.alnovel.db.development;

import static java.util.Arrays.asList;
import static org.alnovel.impl.utils.PasswordActionHelper.setAtRegistration;
import static org.alnovel.impl.utils.PasswordActionHelper.setPasswordActions;
import static org.alnovel.model.contentmanagement.staticcontents.HelpContentDefinitionType.ORIGINAL;
import static org.alnovel.model.system.configurations.ConfigurationDTO.*;
import static org.alnovel.utils.CollectionHelper.asSet;
import static org.alnovel.utils.CollectionHelper.isEmpty;

import com.google.common.collect.Sets;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.alnovel.db.BasicPopulator;
import org.alnovel.entities.Application;
import org.alnovel.entities.BaseEntity;
import org.alnovel.entities.QApplication;
import org.alnovel.entities.access.Agreement;
import org.alnovel.entities.access.Channel;
import org.alnovel.entities.banking.AccountFee;
import org.alnovel.entities.banking.AccountType;
import org.alnovel.entities.banking.Currency;
import org.alnovel.entities.banking.GeneratedTransferType;
import org.alnovel.entities.banking.PaymentTransferType;
import org.alnovel.entities.banking.SystemAccountType;
import org.alnovel.entities.banking.TransferFilter;
import org.alnovel.entities.banking.TransferType;
import org.alnovel.entities.banking.UserAccountType;
import org.alnovel.entities.contentmanagement.BaseStaticContent;
import org.alnovel.entities.contentmanagement.DocumentCategory;
import org.alnovel.entities.contentmanagement.MenuGroup;
import org.alnovel.entities.contentmanagement.MenuItem;
import org.alnovel.entities.contentmanagement.SystemImageCategory;
import org.alnovel.entities.marketplace.AdCategory;
import org.alnovel.entities.marketplace.AdCustomField;
import org.alnovel.entities.marketplace.AdCustomFieldPossibleValue;
import org.alnovel.entities.messaging.MessageCategory;
import org.alnovel.entities.system.Configuration;
import org.alnovel.entities.system.CustomScript;
import org.alnovel.entities.system.Language;
import org.alnovel.entities.system.Network;
import org.alnovel.entities.users.AdminGroup;
import org.alnovel.entities.users.BrokerGroup;
import org.alnovel.entities.users.BrokerProduct;
import org.alnovel.entities.users.Brokering;
import org.alnovel.entities.users.Group;
import org.alnovel.entities.users.GroupSet;
import org.alnovel.entities.users.MemberGroup;
import org.alnovel.entities.users.MemberProduct;
import org.alnovel.entities.users.User;
import org.alnovel.entities.users.UserCustomField;
import org.alnovel.entities.users.UserCustomFieldPossibleValue;
import org.alnovel.entities.users.UserCustomFieldValue;
import org.alnovel.entities.users.UserGroup;
import org.alnovel.impl.access.AgreementServiceLocal;
import org.alnovel.impl.access.PasswordServiceLocal;
import org.alnovel.impl.access.SessionDataFactory;
import org.alnovel.impl.banking.AccountFeeServiceLocal;
import org.alnovel.impl.banking.AccountTypeServiceLocal;
import org.alnovel.impl.banking.CurrencyServiceLocal;
import org.alnovel.impl.banking.TransferFilterServiceLocal;
import org.alnovel.impl.banking.TransferTypeServiceLocal;
import org.alnovel.impl.contentmanagement.BannerServiceLocal;
import org.alnovel.impl.contentmanagement.DocumentCategoryServiceLocal;
import org.alnovel.impl.contentmanagement.MenuEntryServiceLocal;
import org.alnovel.impl.marketplace.AdCategoryServiceLocal;
import org.alnovel.impl.marketplace.AdCustomFieldServiceLocal;
import org.alnovel.impl.messaging.MessageCategoryServiceLocal;
import org.alnovel.impl.system.CustomScriptServiceLocal;
import org.alnovel.impl.system.NetworkServiceLocal;
import org.alnovel.impl.users.BrokeringServiceLocal;
import org.alnovel.impl.users.ProfileFieldHandler;
import org.alnovel.impl.users.UserAddressServiceLocal;
import org.alnovel.impl.users.UserCustomFieldServiceLocal;
import org.alnovel.license.api.model.LicenseDetails;
import org.alnovel.license.api.model.LicenseRootType;
import org.alnovel.license.core.CipherHelper;
import org.alnovel.model.Availability;
import org.alnovel.model.access.PasswordException;
import org.alnovel.model.access.Role;
import org.alnovel.model.access.agreements.AgreementDTO;
import org.alnovel.model.access.channels.ChannelVO;
import org.alnovel.model.access.passwords.PasswordStatus;
import org.alnovel.model.access.passwordtypes.PasswordTypeVO;
import org.alnovel.model.banking.accountfees.AccountFeeBalanceHandling;
import org.alnovel.model.banking.accountfees.AccountFeeChargeMode;
import org.alnovel.model.banking.accountfees.AccountFeeDTO;
import org.alnovel.model.banking.accountfees.AccountFeePaymentDirection;
import org.alnovel.model.banking.accountfees.AccountFeeRunMode;
import org.alnovel.model.banking.accountfees.AccountFeeVO;
import org.alnovel.model.banking.accounttypes.AccountTypeLimitType;
import org.alnovel.model.banking.accounttypes.AccountTypeVO;
import org.alnovel.model.banking.accounttypes.AccountTypeWithCurrencyVO;
import org.alnovel.model.banking.accounttypes.SystemAccountTypeDTO;
import org.alnovel.model.banking.accounttypes.UserAccountTypeDTO;
import org.alnovel.model.banking.currencies.CurrencyDTO;
import org.alnovel.model.banking.currencies.CurrencyVO;
import org.alnovel.model.banking.transferfilters.TransferFilterDTO;
import org.alnovel.model.banking.transferfilters.TransferFilterWithAccountTypeVO;
import org.alnovel.model.banking.transfertypes.GeneratedTransferTypeDTO;
import org.alnovel.model.banking.transfertypes.MaturityPolicy;
import org.alnovel.model.banking.transfertypes.PaymentTransferTypeDTO;
import org.alnovel.model.banking.transfertypes.TransferTypeDirection;
import org.alnovel.model.banking.transfertypes.TransferTypeVO;
import org.alnovel.model.contentmanagement.contentitems.ContentItemVisibility;
import org.alnovel.model.contentmanagement.contentitems.MenuEntryData;
import org.alnovel.model.contentmanagement.contentitems.MenuEntryDataParams;
import org.alnovel.model.contentmanagement.contentitems.MenuEntryNature;
import org.alnovel.model.contentmanagement.contentitems.MenuEntryVO;
import org.alnovel.model.contentmanagement.contentitems.MenuGroupDTO;
import org.alnovel.model.contentmanagement.contentitems.MenuGroupPosition;
import org.alnovel.model.contentmanagement.contentitems.MenuItemDTO;
import org.alnovel.model.contentmanagement.contentitems.MenuItemType;
import org.alnovel.model.contentmanagement.documentcategories.DocumentCategoryDTO;
import org.alnovel.model.contentmanagement.documentcategories.DocumentCategoryVO;
import org.alnovel.model.contentmanagement.imagecategories.SystemImageCategoryDTO;
import org.alnovel.model.contentmanagement.imagecategories.SystemImageCategoryVO;
import org.alnovel.model.contentmanagement.staticcontents.AdminHelpContentDTO;
import org.alnovel.model.contentmanagement.staticcontents.BaseStaticContentDTO;
import org.alnovel.model.contentmanagement.staticcontents.FooterContentDTO;
import org.alnovel.model.contentmanagement.staticcontents.GuestHomeContentDTO;
import org.alnovel.model.contentmanagement.staticcontents.LoggedUserHomeContentDTO;
import org.alnovel.model.contentmanagement.staticcontents.LoginFooterContentDTO;
import org.alnovel.model.contentmanagement.staticcontents.LoginHeaderContentDTO;
import org.alnovel.model.contentmanagement.staticcontents.MobileHelpContentDTO;
import org.alnovel.model.contentmanagement.staticcontents.UserHelpContentDTO;
import org.alnovel.model.marketplace.categories.AdCategoryDTO;
import org.alnovel.model.marketplace.categories.AdCategoryVO;
import org.alnovel.model.marketplace.fields.AdCustomFieldDTO;
import org.alnovel.model.marketplace.fields.AdCustomFieldSearchVisibility;
import org.alnovel.model.messaging.messagecategories.MessageCategoryDTO;
import org.alnovel.model.messaging.messagecategories.MessageCategoryVO;
import org.alnovel.model.messaging.notifications.MarketplaceBuyerNotificationType;
import org.alnovel.model.messaging.notifications.MarketplaceSellerNotificationType;
import org.alnovel.model.messaging.notifications.PersonalNotificationType;
import org.alnovel.model.system.channelconfigurations.UserChannelAccess;
import org.alnovel.model.system.configurations.AddressConfigurationDTO;
import org.alnovel.model.system.configurations.ConfigurationDTO;
import org.alnovel.model.system.configurations.ConfigurationVO;
import org.alnovel.model.system.fields.CustomFieldControl;
import org.alnovel.model.system.fields.CustomFieldSize;
import org.alnovel.model.system.fields.CustomFieldType;
import org.alnovel.model.system.fields.ValueMatch;
import org.alnovel.model.system.languages.BuiltinLanguage;
import org.alnovel.model.system.languages.DateFormat;
import org.alnovel.model.system.languages.LanguageVO;
import org.alnovel.model.system.languages.ListSeparator;
import org.alnovel.model.system.languages.NumberFormat;
import org.alnovel.model.system.languages.TimeFormat;
import org.alnovel.model.system.networks.NetworkDTO;
import org.alnovel.model.system.scripts.CustomScriptDTO;
import org.alnovel.model.system.scripts.CustomScriptVO;
import org.alnovel.model.system.scripts.ScriptFunction;
import org.alnovel.model.system.scripts.ScriptType;
import org.alnovel.model.users.addresses.AddressFields;
import org.alnovel.model.users.addresses.UserAddressDTO;
import org.alnovel.model.users.dashboard.DashboardAction;
import org.alnovel.model.users.fields.UserCustomFieldDTO;
import org.alnovel.model.users.fields.UserCustomFieldValueDTO;
import org.alnovel.model.users.groups.AdminGroupDTO;
import org.alnovel.model.users.groups.BasicGroupVO;
import org.alnovel.model.users.groups.BrokerGroupDTO;
import org.alnovel.model.users.groups.GroupSetDTO;
import org.alnovel.model.users.groups.GroupSetVO;
import org.alnovel.model.users.groups.GroupVO;
import org.alnovel.model.users.groups.MemberGroupDTO;
import org.alnovel.model.users.groups.UserGroupVO;
import org.alnovel.model.users.products.AccountAccessibility;
import org.alnovel.model.users.products.AdminProductDTO;
import org.alnovel.model.users.products.BrokerMessagesOperation;
import org.alnovel.model.users.products.BrokerProductDTO;
import org.alnovel.model.users.products.MemberProductDTO;
import org.alnovel.model.users.products.MyMessagesForwardOperation;
import org.alnovel.model.users.products.MyMessagesOperation;
import org.alnovel.model.users.products.MyReferencesOperation;
import org.alnovel.model.users.products.ProductMyProfileFieldDTO;
import org.alnovel.model.users.products.ProductVO;
import org.alnovel.model.users.products.ScheduledPaymentsOperation;
import org.alnovel.model.users.products.UserGroupAccessibility;
import org.alnovel.model.users.products.ViewManageOperation;
import org.alnovel.model.users.users.PasswordRegistrationDTO;
import org.alnovel.model.users.users.ProfileField;
import org.alnovel.model.users.users.UserLocatorVO;
import org.alnovel.model.users.users.UserRegistrationDTO;
import org.alnovel.model.users.users.UserRegistrationResult;
import org.alnovel.model.users.users.UserVO;
import org.alnovel.model.utils.DistanceUnit;
import org.alnovel.model.utils.ModelHelper;
import org.alnovel.model.utils.NumberGenerationDTO;
import org.alnovel.model.utils.SvgIcon;
import org.alnovel.model.utils.TimeField;
import org.alnovel.server.utils.ClassHelper;
import org.alnovel.server.utils.JsonConverter;
import org.alnovel.server.utils.MethodHelper;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Populator that builds two sample networks plus global data. Most members are inherited services
 * and handlers (configurationService, groupService, productService, conversionHandler, save, find
 * and so on), while this class holds the state passed between its own creation steps.
 */
public class DevelopmentPopulator extends BasicPopulator {
	/**
	 * Classpath folder for the HTML pages loaded into static contents and menu pages. Each
	 * resource path in this class is built by appending a file name to this prefix.
	 */
	private static final String CONTENT_ROOT = "/development/";
	/**
	 * Folder for the script files read by createScript. File names under it take the form
	 * prefix-type.function, all lower case.
	 */
	private static final String SCRIPTS_ROOT = CONTENT_ROOT + "scripts/";

	// Direct dependencies
	@Autowired
	protected AccountFeeServiceLocal accountFeeService;
	@Autowired
	protected NetworkServiceLocal networkService;
	@Autowired
	protected BannerServiceLocal bannerService;
	@Autowired
	protected MenuEntryServiceLocal menuEntryService;
	@Autowired
	protected AgreementServiceLocal agreementService;
	@Autowired
	protected ProfileFieldHandler profileFieldHandler;
	@Autowired
	protected UserCustomFieldServiceLocal userCustomFieldService;
	@Autowired
	protected UserAddressServiceLocal addressService;
	@Autowired
	protected CurrencyServiceLocal currencyService;
	@Autowired
	protected AccountTypeServiceLocal accountTypeService;
	@Autowired
	protected TransferTypeServiceLocal transferTypeService;
	@Autowired
	protected TransferFilterServiceLocal transferFilterService;
	@Autowired
	protected AdCategoryServiceLocal adCategoryService;
	@Autowired
	protected AdCustomFieldServiceLocal adCustomFieldService;
	@Autowired
	protected MessageCategoryServiceLocal messageCategoryService;
	@Autowired
	protected DocumentCategoryServiceLocal documentCategoryService;
	@Autowired
	protected BrokeringServiceLocal brokeringService;
	@Autowired
	protected PasswordServiceLocal passwordService;
	@Autowired
	protected CustomScriptServiceLocal customScriptService;
	/**
	 * Serializes the LicenseDetails object to JSON before it is encrypted in createLicenseDetails,
	 * the only place in this class that uses it.
	 */
	@Autowired
	protected JsonConverter jsonConverter;

	/**
	 * The saved global default configuration returned by createGlobalConfigurations, used to
	 * attach channel settings. It is separate from the inherited globalDefaultConfig, which
	 * createGlobalContent reloads and which menu entries reference.
	 */
	private Configuration globalDefaultConfiguration;
    /**
     * Language whose template is BuiltinLanguage.ES, set by findSpanishLanguage before any Spain
     * data exists. createConfigurationsInSpain and createProductsInSpain call getId on it, so it
     * must be non-null by then.
     */
    protected Language spanish;

	// -------------------------------------------------------------------------

	// England entities
	protected Network englandNetwork;
	/**
	 * Administrator group that the network creates for itself, read back in createNetworks.
	 * createProductsInEngland edits its admin product, and createUsersInEngland registers the
	 * network admin user into it.
	 */
	protected AdminGroup englandNetworkAdminsGroup;

	// Spain entities
	protected Network spainNetwork;
	/**
	 * The Spain network's own administrator group, used the same way as the England one but during
	 * the Spain run.
	 */
	protected AdminGroup spainNetworkAdminsGroup;

	/**
	 * The England network's default configuration after createConfigurationsInEngland has
	 * overwritten it. It becomes the parent of londonConfig and owns the England static contents.
	 */
	protected Configuration englandConfig;
	/**
	 * Child configuration of englandConfig. All three England user groups point to it, and it is
	 * the single configuration the England local admins may manage.
	 */
	protected Configuration londonConfig;
	/**
	 * Group set that holds all three England user groups. The England member product is assigned
	 * to the set as a whole, not to a single group.
	 */
	protected GroupSet londonGroupSet;
	protected UserGroup consumersGroup;
	protected UserGroup businessGroup;
	protected UserGroup brokersGroup;
	protected AdminGroup englandLocalAdminsGroup;

	/**
	 * Custom profile fields created for the England network. Several products list them in their
	 * own and others' profile settings, so they must exist before createProductsInEngland.
	 */
	protected UserCustomField businessSectorField;
	protected UserCustomField hiddenInfoField;
	protected UserCustomField companyUrlField;
	protected UserCustomField birthdayField;
	protected UserCustomField genderField;
	protected UserCustomField urlField;
	/**
	 * Spain versions of the same six fields, created in the Spain run and referenced only by the
	 * Spain products.
	 */
	protected UserCustomField spainBusinessSectorField;
	protected UserCustomField spainHiddenInfoField;
	protected UserCustomField spainCompanyUrlField;
	protected UserCustomField spainBirthdayField;
	protected UserCustomField spainGenderField;
	protected UserCustomField spainUrlField;

	/**
	 * Products created in createProductsInEngland and createProductsInSpain and then handed to
	 * groups in the associateProducts methods.
	 */
	protected BrokerProduct brokersProduct;
	protected MemberProduct englandProduct;
	protected MemberProduct businessProduct;
	protected MemberProduct consumerProduct;
	protected MemberProduct euroAccountProduct;
	protected MemberProduct unitAccountProduct;
	protected MemberProduct advertisementsProduct;
	protected MemberProduct webshopProduct;
	protected MemberProduct spainProduct;

	/**
	 * Agreements saved in the England network. Their fields are assigned here, but no other method
	 * shown reads them.
	 */
	protected Agreement englandFinancialAgreement;
	protected Agreement englandAdsAgreement;

	/**
	 * Units currency for England. It backs the debit, community and user unit account types.
	 */
	protected Currency englandCurrency;
	protected SystemAccountType englandDebitType;
	protected SystemAccountType englandCommunityType;
	protected UserAccountType englandUserType;

	/**
	 * England unit payment types between debit, community and user accounts. Products, filters and
	 * admin permissions all refer to them by id.
	 */
	protected PaymentTransferType englandDebitToCommunityTT;
	protected PaymentTransferType englandCommunityToDebitTT;
	protected PaymentTransferType englandDebitToUserTT;
	protected PaymentTransferType englandCommunityToUserTT;
	protected PaymentTransferType englandUserToDebitTT;
	protected PaymentTransferType englandUserToCommunityTT;
	protected PaymentTransferType englandTradeTransferTT;
	/**
	 * Generated (non-payment) transfer types from the user units type to the community type. They
	 * appear only inside transfer filters.
	 */
	protected GeneratedTransferType englandTradeFeeTT;
	protected GeneratedTransferType englandContributionPaymentTT;

	/**
	 * England transfer filters, one pair per account type. The admin products grant access to the
	 * system-side filters.
	 */
	protected TransferFilter englandDebitToSystemFilter;
	protected TransferFilter englandDebitToUserFilter;
	protected TransferFilter englandCommunityToSystemFilter;
	protected TransferFilter englandCommunityToUserFilter;
	protected TransferFilter englandUserToSystemFilter;
	protected TransferFilter englandUserToUserFilter;

	/**
	 * Euro currency with its account types, payment types and filters. All of it is created in the
	 * England run and used by England products and by the global admins.
	 */
	protected Currency eurosCurrency;
	protected SystemAccountType debitEurosType;
	protected UserAccountType userEurosType;
	protected PaymentTransferType debitToUserEuros;
	protected PaymentTransferType userToDebitEuros;
	protected PaymentTransferType tradeTransferEuros;
	protected TransferFilter debitEuroToUserFilter;
	protected TransferFilter userEuroToSystemFilter;
	protected TransferFilter userEuroToUserFilter;

	/**
	 * Ad custom fields of the England network. Each one is a single selection with its own list of
	 * possible values.
	 */
	protected AdCustomField professionalLevelField;
	protected AdCustomField offeringTypeField;

	/**
	 * Message categories created only in the England run. The Spain local admin product still
	 * points at supportMsgCat, so the England run must finish first.
	 */
	protected MessageCategory supportMsgCat;
	protected MessageCategory loanRequestMsgCat;
	protected MessageCategory commercialMsgCat;
	/**
	 * Per-network document and system image categories. Local admin products limit their view and
	 * manage rights to these.
	 */
	protected DocumentCategory englandDocCat;
	protected SystemImageCategory englandImgCat;

	// -------------------------------------------------------------------------
	// Main users

	protected User englandNetworkAdmin;
	/**
	 * Sample England users, registered by createUsersInEngland in the order they are declared
	 * here.
	 */
	protected User englandLocalAdmin;
	protected User c1;
	protected User c2;
	protected User c3;
	protected User b1;
	protected User b2;
	protected User b3;

	/**
	 * Broker users. createUsersInEngland gives each one a consumer and a business user.
	 */
	protected User broker1;
	protected User broker2;

	// -------------------------------------------------------------------------

	// Spain entities
	protected Configuration spainConfig;
	/**
	 * Child of spainConfig. The Usuarios group is attached to it, and it is the single
	 * configuration the Spain local admins may manage.
	 */
	protected Configuration madridConfig;
	protected GroupSet madridGroupSet;
	protected UserGroup usuariosGroup;
	protected AdminGroup spainLocalAdminsGroup;

	/**
	 * Units currency and account types of the Spain network. It has no system account other than
	 * debit.
	 */
	protected Currency spainCurrency;
	protected SystemAccountType spainDebitType;
	protected UserAccountType spainUserType;
	protected PaymentTransferType spainDebitToUserTT;
	protected PaymentTransferType spainUserToDebitTT;
	protected PaymentTransferType spainTradeTransferTT;
	protected TransferFilter spainDebitToUserFilter;
	protected TransferFilter spainUserToSystemFilter;
	protected TransferFilter spainUserToUserFilter;
	/**
	 * Generated type from the Spain user type to the Spain debit type. It is used only as the
	 * transfer type of spainUserToSystemFee.
	 */
	protected GeneratedTransferType spainUserToSystemFeeTT;
	/**
	 * Scheduled account fee created by createFeesInSpain and listed in the Spain member product.
	 */
	protected AccountFee spainUserToSystemFee;

	protected Agreement spainAgreement;
	protected DocumentCategory spainDocCat;
	protected SystemImageCategory spainImgCat;

	/**
	 * Spain admin users, one per admin group.
	 */
	protected User spainNetworkAdmin;
	protected User spainLocalAdmin;

	/**
	 * Spain member users in the Usuarios group.
	 */
	protected User usuario1;
	protected User usuario2;

	/**
	 * Entry point. It fills the database in a strict order: base data, global admin, license,
	 * language lookup, global data, then England, the global admin permissions, and finally Spain.
	 * Each later step reads fields set by an earlier one.
	 */
	@Override
	public void populate() {
		// The base population has to come first, because the inherited fields used below
		// (channels, passwords, languages, globalDefaultConfig, globalImgCat) are expected to be
		// set by it.
		super.populate();
		// Global admin creation is inherited. Its group is edited later by
		// setGlobalAdminPermissions.
		createGlobalAdmin();
		createLicenseDetails();
		// Must run before the Spain steps, which read spanish.
		findSpanishLanguage();
		// Creates englandNetwork and spainNetwork, so it has to run before the runAs calls that
		// receive them.
		createGlobalData();

		// Create England entities
		invokerHandler.runAs(SessionDataFactory.system(englandNetwork), () -> {
			// Runs under a system session of the England network. The lambda returns null only
			// because the callable form needs a return value.
			createDataInEnglandNetwork();
			return null;
		});
		// The global admins get the England account types, filters and transfer types created above.
		setGlobalAdminPermissions();

		// Create Spain entities
		invokerHandler.runAs(SessionDataFactory.system(spainNetwork), () -> {
			// Same pattern for Spain. It runs after England because the Spain local admin product
			// reads supportMsgCat, which is created only in the England run.
			createDataInSpainNetwork();
			return null;
		});
	}

	/**
	 * Saves one active ad category per name, all under the same parent or at the top level when
	 * parent is null. It returns them keyed by name so callers can add subcategories. For example,
	 * (null, "Food", "Goods") saves two root categories and returns {Food, Goods} in that order.
	 */
	protected Map<String, AdCategory> createAdCategory(AdCategory parent, String... categories) {
		// A LinkedHashMap keeps the argument order when the map is iterated. Its main use, though,
		// is get by name.
		Map<String, AdCategory> result = new LinkedHashMap<String, AdCategory>();
		for (String name : categories) {
			AdCategoryDTO category = new AdCategoryDTO();
			category.setName(name);
			if (parent != null) {
				// The parent is passed as an id-only VO, so the service resolves the real parent
				// itself.
				category.setParent(new AdCategoryVO(parent.getId()));
			}
			category.setActive(true);
			AdCategory adCategory = save(adCategoryService, category);
			if (parent != null) {
				// The child is also added to the in-memory parent's children collection, so the
				// parent entity that callers hold reflects the new child without being reloaded.
				parent.getChildren().add(adCategory);
			}
			// If a name appears twice, both categories are saved but the map keeps only the later
			// one.
			result.put(name, adCategory);
		}
		return result;
	}

	/**
	 * Fixed minimum length of 4 for the login password. It is protected so a subclass can change
	 * it. The password that createUser assigns to every sample user has exactly this length.
	 */
	protected int getLoginPasswordMinLength() {
		return 4;
	}

	/**
	 * Points every England user group at the London child configuration, so the groups use
	 * London's settings instead of the bare England default.
	 */
	private void associateConfigurationsInEngland() {
		// Groups > Configurations
		setGroupConfiguration(consumersGroup, londonConfig);
		setGroupConfiguration(businessGroup, londonConfig);
		setGroupConfiguration(brokersGroup, londonConfig);
	}

	/**
	 * The single Spain member group gets the Madrid child configuration.
	 */
	private void associateConfigurationsInSpain() {
		// Groups > Configurations
		setGroupConfiguration(usuariosGroup, madridConfig);
	}

	/**
	 * A group can hold several products. For example, the business group gets the business, unit
	 * account, euro account and webshop products, while consumers get consumer, unit account and
	 * advertisements. The England product goes to the whole London group set.
	 */
	private void associateProductsToGroupsInEngland() {
		assignProductToBasicGroup(brokersProduct, brokersGroup);
		// Assigned to the group set, so it applies to the consumer, business and broker groups
		// together.
		assignProductToBasicGroup(englandProduct, londonGroupSet);
		assignProductToBasicGroup(consumerProduct, consumersGroup);
		// The unit account product is shared by both member groups, so both consumers and
		// businesses get a units account.
		assignProductToBasicGroup(unitAccountProduct, consumersGroup);
		assignProductToBasicGroup(advertisementsProduct, consumersGroup);
		assignProductToBasicGroup(businessProduct, businessGroup);
		assignProductToBasicGroup(unitAccountProduct, businessGroup);
		assignProductToBasicGroup(euroAccountProduct, businessGroup);
		assignProductToBasicGroup(webshopProduct, businessGroup);
	}

	/**
	 * Spain has a single member group, and it receives the single Spain member product.
	 */
	private void associateProductsToGroupsInSpain() {
		assignProductToBasicGroup(spainProduct, usuariosGroup);
	}

	/**
	 * Creates two system types and one user type in units, plus a system type and a user type in
	 * euros. Each DTO comes from toDTO on a new entity, so the service's defaults are present
	 * before name, currency and limit are overridden. The currencies have to exist already.
	 */
	private void createAccountTypesInEngland() {
		SystemAccountTypeDTO debitEuros = (SystemAccountTypeDTO) accountTypeService.toDTO(new SystemAccountType());
		debitEuros.setName("Debit euros");
		debitEuros.setCurrency(new CurrencyVO(eurosCurrency.getId()));
		// The debit type has no limit, so it can go negative without bound when paying users.
		debitEuros.setLimitType(AccountTypeLimitType.UNLIMITED);
		debitEurosType = (SystemAccountType) save(accountTypeService, debitEuros);

		UserAccountTypeDTO userEuros = (UserAccountTypeDTO) accountTypeService.toDTO(new UserAccountType());
		userEuros.setName("Euros account");
		userEuros.setCurrency(new CurrencyVO(eurosCurrency.getId()));
		userEurosType = (UserAccountType) save(accountTypeService, userEuros);

		SystemAccountTypeDTO debitUnits = (SystemAccountTypeDTO) accountTypeService.toDTO(new SystemAccountType());
		debitUnits.setName("Debit units");
		debitUnits.setCurrency(new CurrencyVO(englandCurrency.getId()));
		debitUnits.setLimitType(AccountTypeLimitType.UNLIMITED);
		englandDebitType = (SystemAccountType) save(accountTypeService, debitUnits);

		SystemAccountTypeDTO communityUnits = (SystemAccountTypeDTO) accountTypeService.toDTO(new SystemAccountType());
		communityUnits.setCurrency(new CurrencyVO(englandCurrency.getId()));
		communityUnits.setName("Community units");
		// The community type is limited with a credit limit of zero, so it cannot go below zero.
		communityUnits.setLimitType(AccountTypeLimitType.LIMITED);
		communityUnits.setCreditLimit(BigDecimal.ZERO);
		englandCommunityType = (SystemAccountType) save(accountTypeService, communityUnits);

		UserAccountTypeDTO userUnits = (UserAccountTypeDTO) accountTypeService.toDTO(new UserAccountType());
		userUnits.setName("Units account");
		userUnits.setCurrency(new CurrencyVO(englandCurrency.getId()));
		englandUserType = (UserAccountType) save(accountTypeService, userUnits);
	}

	/**
	 * Spain gets a single debit system type with no limit and a single user type, both in the
	 * Spain units currency.
	 */
	private void createAccountTypesInSpain() {
		SystemAccountTypeDTO debitUnits = (SystemAccountTypeDTO) accountTypeService.toDTO(new SystemAccountType());
		debitUnits.setName("Débito unidades");
		debitUnits.setCurrency(new CurrencyVO(spainCurrency.getId()));
		debitUnits.setLimitType(AccountTypeLimitType.UNLIMITED);
		spainDebitType = (SystemAccountType) save(accountTypeService, debitUnits);

		UserAccountTypeDTO userUnits = (UserAccountTypeDTO) accountTypeService.toDTO(new UserAccountType());
		userUnits.setName("Cuenta de unidades");
		userUnits.setCurrency(new CurrencyVO(spainCurrency.getId()));
		spainUserType = (UserAccountType) save(accountTypeService, userUnits);
	}

	/**
	 * Builds a category tree for England: five roots, each with subcategories, and a third level
	 * under Leisure > Sports. The maps returned by createAdCategory supply the parents by name.
	 */
	private void createAdCategoriesInEngland() {
        // The names used as keys below must match these strings exactly, or get returns null and
        // the subcategories are saved as roots.
        Map<String, AdCategory> englandCategories = createAdCategory(null, "Food", "Goods", "Labour", "Leisure", "Services");
		createAdCategory(englandCategories.get("Food"), "Baking", "Catering", "Meal preparation", "Vegetarian", "Other");
		createAdCategory(englandCategories.get("Goods"), "Clothing", "Computer equipment", "House, garden", "Sports equipment", "Vehicles", "Other");
		createAdCategory(englandCategories.get("Labour"), "Electrical", "General", "Mechanical", "Painting", "Plumbing", "Renovation", "Agricultur", "Other");
		Map<String, AdCategory> leisureCategories = createAdCategory(englandCategories.get("Leisure"), "Hotels", "Restaurants, Bars", "Sports", "Traveling", "Other");
		// Third level: Indoor and Outdoor sit under Leisure > Sports.
		createAdCategory(leisureCategories.get("Sports"), "Indoor", "Outdoor");
		createAdCategory(englandCategories.get("Services"), "Consulting", "Education", "Entertainment", "Financial", "Health", "IT, Telecom", "Personal", "Transportation", "Other");
	}

	/**
	 * Spanish tree with the same shape. The extra root "Empresas" has no children.
	 */
	private void createAdCategoriesInSpain() {
		Map<String, AdCategory> spainCategories = createAdCategory(null, "Empresas", "Alimentos", "Productos", "Trabajo", "Ocio", "Servicios");
		createAdCategory(spainCategories.get("Alimentos"), "Hornear", "Preparación de comida", "Vegetariana", "Otros");
		createAdCategory(spainCategories.get("Productos"), "Ropa", "Computadoras", "Casa, Jardín", "Equipo deportivo", "Vehículos", "Otros");
		createAdCategory(spainCategories.get("Trabajo"), "Eléctrica", "General", "Mecánica", "Pintura", "Fontanería", "Renovación", "Agricultura", "Otros");
		Map<String, AdCategory> ocioSubcategories = createAdCategory(spainCategories.get("Ocio"), "Hoteles", "Restaurantes, Bares", "Deportes", "Viajes", "Otros");
		createAdCategory(ocioSubcategories.get("Deportes"), "Interior", "Al aire libre");
		createAdCategory(spainCategories.get("Servicios"), "Consultoría", "Educación", "Entretenimiento", "Financieros", "Salud", "TI, Telecom", "Personal", "Transporte", "Otros");
	}

	/**
	 * Two ad fields that are shown only in the advanced search mode. They differ only in control:
	 * a select list for the professional level and radio buttons for the offering type.
	 */
	private void createAdCustomFieldsInEngland() {
		AdCustomFieldDTO professionalLevel = adCustomFieldService.toDTO(new AdCustomField());
		professionalLevel.setInternalName("professionalLevel");
		professionalLevel.setName("Professional level");
		professionalLevel.setSearchVisibility(AdCustomFieldSearchVisibility.ADVANCED_MODE);
		professionalLevel.setType(CustomFieldType.SINGLE_SELECTION);
		professionalLevel.setControl(CustomFieldControl.SINGLE_SELECTION);
		professionalLevelField = save(adCustomFieldService, professionalLevel);
		// Possible values are added after the field is saved, because they need the stored field.
		createPossibleValues(professionalLevelField, AdCustomFieldPossibleValue.class, "Amateur", "Intermediate", "Professional");

		AdCustomFieldDTO offeringType = adCustomFieldService.toDTO(new AdCustomField());
		offeringType.setInternalName("offeringType");
		offeringType.setName("Offering type");
		offeringType.setSearchVisibility(AdCustomFieldSearchVisibility.ADVANCED_MODE);
		offeringType.setType(CustomFieldType.SINGLE_SELECTION);
		offeringType.setControl(CustomFieldControl.RADIO);
		offeringTypeField = save(adCustomFieldService, offeringType);
		createPossibleValues(offeringTypeField, AdCustomFieldPossibleValue.class, "New", "Used", "Damaged");
	}

	/**
	 * Gives the user one address named "Home" with fixed values. Every call produces the same
	 * address text. The fields set here match the address fields enabled in
	 * createGlobalConfigurations.
	 */
	private void createAddress(User user) {
		UserAddressDTO address = new UserAddressDTO();
		address.setUser(new UserVO(user.getId()));
		address.setName("Home");
		address.setAddressLine1("Avenida Central, 100");
		address.setCity("Porto Alegre");
		address.setRegion("Rio Grande Do Sul");
		address.setCountry("BR");
		save(addressService, address);
	}

	/**
	 * Two England agreements, each with a name and plain-text content.
	 */
	private void createAgreementsInEngland() {
		AgreementDTO englandFinancial = agreementService.toDTO(new Agreement());
		englandFinancial.setName("England financial services");
		englandFinancial.setContent("This is an agreement to use financial services");
		englandFinancialAgreement = save(agreementService, englandFinancial);

		AgreementDTO englandAds = agreementService.toDTO(new Agreement());
		englandAds.setName("England advertisements");
		englandAds.setContent("This is an agreement to use advertisements");
		englandAdsAgreement = save(agreementService, englandAds);
	}

	/**
	 * One Spain agreement with Spanish content.
	 */
	private void createAgreementsInSpain() {
		AgreementDTO spain = agreementService.toDTO(new Agreement());
		spain.setName("Spain agreement");
		spain.setContent("Para que usted pueda utilizar el sistema de C3 España, es necesario aceptar estos términos de acuerdo");
		spainAgreement = save(agreementService, spain);
	}

	/**
	 * Links user to broker and returns the stored Brokering. addBroker takes the user locator
	 * first and the broker second, the reverse of this method's parameter order. The third
	 * argument is passed as true.
	 */
	private Brokering createBrokering(User broker, User user) {
		// The service returns only an id, so the entity is loaded again to return it.
		Long id = brokeringService.addBroker(new UserLocatorVO(user.getId()), new UserLocatorVO(broker.getId()), true);
		return find(Brokering.class, id);
	}

	/**
	 * Customizes the England network's existing default configuration rather than creating a new
	 * one, then adds London as a child. The groups must already exist because their ids fill the
	 * group visibility settings, and english (inherited) supplies the default language.
	 */
	private void createConfigurationsInEngland() {
		// Location configuration
		Configuration configuration = entityManagerHandler.find(Configuration.class, englandNetwork.getDefaultConfiguration().getId());
		ConfigurationDTO defaultDTO = configurationService.toDTO(configuration);
        // Basic data
        set(defaultDTO, APPLICATION_NAME, "C3 England");
        set(defaultDTO, APPLICATION_USERNAME, "The administration");
        set(defaultDTO, DATE_FORMAT, DateFormat.DMY_SLASH);
        set(defaultDTO, TIME_FORMAT, TimeFormat.H24);
        set(defaultDTO, NUMBER_FORMAT, NumberFormat.COMMA_AS_DECIMAL);
        set(defaultDTO, DISTANCE_UNIT, DistanceUnit.KILOMETER);
        set(defaultDTO, LIST_SEPARATOR, ListSeparator.SEMI_COLON);
        set(defaultDTO, TIME_ZONE_ID, "America/Sao_Paulo");
        set(defaultDTO, DEFAULT_LANGUAGE, new LanguageVO(english.getId()));
        // Groups
		set(defaultDTO, GROUPS_FOR_USER_SEARCH, asSet(new BasicGroupVO(businessGroup.getId())));
		set(defaultDTO, GROUPS_FOR_VIEW_PROFILE, asSet(new BasicGroupVO(businessGroup.getId())));
		set(defaultDTO, GROUPS_FOR_USER_DIRECTORY, asSet(new BasicGroupVO(businessGroup.getId())));
		set(defaultDTO, VISIBLE_AD_GROUPS, asSet(new BasicGroupVO(businessGroup.getId())));
		set(defaultDTO, POSSIBLE_INITIAL_GROUPS, asSet(new GroupVO(businessGroup.getId()), new GroupVO(consumersGroup.getId())));
        // Ads and web shops
		set(defaultDTO, ALLOW_VIEW_USER_AD, true);
		set(defaultDTO, ALLOW_VIEW_USER_WEB_SHOP, true);
        // Country
		set(defaultDTO, COUNTRY, "GB");
		// Saving returns the entity, which is kept because the London child and the England
		// contents both need its id.
		englandConfig = save(configurationService, defaultDTO);

        // Sub location configuration
		ConfigurationDTO london = configurationService.toDTO(new Configuration());
		set(london, PARENT, new ConfigurationVO(englandConfig.getId()));
		set(london, NAME, "London");
		set(london, PATH, "london");
		// A child configuration is built from a fresh entity with only parent, name and path set,
		// so any other setting comes from the parent or from defaults.
		londonConfig = save(configurationService, london);
	}

	/**
	 * Same approach as England, with Spanish formats, time zone, language and country, and without
	 * group visibility settings. Madrid is added as the child.
	 */
	private void createConfigurationsInSpain() {
		// The Spain network's default configuration entity is loaded by id, then converted to a
		// DTO.
		Configuration configuration = entityManagerHandler.find(Configuration.class, spainNetwork.getDefaultConfiguration().getId());
		ConfigurationDTO defaultDTO = configurationService.toDTO(configuration);
		// Basic config
		set(defaultDTO, APPLICATION_NAME, "C3 España");
		set(defaultDTO, APPLICATION_USERNAME, "La administración");
		set(defaultDTO, DATE_FORMAT, DateFormat.YMD_DASH);
		set(defaultDTO, TIME_FORMAT, TimeFormat.H12);
		set(defaultDTO, NUMBER_FORMAT, NumberFormat.PERIOD_AS_DECIMAL);
		set(defaultDTO, DISTANCE_UNIT, DistanceUnit.KILOMETER);
		set(defaultDTO, LIST_SEPARATOR, ListSeparator.COMMA);
		set(defaultDTO, TIME_ZONE_ID, "Europe/Madrid");
		set(defaultDTO, DEFAULT_LANGUAGE, new LanguageVO(spanish.getId()));
        // Country
        set(defaultDTO, COUNTRY, "ES");
		// Kept so the Madrid child and the Spain contents can refer to it.
		spainConfig = save(configurationService, defaultDTO);

		// Sub configurations
		ConfigurationDTO madrid = configurationService.toDTO(new Configuration());
		set(madrid, PARENT, new ConfigurationVO(spainConfig.getId()));
		set(madrid, NAME, "Madrid");
		set(madrid, PATH, "madrid");
		// Madrid becomes the configuration of the Usuarios group in
		// associateConfigurationsInSpain.
		madridConfig = save(configurationService, madrid);
	}

	/**
	 * Creates new footer, logged-user home and guest home contents bound to englandConfig. The
	 * DTOs are created with new, unlike createGlobalContent, which loads any existing content
	 * first. Images found in the HTML are imported into the global image category, not
	 * englandImgCat.
	 */
	private void createContentInEngland() {
		// The configuration is referenced by id only, so the content service attaches it on save.
		ConfigurationVO configurationVO = new ConfigurationVO(ConfigurationVO.ID, englandConfig.getId());

		// Footer
		FooterContentDTO footer = new FooterContentDTO();
		footer.setCustomized(true);
		footer.setThemed(true);
		footer.setContent(loadContentAndImportImages(CONTENT_ROOT + "footer.html", globalImgCat));
		footer.setConfiguration(configurationVO);
		save(staticContentService, footer);

		// Logged users home page
		LoggedUserHomeContentDTO usersHomePage = new LoggedUserHomeContentDTO();
		usersHomePage.setCustomized(true);
		usersHomePage.setTitle("Message board");
		usersHomePage.setContent(loadContentAndImportImages(CONTENT_ROOT + "usersHomePage.html", globalImgCat));
		usersHomePage.setConfiguration(configurationVO);
		save(staticContentService, usersHomePage);

		// Guests home page
		GuestHomeContentDTO guestsHomePage = new GuestHomeContentDTO();
		guestsHomePage.setCustomized(true);
		guestsHomePage.setTitle("The Alnovel project");
		guestsHomePage.setContent(loadContentAndImportImages(CONTENT_ROOT + "guestsEnglandHomePage.html", globalImgCat));
		guestsHomePage.setConfiguration(configurationVO);
		save(staticContentService, guestsHomePage);
	}

	/**
	 * Same three contents as England bound to spainConfig, differing only in the guest page file.
	 * The network category spainImgCat is not used for the imported images here either.
	 */
	private void createContentInSpain() {
		ConfigurationVO configurationVO = new ConfigurationVO(ConfigurationVO.ID, spainConfig.getId());

		// Footer
		FooterContentDTO footer = new FooterContentDTO();
		footer.setCustomized(true);
		footer.setThemed(true);
		footer.setContent(loadContentAndImportImages(CONTENT_ROOT + "footer.html", globalImgCat));
		footer.setConfiguration(configurationVO);
		save(staticContentService, footer);

		// Logged users home page
		LoggedUserHomeContentDTO usersHomePage = new LoggedUserHomeContentDTO();
		usersHomePage.setCustomized(true);
		usersHomePage.setTitle("Message board");
		usersHomePage.setContent(loadContentAndImportImages(CONTENT_ROOT + "usersHomePage.html", globalImgCat));
		usersHomePage.setConfiguration(configurationVO);
		save(staticContentService, usersHomePage);

		// Guests home page
		GuestHomeContentDTO guestsHomePage = new GuestHomeContentDTO();
		guestsHomePage.setCustomized(true);
		guestsHomePage.setTitle("The Alnovel project");
		guestsHomePage.setContent(loadContentAndImportImages(CONTENT_ROOT + "guestsSpainHomePage.html", globalImgCat));
		guestsHomePage.setConfiguration(configurationVO);
		save(staticContentService, guestsHomePage);
	}

	/**
	 * Creates a content menu item in the global default configuration. getDataForNew supplies a
	 * DTO with the service defaults for an item, and the title, name, internal name, group,
	 * visibility, type and HTML are then filled in.
	 */
	private MenuItem createContentPage(MenuGroup group, String title, String internalName, String resource) {
		MenuEntryDataParams params = new MenuEntryDataParams();
		// The item belongs to the global default configuration even when it is created under a
		// network's session.
		params.setConfiguration(new ConfigurationVO(globalDefaultConfig.getId()));
		params.setNature(MenuEntryNature.ITEM);

		// The returned data object's DTO is cast to MenuItemDTO because the nature requested is
		// ITEM.
		MenuItemDTO dto = (MenuItemDTO) menuEntryService.getDataForNew(params).getDto();
		dto.setTitle(title);
		dto.setName(title);
		dto.setInternalName(internalName);
		// A null group leaves the item without a menu group.
		dto.setGroup(group == null ? null : new MenuEntryVO(group.getId()));
		dto.setVisibility(ContentItemVisibility.ALL);
		dto.setType(MenuItemType.CONTENT);
		// The HTML file is loaded and its images are imported into the global image category
		// before the text is stored as content.
		dto.setContent(loadContentAndImportImages(resource, globalImgCat));

		// save returns the menu entry type, so it is cast to MenuItem for callers that hold it.
		return (MenuItem) save(menuEntryService, dto);
	}

	/**
	 * Creates a two-decimal euro currency and a one-decimal units currency. Both have transaction
	 * numbers switched on, with the same prefix pattern and padding but different suffixes.
	 */
	private void createCurrenciesInEngland() {
		// Create the euro currency
		NumberGenerationDTO euroTN = new NumberGenerationDTO();
		// The prefix pattern and pad length are handed to the number generation settings
		// unchanged. Only the suffix distinguishes the two currencies.
		euroTN.setPrefix("#yyyyMM#");
		euroTN.setPadLength(7);
		// The euro sign is used as the transaction number suffix and also as the currency prefix
		// and symbol.
		euroTN.setSuffix("\u20AC");
		CurrencyDTO euros = currencyService.toDTO(new Currency());
		euros.setName("Euro");
		euros.setPrecision(2);
		euros.setPrefix("\u20AC");
		euros.setSymbol("\u20AC");
		euros.setTransactionNumberEnabled(true);
		euros.setTransactionNumber(euroTN);
		eurosCurrency = save(currencyService, euros);

		// Units currency
		NumberGenerationDTO unitsTN = new NumberGenerationDTO();
		unitsTN.setPrefix("#yyyyMM#");
		unitsTN.setPadLength(7);
		unitsTN.setSuffix("E");
		CurrencyDTO units = currencyService.toDTO(new Currency());
		units.setName("Internal units");
		// With precision 1, amounts in units carry one decimal place, compared with two for euros.
		units.setPrecision(1);
		units.setSuffix(" units");
		units.setSymbol("IU");
		units.setTransactionNumberEnabled(true);
		units.setTransactionNumber(unitsTN);
		// Stored for the England unit account types created next.
		englandCurrency = save(currencyService, units);
	}

	/**
	 * One Spain units currency with one decimal. Its transaction numbers use the same prefix and
	 * padding as England but a different suffix.
	 */
	private void createCurrenciesInSpain() {
		// Units currency
		NumberGenerationDTO unitsTN = new NumberGenerationDTO();
		unitsTN.setPrefix("#yyyyMM#");
		unitsTN.setPadLength(7);
		unitsTN.setSuffix("S");
		CurrencyDTO units = currencyService.toDTO(new Currency());
		units.setName("Unidades internas");
		units.setPrecision(1);
		units.setSuffix(" $U");
		units.setSymbol("$U");
		units.setTransactionNumberEnabled(true);
		units.setTransactionNumber(unitsTN);
		spainCurrency = save(currencyService, units);
	}

	/**
	 * England steps in dependency order. Image category and groups come first. Configurations need
	 * the groups, and user fields must come before products. The chain currencies, account types,
	 * transfer types, filters comes before products, because products and admin rights reference
	 * all of them. Products are assigned to groups before users are registered, and the scripts
	 * come last.
	 */
	private void createDataInEnglandNetwork() {
		// englandImgCat must exist before the local admin product grants it.
		createSystemImageCategoriesInEngland();

		// Create group sets and groups
		createGroupSetsInEngland();
		// The group set must exist first because every England user group is placed in it.
		createGroupsInEngland();

		createAdCustomFieldsInEngland();
		createAdCategoriesInEngland();

		// Configurations
		createConfigurationsInEngland();
		// Needs englandConfig from the previous call.
		createContentInEngland();
		// Groups are pointed at London only after it was saved by createConfigurationsInEngland.
		associateConfigurationsInEngland();

		createAgreementsInEngland();

		// The profile fields must exist before createProductsInEngland lists them and before
		// createUser fills their values.
		createUserFieldsInEngland();

		// Currencies
		createCurrenciesInEngland();

		// Account types
		createAccountTypesInEngland();

		// Transfer types
		createTransferTypesInEngland();

		// Transfer filters
		createTransferFiltersInEngland();

		// The message categories must exist before products grant them to members and admins.
		createMessageCategoriesInEngland();

		// englandDocCat is needed by the England product and the local admin product.
		createDocumentCategoriesInEngland();

		createProductsInEngland();

		// Users are registered only after this, because createUser asks which profile fields are
		// enabled for the group, and that comes from its products.
		associateProductsToGroupsInEngland();

		// Create users
		createUsersInEngland();

		// Create the scripts
		createScriptsInEngland();
	}

	/**
	 * Same sequence for Spain, with two differences: there are no ad custom fields or message
	 * categories, and fees are created after transfer types and before filters. Here the groups
	 * are attached to Madrid before the contents are created, which England does the other way
	 * round.
	 */
	private void createDataInSpainNetwork() {
		createSystemImageCategoriesInSpain();

		// Create group sets and groups
		createGroupSetsInSpain();
		createGroupsInSpain();

		createAdCategoriesInSpain();

		// Configurations
		createConfigurationsInSpain();
		// Only needs madridConfig and usuariosGroup, so its position relative to the contents does
		// not matter.
		associateConfigurationsInSpain();
		createContentInSpain();

		createAgreementsInSpain();

		createUserFieldsInSpain();

		// Currencies
		createCurrenciesInSpain();

		// Account types
		createAccountTypesInSpain();

		// Transaction types
		createTransferTypesInSpain();
		// The fee needs the Spain account types, and it must exist before createProductsInSpain
		// attaches it.
		createFeesInSpain();

		// Transfer filters
		createTransferFiltersInSpain();

		createDocumentCategoriesInSpain();

		createProductsInSpain();

		associateProductsToGroupsInSpain();

		// Create users
		createUsersInSpain();

		// Create the scripts
		createScriptsInSpain();
	}

	/**
	 * A single document category for the England network.
	 */
	private void createDocumentCategoriesInEngland() {
		DocumentCategoryDTO england = documentCategoryService.toDTO(new DocumentCategory());
		england.setName("General documents");
		englandDocCat = save(documentCategoryService, england);
	}

	/**
	 * A single document category for the Spain network.
	 */
	private void createDocumentCategoriesInSpain() {
		DocumentCategoryDTO spain = documentCategoryService.toDTO(new DocumentCategory());
		spain.setName("Documentos generales");
		spainDocCat = save(documentCategoryService, spain);
	}

	/**
	 * Creates a generated transfer type from the Spain user type to the debit type, then a
	 * scheduled account fee that uses it. The fee is charged as a volume percentage with amount
	 * 0.1, runs monthly on day 1 at hour 1, and is forced even when the balance is short.
	 */
	private void createFeesInSpain() {
		// The fee's transfer type has to exist before the fee, because the fee DTO refers to it by
		// id.
		spainUserToSystemFeeTT = createGeneratedTT("Fee TT", spainUserType, spainDebitType);

		AccountFeeDTO feeDto = new AccountFeeDTO();
		feeDto.setAccountType(new AccountTypeVO(spainUserType.getId()));
		feeDto.setBalanceHandling(AccountFeeBalanceHandling.FORCE_CHARGE);
		feeDto.setPaymentDirection(AccountFeePaymentDirection.TO_SYSTEM);
		// The fee pays through the generated type just created, from user accounts to the system.
		feeDto.setTransferType(new TransferTypeVO(spainUserToSystemFeeTT.getId()));
		feeDto.setChargeMode(AccountFeeChargeMode.VOLUME_PERCENTAGE);
		feeDto.setAmount(new BigDecimal("0.1"));
		feeDto.setDayMonth(1);
		feeDto.setHour(1);
		feeDto.setEnabled(true);
		feeDto.setName("Fee 10%");
		feeDto.setDescription("Fee 10%");
		// Recurrence of one month. Together with day 1 and hour 1 above, the fee runs once a
		// month.
		feeDto.setRecurrence(ModelHelper.timeInterval(1, TimeField.MONTHS));
		feeDto.setRunMode(AccountFeeRunMode.SCHEDULED);
		spainUserToSystemFee = save(accountFeeService, feeDto);
	}

	/**
	 * Builds a generated transfer type with only name, source, target and an optional description.
	 * Unlike createPaymentTT, it sets no channels, direction, enabled flag or installments.
	 */
	private GeneratedTransferType createGeneratedTT(String name, AccountType from, AccountType to) {
		GeneratedTransferTypeDTO tt = new GeneratedTransferTypeDTO();
		tt.setName(name);
		tt.setFrom(new AccountTypeVO(from.getId()));
		tt.setTo(new AccountTypeVO(to.getId()));
		tt.setDescriptionAvailability(Availability.OPTIONAL);
		// The save result is cast because the transfer type service returns the base type.
		return (GeneratedTransferType) save(transferTypeService, tt);
	}

	/**
	 * Edits the global default configuration: its name, the left guest area, an address
	 * configuration with four enabled fields, and the map. It then attaches channel settings to
	 * the saved configuration.
	 */
	private void createGlobalConfigurations() {
		// Loaded through the service by id, so the DTO has the current stored values.
		ConfigurationDTO defaultDTO = configurationService.load(globalDefaultConfig.getId());

		set(defaultDTO, APPLICATION_NAME, "C3 International");
		set(defaultDTO, USE_LEFT_SPACE_FOR_GUESTS, true);
		AddressConfigurationDTO addressConfigurationDTO = new AddressConfigurationDTO();
		set(defaultDTO, ADDRESS_CONFIGURATION, addressConfigurationDTO);
		addressConfigurationDTO.setEnabledAddressFields(asSet(AddressFields.ADDRESS_LINE_1, AddressFields.CITY, AddressFields.COUNTRY, AddressFields.REGION));
		set(defaultDTO, USE_MAP, true);
		// The saved entity is kept because the channel calls below need it, not the DTO.
		globalDefaultConfiguration = save(configurationService, defaultDTO);

		// Configure the channels
		setChannelConfiguration(globalDefaultConfiguration, mainChannel, UserChannelAccess.ENFORCED_ENABLED, loginPassword, null, null);
		// The web services and mobile channels use DEFAULT_ENABLED, whereas the main channel on
		// the line above is ENFORCED_ENABLED. All three use the login password type.
		setChannelConfiguration(globalDefaultConfiguration, webServicesChannel, UserChannelAccess.DEFAULT_ENABLED, loginPassword, null, null);
		setChannelConfiguration(globalDefaultConfiguration, mobileChannel, UserChannelAccess.DEFAULT_ENABLED, loginPassword, null, null);
	}

	/**
	 * Fills the global default configuration's built-in static contents and adds two horizontal
	 * menu groups with content pages. Each content is loaded when the configuration already has
	 * one and freshly created otherwise (see loadStaticContent). Customized contents get HTML from
	 * CONTENT_ROOT, while the three help contents are set to ORIGINAL.
	 */
	private void createGlobalContent() {
		// The configuration is reloaded through the raw entity manager handler so that its content
		// getters below reflect the stored state, including the save made in
		// createGlobalConfigurations.
		globalDefaultConfig = rawEntityManagerHandler.find(Configuration.class, globalDefaultConfig.getId());
		// Every content below is bound to the global configuration through this id-only VO.
		ConfigurationVO configurationVO = new ConfigurationVO(ConfigurationVO.ID, globalDefaultConfig.getId());

		// Footer
		FooterContentDTO footer = loadStaticContent(globalDefaultConfig.getFooterContent(), FooterContentDTO.class);
		footer.setCustomized(true);
		footer.setThemed(true);
		footer.setContent(loadContentAndImportImages(CONTENT_ROOT + "footer.html", globalImgCat));
		footer.setConfiguration(configurationVO);
		save(staticContentService, footer);

		// Logged users home page
		LoggedUserHomeContentDTO usersHomePage = loadStaticContent(globalDefaultConfig.getLoggedUserHomeContent(), LoggedUserHomeContentDTO.class);
		usersHomePage.setCustomized(true);
		usersHomePage.setTitle("Message board");
		usersHomePage.setContent(loadContentAndImportImages(CONTENT_ROOT + "usersHomePage.html", globalImgCat));
		usersHomePage.setConfiguration(configurationVO);
		save(staticContentService, usersHomePage);

		// Guests home page
		GuestHomeContentDTO guestsHomePage = loadStaticContent(globalDefaultConfig.getGuestHomeContent(), GuestHomeContentDTO.class);
		guestsHomePage.setCustomized(true);
		guestsHomePage.setTitle("The Alnovel project");
		guestsHomePage.setContent(loadContentAndImportImages(CONTENT_ROOT + "guestsHomePage.html", globalImgCat));
		guestsHomePage.setConfiguration(configurationVO);
		save(staticContentService, guestsHomePage);

		// Admin help
		AdminHelpContentDTO adminHelp = loadStaticContent(globalDefaultConfig.getAdminHelpContent(), AdminHelpContentDTO.class);
		adminHelp.setConfiguration(configurationVO);
		// The help contents are not marked customized. They use the ORIGINAL definition type
		// instead of loaded HTML.
		adminHelp.setDefinitionType(ORIGINAL);
		save(staticContentService, adminHelp);

		// User help
		UserHelpContentDTO userHelp = loadStaticContent(globalDefaultConfig.getUserHelpContent(), UserHelpContentDTO.class);
		userHelp.setConfiguration(configurationVO);
		userHelp.setDefinitionType(ORIGINAL);
		save(staticContentService, userHelp);

		// Mobile help
		MobileHelpContentDTO mobileHelp = loadStaticContent(globalDefaultConfig.getMobileHelpContent(), MobileHelpContentDTO.class);
		mobileHelp.setConfiguration(configurationVO);
		mobileHelp.setDefinitionType(ORIGINAL);
		save(staticContentService, mobileHelp);

		// Login header
		LoginHeaderContentDTO loginHeader = loadStaticContent(globalDefaultConfig.getLoginHeaderContent(), LoginHeaderContentDTO.class);
		// The login header gets customized HTML. The login footer below is marked customized but
		// receives no content.
		loginHeader.setCustomized(true);
		loginHeader.setContent(loadContentAndImportImages(CONTENT_ROOT + "loginHeader.html", globalImgCat));
		loginHeader.setConfiguration(configurationVO);
		save(staticContentService, loginHeader);

		// Login footer
		LoginFooterContentDTO loginFooter = loadStaticContent(globalDefaultConfig.getLoginFooterContent(), LoginFooterContentDTO.class);
		loginFooter.setCustomized(true);
		loginFooter.setConfiguration(configurationVO);
		save(staticContentService, loginFooter);

		// Information menu
		MenuGroup information = createMenuGroup("Information", SvgIcon.INFO_CIRCLE);
		// Each page's internal name, such as "stro", is given separately from its visible title.
		createContentPage(information, "Social Trade Organisation", "stro", CONTENT_ROOT + "menu-information-stro.html");
		createContentPage(information, "Features overview", "features", CONTENT_ROOT + "menu-information-features.html");
		// The saved item is kept so its visibility can be changed on the returned entity.
		MenuItem invest = createContentPage(information, "Invest in Alnovel", "invest", CONTENT_ROOT + "menu-information-invest.html");
		invest.setVisibility(ContentItemVisibility.GUESTS);
		createContentPage(information, "Download", "download", CONTENT_ROOT + "menu-information-download.html");

		// Mobile banking menu
		MenuGroup mobileBanking = createMenuGroup("Mobile banking", SvgIcon.PHONE);
		// The mobile banking group and its three pages follow the same pattern as the information
		// group.
		mobileBanking.setVisibility(ContentItemVisibility.GUESTS);
		createContentPage(mobileBanking, "SMS banking", "sms", CONTENT_ROOT + "menu-mobile-sms.html");
		createContentPage(mobileBanking, "IVR (voice operations) module", "ivr", CONTENT_ROOT + "menu-mobile-ivr.html");
		createContentPage(mobileBanking, "Smart phone application", "mobileApp", CONTENT_ROOT + "menu-mobile-app.html");
	}

	/**
	 * Global configuration first, then the two networks, then the global contents and menus, which
	 * read globalDefaultConfig again.
	 */
	private void createGlobalData() {
		createGlobalConfigurations();
		createNetworks();
		createGlobalContent();
	}

	/**
	 * A single England group set named London. Its id is needed before createGroupsInEngland.
	 */
	private void createGroupSetsInEngland() {
		GroupSetDTO england = (GroupSetDTO) groupService.toDTO(new GroupSet());
		england.setName("London");
		londonGroupSet = (GroupSet) save(groupService, england);
	}

	/**
	 * A single Spain group set named Madrid, needed by createGroupsInSpain.
	 */
	private void createGroupSetsInSpain() {
		GroupSetDTO spain = (GroupSetDTO) groupService.toDTO(new GroupSet());
		spain.setName("Madrid");
		madridGroupSet = (GroupSet) save(groupService, spain);
	}

	/**
	 * Creates two member groups and a broker group inside the London group set, and an admin group
	 * outside any set. The member groups get a display name and description for when they are
	 * offered as initial groups.
	 */
	private void createGroupsInEngland() {
		// One VO is shared by all three user groups, because they all go in the same set.
		GroupSetVO englandGroupSetVO = new GroupSetVO(londonGroupSet.getId());

		// Members
		MemberGroupDTO consumers = (MemberGroupDTO) groupService.toDTO(new MemberGroup());
		consumers.setName("Consumers");
		consumers.setGroupSet(englandGroupSetVO);
		consumers.setInitialGroupDisplayName("English consumer");
		consumers.setInitialGroupDescription("Consumers in England");
		// The save result is cast to UserGroup because configurations and products treat member
		// and broker groups alike.
		consumersGroup = (UserGroup) save(groupService, consumers);

		MemberGroupDTO business = (MemberGroupDTO) groupService.toDTO(new MemberGroup());
		business.setName("Business");
		business.setGroupSet(englandGroupSetVO);
		business.setInitialGroupDisplayName("English business");
		business.setInitialGroupDescription("Businesses in England");
		businessGroup = (UserGroup) save(groupService, business);

		// Brokers
		BrokerGroupDTO brokers = (BrokerGroupDTO) groupService.toDTO(new BrokerGroup());
		brokers.setName("Brokers");
		brokers.setGroupSet(englandGroupSetVO);
		// The broker group has no initial-group texts. The configuration's POSSIBLE_INITIAL_GROUPS
		// lists only the two member groups.
		brokersGroup = (UserGroup) save(groupService, brokers);

		// Admins
		AdminGroupDTO englandAdmins = (AdminGroupDTO) groupService.toDTO(new AdminGroup());
		englandAdmins.setName("England local admins");
		// Local admin group. Its admin product is edited in createProductsInEngland, and
		// englandLocalAdmin is registered into it.
		englandLocalAdminsGroup = (AdminGroup) save(groupService, englandAdmins);
	}

	/**
	 * One member group in the Madrid set, and a Spain local admin group.
	 */
	private void createGroupsInSpain() {
		GroupSetVO spainGroupSetVO = new GroupSetVO(madridGroupSet.getId());

		MemberGroupDTO usuarios = (MemberGroupDTO) groupService.toDTO(new MemberGroup());
		usuarios.setName("Usuarios");
		usuarios.setGroupSet(spainGroupSetVO);
		usuarios.setInitialGroupDisplayName("Usuario español");
		usuarios.setInitialGroupDescription("Usuarios en España");
		usuariosGroup = (UserGroup) save(groupService, usuarios);

		// Admins
		AdminGroupDTO spainAdmins = (AdminGroupDTO) groupService.toDTO(new AdminGroup());
		spainAdmins.setName("Administradores locales");
		spainLocalAdminsGroup = (AdminGroup) save(groupService, spainAdmins);
	}

	/**
	 * Changes the current license key
	 */
	private void createLicenseDetails() {
		// Generates a new key, serializes a development license stamped with the current time to
		// JSON, and stores both the key and the encrypted JSON on the application row. Any
		// previous key and license data are replaced.
		byte[] key = CipherHelper.newKey();
		LicenseDetails details = new LicenseDetails();
		details.setDate(new Date());
		details.setLicenseRootType(LicenseRootType.DEVELOPMENT);

		String json;
		try {
			json = jsonConverter.writeValueAsString(details);
		} catch (Exception e) {
			// Any failure during serialization becomes an IllegalStateException with a fixed
			// message.
			throw new IllegalStateException("Error getting the license string representation");
		}

		QApplication qApplication = QApplication.application;
		// singleResult expects a single Application row to exist.
		Application application = from(qApplication).singleResult(qApplication);
		application.setLicenseKey(key);
		application.setLicenseData(CipherHelper.encrypt(key, json));
		// Flushed right away so the new license values are written before the rest of the
		// population runs.
		entityManagerHandler.flush();
	}

	/**
	 * Creates a horizontal menu group visible to all in the global default configuration.
	 * getDataForNew supplies the defaults for the GROUP nature, and the name and SVG icon are then
	 * set.
	 */
	private MenuGroup createMenuGroup(String name, SvgIcon icon) {
		MenuEntryDataParams params = new MenuEntryDataParams();
		params.setNature(MenuEntryNature.GROUP);
		params.setConfiguration(new ConfigurationVO(globalDefaultConfig.getId()));

		MenuGroupDTO dto = (MenuGroupDTO) menuEntryService.getDataForNew(params).getDto();
		// The configuration is set on the DTO as well as in the request parameters.
		dto.setConfiguration(new ConfigurationVO(globalDefaultConfig.getId()));
		dto.setName(name);
		dto.setPosition(MenuGroupPosition.HORIZONTAL_MENU);
		dto.setVisibility(ContentItemVisibility.ALL);
		// Stores the icon's SVG markup from the enum constant, not the constant itself.
		dto.setSvgIcon(icon.icon());

		return (MenuGroup) save(menuEntryService, dto);
	}

	/**
	 * Creates three categories and then saves their display order. The list order support, loan
	 * request, commercial defines that order.
	 */
	private void createMessageCategoriesInEngland() {
		MessageCategoryDTO support = messageCategoryService.toDTO(new MessageCategory());
		support.setName("Support");
		supportMsgCat = save(messageCategoryService, support);

		MessageCategoryDTO loanRequest = messageCategoryService.toDTO(new MessageCategory());
		loanRequest.setName("Loan request");
		loanRequestMsgCat = save(messageCategoryService, loanRequest);

		MessageCategoryDTO commercial = messageCategoryService.toDTO(new MessageCategory());
		commercial.setName("Commercial contact");
		commercialMsgCat = save(messageCategoryService, commercial);

		// saveOrder receives the ids in the order of this list.
		messageCategoryService.saveOrder(BaseEntity.getIds(asList(supportMsgCat, loanRequestMsgCat, commercialMsgCat)));
	}

	/**
	 * Creates the England and Spain networks. England is flagged as the default network and Spain
	 * is not. Each network's administrator group is read from the saved entity, so those groups
	 * are created as part of saving the network.
	 */
	private void createNetworks() {
		// Create first the England network
		NetworkDTO england = new NetworkDTO();
		england.setInternalName("england");
		england.setName("England");
		england.setEnabled(true);
		// Only England is marked as the default network.
		england.setDefaultNetwork(true);
		englandNetwork = save(networkService, england);
		englandNetworkAdminsGroup = englandNetwork.getAdministrators();

		// Now the Spain network
		NetworkDTO spain = new NetworkDTO();
		spain.setInternalName("spain");
		spain.setName("Spain");
		spain.setEnabled(true);
		spainNetwork = save(networkService, spain);
		spainNetworkAdminsGroup = spainNetwork.getAdministrators();
	}
	
	/**
	 * Builds an enabled payment type between two account types. It allows scheduled payments up to
	 * 36 installments with maturity ALWAYS, and notifies the receiver. When no channels are
	 * passed, the main channel alone is used, so ("X", a, b) gets {main} and ("X", a, b, main, ws,
	 * mobile) gets all three.
	 */
	private PaymentTransferType createPaymentTT(String name, AccountType from, AccountType to, Channel... channels) {
		// The varargs array is empty rather than null when callers pass no channels, so checking
		// the length is enough.
		if (channels.length == 0) {
			channels = new Channel[] {mainChannel};
		}
		// The direction comes from the two account types, for example system to user or user to
		// user, so callers never set it themselves.
		final TransferTypeDirection direction = transferTypeService.resolveDirection(from, to);

		// The DTO comes from a new entity so that unset options keep the service defaults.
		final PaymentTransferTypeDTO tt = (PaymentTransferTypeDTO) transferTypeService.toDTO(new PaymentTransferType());
		tt.setName(name);
		tt.setFrom(new AccountTypeVO(from.getId()));
		tt.setTo(new AccountTypeVO(to.getId()));
		tt.setNotifyPaymentReceived(true);
		tt.setDirection(direction);
		tt.setEnabled(true);
		// Channels are converted to VOs as a set, so a channel passed twice counts once.
		tt.setChannels(conversionHandler.convertSet(ChannelVO.class, asSet(channels)));
		tt.setAllowsScheduledPayments(true);
		tt.setMaxInstallments(36);
		tt.setMaturityPolicy(MaturityPolicy.ALWAYS);
		tt.setDescriptionAvailability(Availability.OPTIONAL);

		return (PaymentTransferType) save(transferTypeService, tt);
	}

	/**
	 * Creates the England broker and member products and then rewrites the admin products of the
	 * network admin and local admin groups. It reads almost every England field set earlier:
	 * groups, custom fields, message and document categories, image category, account types,
	 * transfer types, filters and London. The products are saved here but assigned to groups in
	 * associateProductsToGroupsInEngland.
	 */
	private void createProductsInEngland() {
		// Brokers
		BrokerProductDTO brokers = (BrokerProductDTO) productService.toDTO(new BrokerProduct());
		brokers.setName("Brokers");
		// Brokers may register users only into the business and consumer groups.
		brokers.setUserRegistrationGroups(asSet(new UserGroupVO(businessGroup.getId()), new UserGroupVO(consumersGroup.getId())));
		setPasswordActions(brokers.getUserPasswordActions(), true);
		brokers.setUserDocuments(ViewManageOperation.MANAGE);
		brokers.setUserChannelsAccess(ViewManageOperation.MANAGE);
		// The first argument is null, so a new list is built. The flag is true for brokers, which
		// are managers, and false for the member products below.
		brokers.setUserProfileFields(createProductUserProfileFields(null, true, urlField, birthdayField, genderField, companyUrlField, businessSectorField));
		brokers.setManageReferences(true);
		brokers.setBrokerMessages(EnumSet.allOf(BrokerMessagesOperation.class));
		brokers.setMaxMessageRecipients(30);
		brokers.setMaxLandlinePhones(2);
		brokers.setMaxMobilePhones(5);
		brokers.setMaxAddresses(3);
		// Sets the dashboard actions shown to users of this product.
		setDashboardActions(brokers, DashboardAction.SEARCH_USERS, DashboardAction.REGISTER_USER);
		brokersProduct = (BrokerProduct) save(productService, brokers);

		// England
		MemberProductDTO england = (MemberProductDTO) productService.toDTO(new MemberProduct());
		england.setUserGroupAccessibility(UserGroupAccessibility.SPECIFIC);
		// The accessible groups are given as the London group set, not individual groups.
		england.setAccessibleUserGroups(Sets.newHashSet(new BasicGroupVO(londonGroupSet.getId())));
		england.setName("England");
		// Starts from the basic profile fields only, with no custom fields added.
		england.setMyProfileFields(createProductMyBasicProfileFields());
		england.setSearchUsersOnGroups(UserGroupAccessibility.ALL);
		england.setViewProfileOnGroups(UserGroupAccessibility.ALL);
		england.setUserDirectoryOnGroups(UserGroupAccessibility.SPECIFIC);
		england.setGroupsForUserDirectory(asSet(new BasicGroupVO(businessGroup.getId())));
		england.setAdInterests(true);
		england.setDocumentCategoryView(Collections.singleton(new DocumentCategoryVO(englandDocCat.getId())));
		england.setMyReferences(EnumSet.allOf(MyReferencesOperation.class));
		england.setMaxLandlinePhones(1);
		england.setMaxMobilePhones(1);
		england.setMaxAddresses(1);
		england.setMaxCustomImages(10);
		england.setUserProfileFields(createProductUserProfileFields(null, false, urlField, companyUrlField, businessSectorField));
		setPasswordActions(england.getPasswordActions(), true);
		// The login password is set at registration for users of this product.
		setAtRegistration(england, loginPassword);
        england.setMyChannelsAccessEnable(true);
		setDashboardActions(england, DashboardAction.SEARCH_USERS, DashboardAction.SEARCH_ADS);
        // Only the two listed notification types are enabled.
        england.setNotifications(createProductNotifications(PersonalNotificationType.PASSWORD_STATUS_CHANGED, MarketplaceBuyerNotificationType.AD_INTEREST_NOTIFICATION));
		englandProduct = (MemberProduct) save(productService, england);

		// Business
		MemberProductDTO business = (MemberProductDTO) productService.toDTO(new MemberProduct());
		business.setName("Business");
		List<ProductMyProfileFieldDTO> myProfileFields;
		// The same local variable is reused for each product's list. Each product gets its own new
		// ArrayList, so the lists are not shared.
		business.setMyProfileFields(myProfileFields = new ArrayList<>());
		myProfileFields.add(createProductMyProfileField(businessSectorField, true, true, false, true, true));
		myProfileFields.add(createProductMyProfileField(hiddenInfoField, true, false, false, false, false));
		myProfileFields.add(createProductMyProfileField(companyUrlField, true, true, true, true, true));
		business.setMaxCustomImages(50);
		business.setMaxProfileImages(10);
		business.setMaxLandlinePhones(5);
		business.setMaxMobilePhones(5);
		business.setMaxAddresses(5);
		business.setMaxContactInfos(5);
		business.setUserProfileFields(createProductUserProfileFields(null, false, urlField, companyUrlField, businessSectorField));
		business.setMaxMessageRecipients(5);
		business.setMyAdsEnable(true);
		business.setMyAdsManage(true);
		business.setMyMessages(EnumSet.allOf(MyMessagesOperation.class));
		business.setMaxMessageRecipients(10);
		// Business users may send to admins in all three categories. Consumers, below, get only
		// support and loan request.
		business.setSendMessagesToAdmin(conversionHandler.convertSet(MessageCategoryVO.class, asSet(supportMsgCat, loanRequestMsgCat, commercialMsgCat)));
		business.setUserWebShopView(true);
		business.setAdInterests(true);
		businessProduct = (MemberProduct) save(productService, business);

		// Consumer
		MemberProductDTO consumer = (MemberProductDTO) productService.toDTO(new MemberProduct());
		consumer.setName("Consumer");
		// A new list again, so the consumer fields do not end up on the business product.
		consumer.setMyProfileFields(myProfileFields = new ArrayList<>());
		myProfileFields.add(createProductMyProfileField(birthdayField, true, true, true, true, true));
		myProfileFields.add(createProductMyProfileField(genderField, true, true, true, true, true));
		myProfileFields.add(createProductMyProfileField(urlField, true, true, true, true, true));
		consumer.setMaxProfileImages(3);
		consumer.setMaxMessageRecipients(3);
		consumer.setMyMessages(EnumSet.allOf(MyMessagesOperation.class));
		consumer.setMaxMessageRecipients(1);
		consumer.setUserAdsView(true);
		consumer.setUserProfileFields(createProductUserProfileFields(null, false, urlField, companyUrlField, businessSectorField));
		consumer.setUserWebShopView(true);
		consumer.setAdInterests(true);
		consumer.setSendMessagesToAdmin(conversionHandler.convertSet(MessageCategoryVO.class, asSet(supportMsgCat, loanRequestMsgCat)));
		consumerProduct = (MemberProduct) save(productService, consumer);

		// Unit account
		MemberProductDTO unitAccount = (MemberProductDTO) productService.toDTO(new MemberProduct());
		unitAccount.setName("Unit account");
		// Units account product. It is tied to the England user type and may use the trade
		// transfer type between users and the two user-to-system types.
		unitAccount.setUserAccount(new AccountTypeWithCurrencyVO(englandUserType.getId()));
		unitAccount.setAccountAccessibility(AccountAccessibility.ALWAYS);
		unitAccount.setUserPayments(asSet(new TransferTypeVO(englandTradeTransferTT.getId())));
		unitAccount.setUserProfileFields(createProductUserProfileFields(null, false, urlField, companyUrlField, businessSectorField));
		// System payments allowed: to community and to debit in units.
		unitAccount.setSystemPayments(asSet(new TransferTypeVO(englandUserToCommunityTT.getId()), new TransferTypeVO(englandUserToDebitTT.getId())));
		unitAccount.setMyScheduledPayments(EnumSet.allOf(ScheduledPaymentsOperation.class));
		unitAccount.setMyTransactionFeedbacks(EnumSet.allOf(MyReferencesOperation.class));
		setDashboardActions(unitAccount, DashboardAction.ACCOUNT_INFO, DashboardAction.PAYMENT_USER_TO_USER);
		unitAccountProduct = (MemberProduct) save(productService, unitAccount);

		// Euro account
		MemberProductDTO euroAccount = (MemberProductDTO) productService.toDTO(new MemberProduct());
		euroAccount.setName("Euro account");
		// Euro account product. It mirrors the units product with euro types, but has a single
		// system payment type.
		euroAccount.setUserAccount(new AccountTypeWithCurrencyVO(userEurosType.getId()));
		euroAccount.setAccountAccessibility(AccountAccessibility.ALWAYS);
		euroAccount.setUserProfileFields(createProductUserProfileFields(null, false, urlField, companyUrlField, businessSectorField));
		euroAccount.setUserPayments(asSet(new TransferTypeVO(tradeTransferEuros.getId())));
		euroAccount.setSystemPayments(asSet(new TransferTypeVO(userToDebitEuros.getId())));
		euroAccount.setMyScheduledPayments(EnumSet.allOf(ScheduledPaymentsOperation.class));
		euroAccount.setMyTransactionFeedbacks(EnumSet.allOf(MyReferencesOperation.class));
		setDashboardActions(euroAccount, DashboardAction.ACCOUNT_INFO, DashboardAction.PAYMENT_USER_TO_USER);
		euroAccountProduct = (MemberProduct) save(productService, euroAccount);

		// Ads module
		MemberProductDTO advertisements = (MemberProductDTO) productService.toDTO(new MemberProduct());
		advertisements.setName("Advertisements");
		// Ads default to 3 months of publication, with a maximum of 6.
		advertisements.setDefaultAdPublicationTime(ModelHelper.timeInterval(3, TimeField.MONTHS));
		advertisements.setMaxAdPublicationTime(ModelHelper.timeInterval(6, TimeField.MONTHS));
		advertisements.setUserAdsView(true);
		advertisements.setMyAdsEnable(true);
		advertisements.setMyAdsManage(true);
		advertisements.setUserProfileFields(createProductUserProfileFields(null, false, urlField, companyUrlField, businessSectorField));
		advertisements.setMaxAdImages(3);
		advertisements.setMaxAds(10);
		advertisements.setMaxAdDescriptionSize(2000);
		setDashboardActions(advertisements, DashboardAction.PLACE_AD);
		advertisementsProduct = (MemberProduct) save(productService, advertisements);

		// Web shop
		MemberProductDTO webshop = (MemberProductDTO) productService.toDTO(new MemberProduct());
		webshop.setName("Webshop");
		webshop.setDefaultAdPublicationTime(ModelHelper.timeInterval(3, TimeField.MONTHS));
		webshop.setUserWebShopView(true);
		webshop.setMyWebShopEnable(true);
		webshop.setMyWebShopManage(true);
		webshop.setMyWebShopQuestionsEnable(true);
		webshop.setUserProfileFields(createProductUserProfileFields(null, false, urlField, companyUrlField, businessSectorField));
		webshop.setMaxAdImages(8);
		webshop.setMaxAds(30);
		webshop.setMaxAdDescriptionSize(5000);
		setDashboardActions(webshop, DashboardAction.PLACE_WEBSHOP_AD);
		// Every seller notification type is enabled by listing all enum values.
		webshop.setNotifications(createProductNotifications(Arrays.asList(MarketplaceSellerNotificationType.values())));
		webshopProduct = (MemberProduct) save(productService, webshop);

		// England network admins
		AdminProductDTO networkAdmins = (AdminProductDTO) productService.toDTO(englandNetworkAdminsGroup.getAdminProduct());
		// Translation rights cover every language the language service lists.
		networkAdmins.setApplicationTranslation(conversionHandler.convertSet(LanguageVO.class, languageService.listAll()));
		// Every system image category existing at this point is granted. Manage reuses the same
		// set as view.
		networkAdmins.setSystemImageCategoriesView(asSet(systemImageCategoryService.list()));
		networkAdmins.setSystemImageCategoriesManage(networkAdmins.getSystemImageCategoriesView());
		networkAdmins.setDocumentCategoryView(asSet(documentCategoryService.list()));
		networkAdmins.setDocumentCategoryManage(networkAdmins.getDocumentCategoryView());
		// Grants every message category for sending from the system. The view and manage rights
		// for messages sent to the system then reuse that set.
		setMessageCategories(networkAdmins);
		networkAdmins.setViewMessagesSentToSysWithCat(networkAdmins.getSendMessagesFromSysWithCat());
		networkAdmins.setManageMessagesSentToSysWithCat(networkAdmins.getSendMessagesFromSysWithCat());
		// Network admins may use the euro debit and units debit system accounts.
		networkAdmins.setSystemAccounts(conversionHandler.convertSet(AccountTypeVO.class, asSet(debitEurosType, englandDebitType)));
		networkAdmins.setUserProfileFields(createProductUserProfileFields(networkAdmins.getUserProfileFields(), true, urlField, companyUrlField, businessSectorField, hiddenInfoField, genderField, birthdayField));
		networkAdmins.setSystemTransferFilters(conversionHandler.convertSet(TransferFilterWithAccountTypeVO.class, asSet(englandDebitToSystemFilter, englandDebitToUserFilter, englandCommunityToSystemFilter, englandCommunityToUserFilter, debitEuroToUserFilter)));
		networkAdmins.setSystemToSystemPayments(conversionHandler.convertSet(TransferTypeVO.class, asSet(englandDebitToCommunityTT, englandCommunityToDebitTT)));
		networkAdmins.setSystemToUserPayments(conversionHandler.convertSet(TransferTypeVO.class, asSet(englandDebitToUserTT, debitToUserEuros)));
		networkAdmins.setUserPaymentsAsUser(conversionHandler.convertSet(TransferTypeVO.class, asSet(englandTradeTransferTT)));
		networkAdmins.setSystemPaymentsAsUser(conversionHandler.convertSet(TransferTypeVO.class, asSet(englandUserToDebitTT)));
		networkAdmins.setUserAccountsAccess(conversionHandler.convertSet(AccountTypeVO.class, asSet(englandUserType, userEurosType)));
		// Covers every member and broker product listed at this point, which includes the ones
		// saved above in this method.
		networkAdmins.setManageIndividualProducts(conversionHandler.convertSet(ProductVO.class, productService.listByRoles(Arrays.asList(Role.MEMBER, Role.BROKER))));
		networkAdmins.setSystemImageCategoriesView(asSet(systemImageCategoryService.list()));
        networkAdmins.setSystemImageCategoriesManage(networkAdmins.getSystemImageCategoriesView());
        networkAdmins.setUserChannelsAccess(ViewManageOperation.MANAGE);
        networkAdmins.setOidcClients(ViewManageOperation.MANAGE);
		save(productService, networkAdmins);

		// England local admins
		AdminProductDTO localAdmins = (AdminProductDTO) productService.toDTO(englandLocalAdminsGroup.getAdminProduct());
		localAdmins.setUserGroupAccessibility(UserGroupAccessibility.ALL);
		localAdmins.setApplicationTranslation(asSet(new LanguageVO(english.getId())));
		localAdmins.setSystemImageCategoriesView(asSet(new SystemImageCategoryVO(englandImgCat.getId())));
		localAdmins.setSystemImageCategoriesManage(localAdmins.getSystemImageCategoriesView());
		localAdmins.setDocumentCategoryView(asSet(new DocumentCategoryVO(englandDocCat.getId())));
		localAdmins.setDocumentCategoryManage(localAdmins.getDocumentCategoryView());
		localAdmins.setUserWebShopSettings(ViewManageOperation.MANAGE);
		localAdmins.setUserWebShopSales(true);
		localAdmins.setUserWebShopPurchases(true);
		localAdmins.setUserAlerts(ViewManageOperation.MANAGE);
		// Starts from the product's existing profile field list and adds the England fields to it,
		// with manager semantics.
		localAdmins.setUserProfileFields(createProductUserProfileFields(localAdmins.getUserProfileFields(), true, urlField, companyUrlField, businessSectorField, hiddenInfoField, genderField, birthdayField));
		localAdmins.setSystemScheduledPayments(EnumSet.allOf(ScheduledPaymentsOperation.class));
		// Local admins send in the three England categories, and the next two lines reuse that set
		// for messages sent to the system.
		localAdmins.setSendMessagesFromSysWithCat(conversionHandler.convertSet(MessageCategoryVO.class, asSet(supportMsgCat, loanRequestMsgCat, commercialMsgCat)));
		localAdmins.setMaxMessageRecipients(10);
		localAdmins.setViewMessagesSentToSysWithCat(localAdmins.getSendMessagesFromSysWithCat());
		localAdmins.setManageMessagesSentToSysWithCat(localAdmins.getSendMessagesFromSysWithCat());
		localAdmins.setSendMessagesToGroups(true);
		localAdmins.setSystemAccounts(conversionHandler.convertSet(AccountTypeVO.class, asSet(debitEurosType, englandDebitType)));
		localAdmins.setSystemTransferFilters(conversionHandler.convertSet(TransferFilterWithAccountTypeVO.class, asSet(englandDebitToSystemFilter, englandDebitToUserFilter, englandCommunityToSystemFilter, englandCommunityToUserFilter, debitEuroToUserFilter)));
		localAdmins.setSystemToSystemPayments(conversionHandler.convertSet(TransferTypeVO.class, asSet(englandDebitToCommunityTT, englandCommunityToDebitTT)));
		localAdmins.setSystemToUserPayments(conversionHandler.convertSet(TransferTypeVO.class, asSet(englandDebitToUserTT, debitToUserEuros)));
		localAdmins.setUserAccountsAccess(conversionHandler.convertSet(AccountTypeVO.class, asSet(englandUserType, userEurosType)));
		localAdmins.setUserBalanceLimit(ViewManageOperation.MANAGE);
		localAdmins.setUserRegistration(true);
		localAdmins.setPendingUsers(ViewManageOperation.MANAGE);
		localAdmins.setConnectedUsers(ViewManageOperation.MANAGE);
		localAdmins.setUserContactInfoManage(true);
		localAdmins.setUserDocuments(ViewManageOperation.MANAGE);
		localAdmins.setUserBrokers(ViewManageOperation.MANAGE);
		localAdmins.setUserChannelsAccess(ViewManageOperation.MANAGE);
		setPasswordActions(localAdmins.getUserPasswordActions(), true);
		setDashboardActions(localAdmins, DashboardAction.ACCOUNT_INFO_SYSTEM, DashboardAction.REGISTER_USER, DashboardAction.SEARCH_ADS, DashboardAction.SEARCH_USERS);
		// Local admins may change only the London configuration.
		localAdmins.setManageSpecificConfigurations(conversionHandler.convertSet(ConfigurationVO.class, asSet(londonConfig)));
		save(productService, localAdmins);
	}

	/**
	 * Similar to createProductsInEngland, but with own values for Spain
	 */
	private void createProductsInSpain() {
		// Member
		MemberProductDTO spain = (MemberProductDTO) productService.toDTO(new MemberProduct());
		// Builds the single Spain member product, which carries the account, fee, payment and
		// profile settings together. After it, the Spain network and local admin products are
		// edited. This relies on spanish, the Spain entities and supportMsgCat from the England
		// run.
		spain.setUserGroupAccessibility(UserGroupAccessibility.OWN_GROUP_SET);
		spain.setName("Spain");
		spain.setSearchUsersOnGroups(UserGroupAccessibility.ALL);
		spain.setViewProfileOnGroups(UserGroupAccessibility.ALL);
		spain.setUserGroupAccessibility(UserGroupAccessibility.ALL);
		List<ProductMyProfileFieldDTO> myProfileFields;
		// The list starts with the basic profile fields, and the three Spain custom fields are
		// appended below.
		spain.setMyProfileFields(myProfileFields = createProductMyBasicProfileFields());
		spain.setMaxLandlinePhones(1);
		spain.setMaxMobilePhones(1);
		spain.setMaxAddresses(1);
		myProfileFields.add(createProductMyProfileField(spainBirthdayField, true, true, true, true, true));
		myProfileFields.add(createProductMyProfileField(spainGenderField, true, true, true, true, true));
		myProfileFields.add(createProductMyProfileField(spainUrlField, true, true, true, true, true));
		spain.setUserProfileFields(createProductUserProfileFields(null, false, spainBirthdayField, spainGenderField, spainUrlField));
		// Ties the member to the Spain units user type and attaches the Spain monthly fee.
		spain.setUserAccount(new AccountTypeWithCurrencyVO(spainUserType.getId()));
		spain.setAccountFees(Collections.singleton(new AccountFeeVO(spainUserToSystemFee.getId())));
		spain.setUserPayments(asSet(new TransferTypeVO(spainTradeTransferTT.getId())));
		spain.setDefaultAdPublicationTime(ModelHelper.timeInterval(1, TimeField.MONTHS));
		spain.setAccountAccessibility(AccountAccessibility.ALWAYS);
		spain.setMaxCustomImages(15);
		spain.setMaxProfileImages(10);
		// Same password setup as the England product.
		setPasswordActions(spain.getPasswordActions(), true);
		setAtRegistration(spain, loginPassword);
		spain.setUserProfileFields(createProductUserProfileFields(null, false, spainUrlField, spainCompanyUrlField, spainBusinessSectorField));
		spain.setMaxAdImages(2);
		spain.setMaxAds(5);
		spain.setMaxAdDescriptionSize(1000);
		spain.setAdInterests(true);
		spain.setDocumentCategoryView(asSet(new DocumentCategoryVO(spainDocCat.getId())));
		spain.setMaxMessageRecipients(1);
		spain.setFwdMessageToEmail(MyMessagesForwardOperation.ENABLED);
		spain.setMyScheduledPayments(EnumSet.allOf(ScheduledPaymentsOperation.class));
		spainProduct = (MemberProduct) save(productService, spain);

		// Spain network admins
		AdminProductDTO networkAdmins = (AdminProductDTO) productService.toDTO(spainNetworkAdminsGroup.getAdminProduct());
		networkAdmins.setApplicationTranslation(conversionHandler.convertSet(LanguageVO.class, languageService.listAll()));
		networkAdmins.setSystemImageCategoriesView(asSet(systemImageCategoryService.list()));
		networkAdmins.setSystemImageCategoriesManage(networkAdmins.getSystemImageCategoriesView());
		networkAdmins.setDocumentCategoryView(asSet(documentCategoryService.list()));
		networkAdmins.setDocumentCategoryManage(networkAdmins.getDocumentCategoryView());
		setMessageCategories(networkAdmins);
		// Starts from the product's existing profile field list and adds the six Spain fields.
		networkAdmins.setUserProfileFields(createProductUserProfileFields(networkAdmins.getUserProfileFields(), true, spainUrlField, spainCompanyUrlField, spainBusinessSectorField, spainGenderField, spainBirthdayField, spainHiddenInfoField));
		networkAdmins.setViewMessagesSentToSysWithCat(networkAdmins.getSendMessagesFromSysWithCat());
		networkAdmins.setManageMessagesSentToSysWithCat(networkAdmins.getSendMessagesFromSysWithCat());
		networkAdmins.setSystemAccounts(conversionHandler.convertSet(AccountTypeVO.class, asSet(spainDebitType)));
		networkAdmins.setSystemTransferFilters(conversionHandler.convertSet(TransferFilterWithAccountTypeVO.class, asSet(spainDebitToUserFilter)));
		networkAdmins.setSystemToUserPayments(conversionHandler.convertSet(TransferTypeVO.class, asSet(spainDebitToUserTT)));
		networkAdmins.setUserAccountsAccess(conversionHandler.convertSet(AccountTypeVO.class, asSet(spainUserType)));
		// Includes every member and broker product listed at this point, not only the Spain ones.
		networkAdmins.setManageIndividualProducts(conversionHandler.convertSet(ProductVO.class, productService.listByRoles(Arrays.asList(Role.MEMBER, Role.BROKER))));
		networkAdmins.setSystemImageCategoriesView(asSet(systemImageCategoryService.list()));
		networkAdmins.setSystemImageCategoriesManage(networkAdmins.getSystemImageCategoriesView());
		save(productService, networkAdmins);

		// Spain local admins
		AdminProductDTO localAdmins = (AdminProductDTO) productService.toDTO(spainLocalAdminsGroup.getAdminProduct());
		localAdmins.setUserGroupAccessibility(UserGroupAccessibility.ALL);
		localAdmins.setApplicationTranslation(asSet(new LanguageVO(spanish.getId())));
		localAdmins.setSystemImageCategoriesView(asSet(new SystemImageCategoryVO(spainImgCat.getId())));
		localAdmins.setSystemImageCategoriesManage(localAdmins.getSystemImageCategoriesView());
		localAdmins.setDocumentCategoryView(asSet(new DocumentCategoryVO(spainDocCat.getId())));
		localAdmins.setDocumentCategoryManage(localAdmins.getDocumentCategoryView());
		// Uses supportMsgCat, which was created in the England network run.
		localAdmins.setSendMessagesFromSysWithCat(asSet(new MessageCategoryVO(supportMsgCat.getId())));
		localAdmins.setMaxMessageRecipients(10);
		localAdmins.setUserProfileFields(createProductUserProfileFields(localAdmins.getUserProfileFields(), true, spainUrlField, spainCompanyUrlField, spainBusinessSectorField, spainGenderField, spainBirthdayField, spainHiddenInfoField));
		localAdmins.setViewMessagesSentToSysWithCat(localAdmins.getSendMessagesFromSysWithCat());
		localAdmins.setManageMessagesSentToSysWithCat(localAdmins.getSendMessagesFromSysWithCat());
		// Built as direct id VOs instead of converted sets. The result is equivalent sets of one
		// id each.
		localAdmins.setSystemAccounts(asSet(new AccountTypeVO(spainDebitType.getId())));
		localAdmins.setSystemTransferFilters(conversionHandler.convertSet(TransferFilterWithAccountTypeVO.class, asSet(spainDebitToUserFilter)));
		localAdmins.setSystemToUserPayments(asSet(new TransferTypeVO(spainDebitToUserTT.getId())));
		localAdmins.setUserAccountsAccess(asSet(new AccountTypeVO(spainUserType.getId())));
		setDashboardActions(localAdmins, DashboardAction.ACCOUNT_INFO_SYSTEM, DashboardAction.REGISTER_USER, DashboardAction.SEARCH_ADS, DashboardAction.SEARCH_USERS);
		// Spain local admins may change only the Madrid configuration.
		localAdmins.setManageSpecificConfigurations(conversionHandler.convertSet(ConfigurationVO.class, asSet(madridConfig)));
		save(productService, localAdmins);
	}

	/**
	 * Builds a script DTO of the given type from files under SCRIPTS_ROOT, one file per function
	 * of that type. Functions whose file is missing are skipped, and null is returned when no
	 * function file was found. For example, namePrefix "trazabilidad" gives the name
	 * "Trazabilidad: " followed by the translated type name, and the files are read from
	 * trace-<type>.<function>, all in lower case.
	 */
	private CustomScriptDTO createScript(String namePrefix, String filePrefix, ScriptType type, Set<CustomScriptVO> libs) {
		String name = translationHandler.message(type.getMessageKey());
		CustomScriptDTO script = customScriptService.toDTO(new CustomScript());
		// capitalize is applied after lowering, so "TRACE" and "trace" both become "Trace".
		script.setName(StringUtils.capitalize(namePrefix.toLowerCase()) + ": " + name);
		script.setType(type);
		script.setDependencies(libs);
		Map<String, String> functions = new HashMap<>();
		for (ScriptFunction func : getFunctions(type)) {
			// The boolean passed to loadGroovyScript is true. The code treats a null result as "no
			// file for this function".
			String code = loadGroovyScript(SCRIPTS_ROOT + filePrefix.toLowerCase() + "-" + type.name().toLowerCase() + "." + func.name().toLowerCase(), true);
			if (code != null) {
				// Keyed by the function's enum name and not the lower-cased file part.
				functions.put(func.name(), code);
			}
		}
		if (functions.isEmpty()) {
			// With no functions the script is not worth saving, so the caller sees null and skips
			// it.
			return null;
		}
		script.setFunctions(functions);
		return script;
	}

	/**
	 * Saves the library script first, if its files exist, and then one script per other type that
	 * has files. Each non-library script depends on the saved library, or on nothing when there is
	 * no library.
	 */
	private void createScripts(String namePrefix, String filePrefix) {
		// First create the library (if any)
		CustomScriptDTO libDto = createScript(namePrefix, filePrefix, ScriptType.LIBRARY, Collections.<CustomScriptVO> emptySet());
		CustomScript lib = null;
		if (libDto != null) {
			lib = save(customScriptService, libDto);
		}

		// And then the others
		Set<CustomScriptVO> libs = lib == null ? Collections.<CustomScriptVO> emptySet() : Collections.singleton(conversionHandler.convert(CustomScriptVO.class, lib));
		for (ScriptType type : ScriptType.values()) {
			// The library was already handled above, so it is skipped in the loop.
			if (type == ScriptType.LIBRARY) {
				continue;
			}
			CustomScriptDTO script = createScript(namePrefix, filePrefix, type, libs);
			if (script != null) {
				save(customScriptService, script);
			}
		}
	}

	/**
	 * England scripts are named with "Trace" and read from the trace files.
	 */
	private void createScriptsInEngland() {
		createScripts("trace", "trace");
	}

	/**
	 * Spain reads the same trace files, and only the display name prefix differs.
	 */
	private void createScriptsInSpain() {
		createScripts("trazabilidad", "trace");
	}

	/**
	 * England image category. Only the England local admin product grants it.
	 */
	private void createSystemImageCategoriesInEngland() {
		SystemImageCategoryDTO england = systemImageCategoryService.toDTO(new SystemImageCategory());
		england.setName("England system images");
		englandImgCat = save(systemImageCategoryService, england);
	}

	/**
	 * Spain image category, granted to the Spain local admin product.
	 */
	private void createSystemImageCategoriesInSpain() {
		SystemImageCategoryDTO spain = systemImageCategoryService.toDTO(new SystemImageCategory());
		spain.setName("Spain system images");
		spainImgCat = save(systemImageCategoryService, spain);
	}

	/**
	 * Creates a transfer filter with the given name, account type, and transfer types.
	 */
	private TransferFilter createTransferFilter(AccountType accountType, String name, TransferType... transferTypes) {
		// The transfer types are converted to a set of VOs, so passing a type twice stores it
		// once.
		TransferFilterDTO transferFilter = transferFilterService.toDTO(new TransferFilter());
		transferFilter.setName(name);
		transferFilter.setAccountType(new AccountTypeVO(accountType.getId()));
		transferFilter.setTransferTypes(conversionHandler.convertSet(TransferTypeVO.class, asSet(transferTypes)));
		return save(transferFilterService, transferFilter);
	}

	/**
	 * Creates two filters per account type: "System payments" and "User payments". A filter lists
	 * the transfer types shown for that account type, so one type can appear under several
	 * filters. Every transfer type must already exist, because its id is read here.
	 */
	private void createTransferFiltersInEngland() {
		// Euros
		debitEuroToUserFilter = createTransferFilter(debitEurosType, "User payments", debitToUserEuros, userToDebitEuros);
		userEuroToSystemFilter = createTransferFilter(userEurosType, "System payments", debitToUserEuros, userToDebitEuros);
		userEuroToUserFilter = createTransferFilter(userEurosType, "User payments", tradeTransferEuros);

		// Debit units
		englandDebitToSystemFilter = createTransferFilter(englandDebitType, "System payments", englandDebitToCommunityTT, englandCommunityToDebitTT);
		englandDebitToUserFilter = createTransferFilter(englandDebitType, "User payments", englandDebitToUserTT, englandUserToDebitTT);
		// Community units
		englandCommunityToSystemFilter = createTransferFilter(englandCommunityType, "System payments", englandDebitToCommunityTT, englandCommunityToDebitTT);
		// Community user payments include the two generated types, because those types credit the
		// community account.
		englandCommunityToUserFilter = createTransferFilter(englandCommunityType, "User payments", englandUserToCommunityTT, englandCommunityToUserTT, englandTradeFeeTT, englandContributionPaymentTT);
		// User units
		englandUserToSystemFilter = createTransferFilter(englandUserType, "System payments", englandUserToCommunityTT, englandUserToDebitTT, englandDebitToUserTT, englandCommunityToUserTT, englandTradeFeeTT, englandContributionPaymentTT);
		englandUserToUserFilter = createTransferFilter(englandUserType, "User payments", englandTradeTransferTT);
	}

	/**
	 * Spain has a debit filter and two user filters, using the Spanish filter names.
	 */
	private void createTransferFiltersInSpain() {
		// Debit units
		spainDebitToUserFilter = createTransferFilter(spainDebitType, "Pagos de usuarios", spainDebitToUserTT, spainUserToDebitTT);
		// User units
		spainUserToSystemFilter = createTransferFilter(spainUserType, "Pagos de sistema", spainUserToDebitTT, spainDebitToUserTT);
		spainUserToUserFilter = createTransferFilter(spainUserType, "Pagos de usuarios", spainTradeTransferTT);
	}

	/**
	 * Creates euro and unit payment types between each pair of account types, then two generated
	 * types from users to the community account. Three unit types are also opened to the web
	 * services and mobile channels, while the others use only the main channel.
	 */
	private void createTransferTypesInEngland() {
		// Euros
		debitToUserEuros = createPaymentTT("Debit to User Euros", debitEurosType, userEurosType);
		userToDebitEuros = createPaymentTT("User to Debit Euros", userEurosType, debitEurosType);
		tradeTransferEuros = createPaymentTT("Trade transfer Euros", userEurosType, userEurosType);

		// Units
		englandDebitToCommunityTT = createPaymentTT("Debit to Community Units", englandDebitType, englandCommunityType);
		englandCommunityToDebitTT = createPaymentTT("Community to Debit Units", englandCommunityType, englandDebitType);
		// This is one of the three types that allow the main, web services and mobile channels.
		englandDebitToUserTT = createPaymentTT("Debit to User Units", englandDebitType, englandUserType, mainChannel, webServicesChannel, mobileChannel);
		englandCommunityToUserTT = createPaymentTT("Community to User Units", englandCommunityType, englandUserType);
		englandUserToDebitTT = createPaymentTT("User to Debit Units", englandUserType, englandDebitType, mainChannel, webServicesChannel, mobileChannel);
		englandUserToCommunityTT = createPaymentTT("User to Community Units", englandUserType, englandCommunityType);
		englandTradeTransferTT = createPaymentTT("Trade transfer Units", englandUserType, englandUserType, mainChannel, webServicesChannel, mobileChannel);
		// The generated types share source and target and differ only by name.
		englandTradeFeeTT = createGeneratedTT("Trade fee Units", englandUserType, englandCommunityType);
		englandContributionPaymentTT = createGeneratedTT("Contribution payment Units", englandUserType, englandCommunityType);
	}

	/**
	 * Spain has three payment types, all on the main channel only.
	 */
	private void createTransferTypesInSpain() {
		spainDebitToUserTT = createPaymentTT("Débito a usuario en unidades", spainDebitType, spainUserType);
		spainUserToDebitTT = createPaymentTT("Usuario a débito en unidades", spainUserType, spainDebitType);
		spainTradeTransferTT = createPaymentTT("Pago entre usuarios en unidades", spainUserType, spainUserType);
	}

	private User createUser(String username, String name, Group group) {
		UserRegistrationDTO dto = new UserRegistrationDTO();
		dto.setGroup(new GroupVO(group.getId()));
		dto.setUsername(username);
		dto.setName(name);
		dto.setEmail(username + "@email.com");
		PasswordRegistrationDTO passwordDto = new PasswordRegistrationDTO();
		// The password is assigned and confirmed with the same value, so the registration never
		// asks for it again.
		passwordDto.setAssign(true);
		passwordDto.setValue("1234");
		passwordDto.setType(new PasswordTypeVO(loginPassword.getId()));
		passwordDto.setConfirmationValue(passwordDto.getValue());
		dto.setPasswords(Arrays.asList(passwordDto));
		// The activation email is skipped, so registration does not depend on sending mail.
		dto.setSkipActivationEmail(true);

		// Set the custom field values
		List<UserCustomFieldValueDTO> customValues = new ArrayList<UserCustomFieldValueDTO>();
		dto.setCustomValues(customValues);
		// A transient User in the group is enough to ask which profile fields the group's products
		// enable, before the real user exists.
		User fakeUser = new User(group);
		List<ProfileField> profileFields = profileFieldHandler.getEnabledProfileFields(fakeUser);
		List<UserCustomField> customFields = profileFieldHandler.getCustomFields(profileFields);
		for (UserCustomField field : customFields) {
			UserCustomFieldValue fieldValue = new UserCustomFieldValue();
			fieldValue.setField(field);
			// setRandomValue is inherited. Each value is then converted to a DTO for the
			// registration request.
			setRandomValue(fieldValue);

			customValues.add(conversionHandler.convert(UserCustomFieldValueDTO.class, fieldValue));
		}
		try {
			final UserRegistrationResult result = userService.register(dto);
			// The result carries only a user VO, so the entity is loaded by id.
			User user = find(User.class, result.getUser().getId());
			// The transaction password is checked against the configuration resolved for the
			// registered user, which comes from the group's configuration.
			if (configurationHandler.getAccessor(user).getPasswords().contains(transactionPassword)) {
				// Set the transaction password when the user's configuration uses it
				passwordService.create(user, transactionPassword, "ABCD", PasswordStatus.ACTIVE);
			}
			return user;
		} catch (PasswordException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Creates six England user fields: two single selections with their possible values, a text
	 * area, a date and two URL fields. The internal names given here are what identify them,
	 * separately from the displayed names.
	 */
	private void createUserFieldsInEngland() {
		UserCustomFieldDTO businessSector = userCustomFieldService.toDTO(new UserCustomField());
		businessSector.setInternalName("businessSector");
		businessSector.setName("Business sector");
		businessSector.setControl(CustomFieldControl.SINGLE_SELECTION);
		businessSector.setType(CustomFieldType.SINGLE_SELECTION);
		businessSectorField = save(userCustomFieldService, businessSector);
		// Possible values are added only after the field is saved, because they refer to it.
		createPossibleValues(businessSectorField, UserCustomFieldPossibleValue.class, "Foods", "Health", "Technology", "Other");

		UserCustomFieldDTO hiddenInfo = userCustomFieldService.toDTO(new UserCustomField());
		hiddenInfo.setInternalName("hiddenInfo");
		hiddenInfo.setName("Hidden info");
		hiddenInfo.setControl(CustomFieldControl.TEXTAREA);
		hiddenInfo.setType(CustomFieldType.TEXT);
		// The hidden info text area gets TEXT value matching.
		hiddenInfo.setValueMatch(ValueMatch.TEXT);
		hiddenInfoField = save(userCustomFieldService, hiddenInfo);

		UserCustomFieldDTO companyUrl = userCustomFieldService.toDTO(new UserCustomField());
		companyUrl.setInternalName("companyURL");
		companyUrl.setName("Company website");
		companyUrl.setControl(CustomFieldControl.TEXT);
		companyUrl.setType(CustomFieldType.URL);
		companyUrl.setSize(CustomFieldSize.LARGE);
		companyUrlField = save(userCustomFieldService, companyUrl);

		UserCustomFieldDTO birthday = userCustomFieldService.toDTO(new UserCustomField());
		birthday.setInternalName("birthday");
		birthday.setName("Birthday");
		birthday.setControl(CustomFieldControl.TEXT);
		birthday.setType(CustomFieldType.DATE);
		birthdayField = save(userCustomFieldService, birthday);

		UserCustomFieldDTO gender = userCustomFieldService.toDTO(new UserCustomField());
		gender.setInternalName("gender");
		gender.setName("Gender");
		gender.setControl(CustomFieldControl.RADIO);
		gender.setType(CustomFieldType.SINGLE_SELECTION);
		genderField = save(userCustomFieldService, gender);
		createPossibleValues(genderField, UserCustomFieldPossibleValue.class, "Male", "Female");

		UserCustomFieldDTO url = userCustomFieldService.toDTO(new UserCustomField());
		url.setInternalName("personalURL");
		url.setName("Website");
		url.setControl(CustomFieldControl.TEXT);
		url.setSize(CustomFieldSize.LARGE);
		url.setType(CustomFieldType.URL);
		urlField = save(userCustomFieldService, url);
	}

	/**
	 * Spanish copies of the six user fields, created in the Spain network run and stored in the
	 * spain* fields.
	 */
	private void createUserFieldsInSpain() {
		UserCustomFieldDTO businessSector = userCustomFieldService.toDTO(new UserCustomField());
		businessSector.setInternalName("negocios");
		businessSector.setName("Negocios");
		businessSector.setControl(CustomFieldControl.SINGLE_SELECTION);
		businessSector.setType(CustomFieldType.SINGLE_SELECTION);
		spainBusinessSectorField = save(userCustomFieldService, businessSector);
		createPossibleValues(spainBusinessSectorField, UserCustomFieldPossibleValue.class, "Comidas", "Salud", "Tecnología", "Otros");

		UserCustomFieldDTO hiddenInfo = userCustomFieldService.toDTO(new UserCustomField());
		hiddenInfo.setInternalName("infoOculta");
		hiddenInfo.setName("Información oculta");
		hiddenInfo.setControl(CustomFieldControl.TEXTAREA);
		hiddenInfo.setType(CustomFieldType.TEXT);

		hiddenInfo.setValueMatch(ValueMatch.TEXT);
		spainHiddenInfoField = save(userCustomFieldService, hiddenInfo);

		UserCustomFieldDTO companyUrl = userCustomFieldService.toDTO(new UserCustomField());
		companyUrl.setInternalName("urlCorporativo");
		companyUrl.setName("Sitio web corporativo");
		companyUrl.setControl(CustomFieldControl.TEXT);
		companyUrl.setType(CustomFieldType.URL);
		companyUrl.setSize(CustomFieldSize.LARGE);
		spainCompanyUrlField = save(userCustomFieldService, companyUrl);

		UserCustomFieldDTO birthday = userCustomFieldService.toDTO(new UserCustomField());
		birthday.setInternalName("cumpleanos");
		birthday.setName("Fecha de cumpleaños");
		birthday.setControl(CustomFieldControl.TEXT);
		birthday.setType(CustomFieldType.DATE);
		spainBirthdayField = save(userCustomFieldService, birthday);

		UserCustomFieldDTO gender = userCustomFieldService.toDTO(new UserCustomField());
		gender.setInternalName("sexo");
		gender.setName("Sexo");
		gender.setControl(CustomFieldControl.RADIO);
		gender.setType(CustomFieldType.SINGLE_SELECTION);
		spainGenderField = save(userCustomFieldService, gender);
		createPossibleValues(spainGenderField, UserCustomFieldPossibleValue.class, "Masculino", "Femenino");

		UserCustomFieldDTO url = userCustomFieldService.toDTO(new UserCustomField());
		// The internal name is the same as the England personal URL field's. The two are saved in
		// separate network runs.
		url.setInternalName("personalURL");
		url.setName("Sitio web");
		url.setControl(CustomFieldControl.TEXT);
		url.setSize(CustomFieldSize.LARGE);
		url.setType(CustomFieldType.URL);
		spainUrlField = save(userCustomFieldService, url);
	}

	/**
	 * Registers two admins, two brokers, three consumers and three businesses. It then gives each
	 * consumer and business the same fixed address and links broker1 to c1 and b1 and broker2 to
	 * c2 and b2, leaving c3 and b3 without brokers.
	 */
	private void createUsersInEngland() {
		englandNetworkAdmin = createUser("ennetadm", "England Network Administrator", englandNetworkAdminsGroup);
		englandLocalAdmin = createUser("enlocaladm", "England Local Administrator", englandLocalAdminsGroup);
		broker1 = createUser("broker1", "Broker 1", brokersGroup);
		broker2 = createUser("broker2", "Broker 2", brokersGroup);
		c1 = createUser("c1", "Consumer 1", consumersGroup);
		c2 = createUser("c2", "Consumer 2", consumersGroup);
		c3 = createUser("c3", "Consumer 3", consumersGroup);
		b1 = createUser("b1", "Business 1", businessGroup);
		b2 = createUser("b2", "Business 2", businessGroup);
		b3 = createUser("b3", "Business 3", businessGroup);
		// The admins and brokers get no address.
		createAddress(c1);
		createAddress(c2);
		createAddress(c3);
		createAddress(b1);
		createAddress(b2);
		createAddress(b3);
		// createBrokering takes the broker first and the user second.
		createBrokering(broker1, c1);
		createBrokering(broker1, b1);
		createBrokering(broker2, c2);
		createBrokering(broker2, b2);
	}

	/**
	 * Two admins and two members for Spain, with no addresses or brokerings.
	 */
	private void createUsersInSpain() {
		spainNetworkAdmin = createUser("esnetadm", "Administrator de Red de España", spainNetworkAdminsGroup);
		spainLocalAdmin = createUser("eslocaladm", "Administrador Local de España", spainLocalAdminsGroup);
		usuario1 = createUser("usuario1", "Usuario 1", usuariosGroup);
		usuario2 = createUser("usuario2", "Usuario 2", usuariosGroup);
	}

	/**
	 * Picks the first language whose template is ES and stops. If none matches, spanish stays
	 * null.
	 */
	private void findSpanishLanguage() {
		for (final Language language : languageService.listAll()) {
			if (language.getTemplate() == BuiltinLanguage.ES) {
                spanish = language;
				break;
			}
		}
	}

	/**
	 * Calls the static values method of the type's function class through reflection, so each
	 * script type reports its own enum of functions.
	 */
	private ScriptFunction[] getFunctions(ScriptType type) {
		return MethodHelper.invoke(type.getFunctionClass(), "values");
	}

	/**
	 * Returns a new DTO of the given class when the configuration has no content of that kind yet.
	 * Otherwise it loads the stored content, so the changes made by createGlobalContent overwrite
	 * it.
	 */
	private <T extends BaseStaticContentDTO> T loadStaticContent(BaseStaticContent content, Class<T> clazz) {
		if (content == null) {
			return ClassHelper.instantiate(clazz);
		} else {
			return staticContentService.load(content.getId());
		}
	}

	/**
	 * Edits the global admin product so it can see all languages, image and document categories
	 * and message categories. It also grants the euro and unit debit accounts, the England system
	 * filters and the system-to-system unit payments. It runs between the two network runs, so it
	 * references England entities only.
	 */
	private void setGlobalAdminPermissions() {
		AdminProductDTO globalAdmins = (AdminProductDTO) productService.toDTO(globalAdminsGroup.getAdminProduct());
		globalAdmins.setApplicationTranslation(conversionHandler.convertSet(LanguageVO.class, languageService.listAll()));
		globalAdmins.setSystemImageCategoriesView(asSet(systemImageCategoryService.list()));
		globalAdmins.setSystemImageCategoriesManage(globalAdmins.getSystemImageCategoriesView());
		globalAdmins.setDocumentCategoryView(asSet(documentCategoryService.list()));
		globalAdmins.setDocumentCategoryManage(globalAdmins.getDocumentCategoryView());
		setMessageCategories(globalAdmins);
		globalAdmins.setViewMessagesSentToSysWithCat(globalAdmins.getSendMessagesFromSysWithCat());
		globalAdmins.setManageMessagesSentToSysWithCat(globalAdmins.getSendMessagesFromSysWithCat());
		// Only England account types are granted, because the Spain ones do not exist yet.
		globalAdmins.setSystemAccounts(conversionHandler.convertSet(AccountTypeVO.class, asSet(debitEurosType, englandDebitType)));
		globalAdmins.setSystemTransferFilters(conversionHandler.convertSet(TransferFilterWithAccountTypeVO.class, asSet(englandDebitToSystemFilter, englandDebitToUserFilter, englandCommunityToSystemFilter, englandCommunityToUserFilter, debitEuroToUserFilter)));
		globalAdmins.setSystemToSystemPayments(conversionHandler.convertSet(TransferTypeVO.class, asSet(englandDebitToCommunityTT, englandCommunityToDebitTT)));
		globalAdmins.setSystemImageCategoriesView(asSet(systemImageCategoryService.list()));
		globalAdmins.setSystemImageCategoriesManage(globalAdmins.getSystemImageCategoriesView());
		save(productService, globalAdmins);
	}

	/**
	 * Grants every existing message category for sending from the system. The recipient limit is 0
	 * when there are no categories and 10 otherwise. The global and network admin products use
	 * this.
	 */
	private void setMessageCategories(AdminProductDTO adminProduct) {
		// The categories listed here are those that exist when the method is called. This is why
		// the results differ depending on where it runs in populate.
		Set<MessageCategoryVO> categories = asSet(messageCategoryService.list());
		adminProduct.setSendMessagesFromSysWithCat(categories);
		if (isEmpty(categories)) {
			adminProduct.setMaxMessageRecipients(0);
		} else {
			adminProduct.setMaxMessageRecipients(10);
		}
	}
}
