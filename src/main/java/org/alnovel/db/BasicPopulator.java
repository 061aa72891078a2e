/*
 * populate must run first, inside a transaction, because it fills the protected fields that the
 * helpers and subclasses read. Plain rows such as channels, password types, languages and images
 * are persisted directly through the raw entity manager handler. The image category, configuration
 * and group instead go through their services, which take DTOs and return entities. The remaining
 * helpers either persist at once or only build DTOs and set fields on the objects passed in,
 * leaving their saving to the caller.
 */
package org.alnovel.db;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ThreadLocalRandom;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.querydsl.core.types.EntityPath;

import org.alnovel.entities.Application;
import org.alnovel.entities.BaseEntity;
import org.alnovel.entities.access.Channel;
import org.alnovel.entities.access.PasswordType;
import org.alnovel.entities.contentmanagement.SystemImage;
import org.alnovel.entities.contentmanagement.SystemImageCategory;
import org.alnovel.entities.system.ChannelConfiguration;
import org.alnovel.entities.system.Configuration;
import org.alnovel.entities.system.CustomField;
import org.alnovel.entities.system.CustomFieldPossibleValue;
import org.alnovel.entities.system.Language;
import org.alnovel.entities.system.QCustomFieldPossibleValue;
import org.alnovel.entities.users.AdminGroup;
import org.alnovel.entities.users.BasicGroup;
import org.alnovel.entities.users.Group;
import org.alnovel.entities.users.Product;
import org.alnovel.entities.users.UserCustomField;
import org.alnovel.entities.users.UserCustomFieldValue;
import org.alnovel.impl.CrudService;
import org.alnovel.impl.InvokerHandler;
import org.alnovel.impl.contentmanagement.StaticContentServiceLocal;
import org.alnovel.impl.contentmanagement.SystemImageCategoryServiceLocal;
import org.alnovel.impl.i18n.TranslationHandler;
import org.alnovel.impl.system.ConfigurationHandler;
import org.alnovel.impl.system.ConfigurationServiceLocal;
import org.alnovel.impl.system.LanguageServiceLocal;
import org.alnovel.impl.users.GroupServiceLocal;
import org.alnovel.impl.users.ProductServiceLocal;
import org.alnovel.impl.users.UserServiceLocal;
import org.alnovel.impl.utils.ConversionHandler;
import org.alnovel.impl.utils.persistence.EntityManagerHandler;
import org.alnovel.impl.utils.persistence.EntityQuery;
import org.alnovel.impl.utils.persistence.RawEntityManagerHandler;
import org.alnovel.model.access.PasswordException;
import org.alnovel.model.access.passwordtypes.DefaultPasswordType;
import org.alnovel.model.access.passwordtypes.PasswordTypeVO;
import org.alnovel.model.contentmanagement.imagecategories.SystemImageCategoryDTO;
import org.alnovel.model.messaging.notifications.MarketplaceBuyerNotificationType;
import org.alnovel.model.messaging.notifications.MarketplaceSellerNotificationType;
import org.alnovel.model.messaging.notifications.PersonalNotificationType;
import org.alnovel.model.system.channelconfigurations.UserChannelAccess;
import org.alnovel.model.system.configurations.ConfigurationDTO;
import org.alnovel.model.system.languages.BuiltinLanguage;
import org.alnovel.model.system.languages.LanguageVO;
import org.alnovel.model.users.dashboard.DashboardAction;
import org.alnovel.model.users.fields.UserCustomFieldVO;
import org.alnovel.model.users.groups.AdminGroupDTO;
import org.alnovel.model.users.groups.AdminGroupType;
import org.alnovel.model.users.groups.GroupVO;
import org.alnovel.model.users.products.ProductDTO;
import org.alnovel.model.users.products.ProductMyProfileFieldDTO;
import org.alnovel.model.users.products.ProductNotificationsDTO;
import org.alnovel.model.users.products.ProductUserProfileFieldDTO;
import org.alnovel.model.users.users.BasicProfileField;
import org.alnovel.model.users.users.PasswordRegistrationDTO;
import org.alnovel.model.users.users.UserRegistrationDTO;
import org.alnovel.model.utils.TimeInterval;
import org.apache.commons.lang3.RandomStringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.PropertyAccessorFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Populates an empty database with what every installation needs: the application row without a license, the
 * channels, the password types, the languages, the global image category, the global default configuration and the
 * global administrators group. Subclasses add data on top of it, with the helpers here.
 */
public class BasicPopulator {
    /**
     * Captures the file name in a src attribute ending in .png. Only word characters, dots and
     * hyphens are allowed, so src="img/a.png", with a slash, is not matched and stays as it is in
     * the content.
     */
    private static final Pattern IMAGE = Pattern.compile("src=\"([\\w.-]+\\.png)\"");

    /**
     * These are filled by field injection when the populator is built through
     * BeanHandler.autowire; an instance made with new has them all null.
     */
    @Autowired
    protected InvokerHandler invokerHandler;
    @Autowired
    protected EntityManagerHandler entityManagerHandler;
    @Autowired
    protected RawEntityManagerHandler rawEntityManagerHandler;
    @Autowired
    protected ConfigurationServiceLocal configurationService;
    @Autowired
    protected StaticContentServiceLocal staticContentService;
    @Autowired
    protected GroupServiceLocal groupService;
    @Autowired
    protected ProductServiceLocal productService;
    @Autowired
    protected LanguageServiceLocal languageService;
    @Autowired
    protected SystemImageCategoryServiceLocal systemImageCategoryService;
    @Autowired
    protected ConversionHandler conversionHandler;
    @Autowired
    protected TranslationHandler translationHandler;
    @Autowired
    protected UserServiceLocal userService;
    @Autowired
    protected ConfigurationHandler configurationHandler;

    /**
     * These are all null until populate sets them; createGlobalAdmin and subclasses read them
     * afterwards.
     */
    protected Language english;
    protected Channel mainChannel;
    protected Channel webServicesChannel;
    protected Channel mobileChannel;
    protected PasswordType loginPassword;
    protected PasswordType transactionPassword;
    protected SystemImageCategory globalImgCat;
    protected Configuration globalDefaultConfig;
    protected AdminGroup globalAdminsGroup;

    /**
     * The order of steps matters. Channels, password types and languages are persisted before the
     * configuration and group that are saved through services after them.
     */
    public void populate() {
        // A single Application row with licenseKey and licenseData both left null.
        rawEntityManagerHandler.persist(new Application());
        mainChannel = createChannel("main", "Main");
        webServicesChannel = createChannel("webServices", "Web services");
        mobileChannel = createChannel("mobile", "Mobile");
        // The login minimum comes from an overridable method, 6 by default, while the transaction
        // password minimum is fixed at 4.
        loginPassword = createPasswordType(DefaultPasswordType.LOGIN_PASSWORD, "Login password", getLoginPasswordMinLength());
        transactionPassword = createPasswordType(DefaultPasswordType.TRANSACTION_PASSWORD, "Transaction password", 4);
        for (BuiltinLanguage template : BuiltinLanguage.values()) {
            Language language = new Language();
            language.setTemplate(template);
            // The name is the English display name of the locale whose tag is the constant's name;
            // for example, EN gives the tag en and the name English.
            language.setName(Locale.forLanguageTag(template.name()).getDisplayLanguage(Locale.ENGLISH));
            rawEntityManagerHandler.persist(language);
            // english stays null if BuiltinLanguage has no EN, and then the configuration step
            // below throws NullPointerException.
            if (template == BuiltinLanguage.EN) {
                english = language;
            }
        }

        SystemImageCategoryDTO imageCategory = new SystemImageCategoryDTO();
        imageCategory.setName("Global images");
        // The category is saved through its service, which takes the DTO and returns the persisted
        // entity.
        globalImgCat = save(systemImageCategoryService, imageCategory);

        ConfigurationDTO configuration = new ConfigurationDTO();
        configuration.setName("Global default");
        configuration.setApplicationName("Alnovel");
        // english.getId() is read here, so the language must already have an id. With identity
        // keys, persist inserts at once and assigns it.
        configuration.setDefaultLanguage(new LanguageVO(english.getId()));
        globalDefaultConfig = save(configurationService, configuration);

        AdminGroupDTO globalAdmins = new AdminGroupDTO();
        globalAdmins.setName("Global administrators");
        // The cast assumes that saving an AdminGroupDTO yields an AdminGroup; if not,
        // ClassCastException ends populate.
        globalAdminsGroup = (AdminGroup) save(groupService, globalAdmins);
        // The admin type is set on the returned entity after the save, not on the DTO.
        globalAdminsGroup.setAdminType(AdminGroupType.GLOBAL);
    }

    /**
     * Registers the "admin" user, with login password 123456, in the global administrators group.
     */
    protected void createGlobalAdmin() {
        UserRegistrationDTO admin = new UserRegistrationDTO();
        // This needs populate to have run first, since it reads the ids of the global
        // administrators group and the login password type.
        admin.setGroup(new GroupVO(globalAdminsGroup.getId()));
        admin.setName("System administrator");
        admin.setUsername("admin");
        admin.setEmail("admin@email.com");
        admin.setSkipActivationEmail(true);
        PasswordRegistrationDTO password = new PasswordRegistrationDTO();
        password.setAssign(true);
        password.setValue("123456");
        // The confirmation is copied from the value, so the two always agree.
        password.setConfirmationValue(password.getValue());
        password.setType(new PasswordTypeVO(loginPassword.getId()));
        admin.setPasswords(List.of(password));
        try {
            userService.register(admin);
        } catch (PasswordException e) {
            // The checked PasswordException is wrapped unchecked so that it can propagate out of
            // the transaction callback.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The minimum length of the login password.
     */
    protected int getLoginPasswordMinLength() {
        // Subclasses override this to change the minimum stored on the login password type; the
        // default of 6 equals the length of the admin password 123456.
        return 6;
    }

    /**
     * Saves the DTO through the service and returns the saved entity.
     */
    protected <E extends BaseEntity, D> E save(CrudService<E, D> service, D dto) {
        // Every service save in this class passes through here, so an override sees all of them.
        return service.save(dto);
    }

    /**
     * The entity, when it belongs to the current network or is global.
     */
    protected <T> T find(Class<T> type, Long id) {
        return entityManagerHandler.find(type, id);
    }

    protected <T> EntityQuery<T> from(EntityPath<T> path) {
        // Gives subclasses a typed query built from a generated Q path, through the same handler
        // as find.
        return entityManagerHandler.from(path);
    }

    /**
     * Sets the configuration property that the ConfigurationDTO constant names.
     */
    protected void set(ConfigurationDTO dto, String property, Object value) {
        // The property is resolved by name at run time, so a misspelt name or a value of the wrong
        // type fails with a Spring beans exception, not at compile time.
        PropertyAccessorFactory.forBeanPropertyAccess(dto).setPropertyValue(property, value);
    }

    /**
     * Persists one new valueClass instance per string, in the order given, each linked to the
     * field. Duplicates become separate rows, and no strings means nothing is persisted.
     * valueClass needs a constructor that BeanUtils can call.
     */
    protected void createPossibleValues(CustomField field, Class<? extends CustomFieldPossibleValue> valueClass, String... values) {
        for (String value : values) {
            CustomFieldPossibleValue possibleValue = BeanUtils.instantiateClass(valueClass);
            possibleValue.setField(field);
            possibleValue.setValue(value);
            rawEntityManagerHandler.persist(possibleValue);
        }
    }

    /**
     * Sets a random value that is valid for the type of the value's field.
     */
    protected void setRandomValue(UserCustomFieldValue value) {
        ThreadLocalRandom random = ThreadLocalRandom.current();
        // Each listed field type gets its own generator; any other type falls to the default, a
        // 20-character alphanumeric string.
        switch (value.getField().getType()) {
            case SINGLE_SELECTION -> {
                QCustomFieldPossibleValue possibleValue = QCustomFieldPossibleValue.customFieldPossibleValue;
                // Reads the field's possible values from the database, so createPossibleValues
                // must have run for the field first. With none found, nextInt(0) throws
                // IllegalArgumentException.
                List<CustomFieldPossibleValue> possibleValues = rawEntityManagerHandler.selectFrom(possibleValue)
                        .where(possibleValue.field().eq(value.getField())).fetch();
                value.setPossibleValue(possibleValues.get(random.nextInt(possibleValues.size())));
            }
            // nextLong(bound) draws from 0 up to now, so the date lies between the epoch and the
            // present and is never in the future.
            case DATE -> value.setDateValue(new Date(random.nextLong(System.currentTimeMillis())));
            case URL -> value.setStringValue("https://www." + RandomStringUtils.insecure().nextAlphabetic(10).toLowerCase() + ".com");
            default -> value.setStringValue(RandomStringUtils.insecure().nextAlphanumeric(20));
        }
    }

    protected void setGroupConfiguration(Group group, Configuration configuration) {
        // This only sets the reference on the group; nothing is persisted here.
        group.setConfiguration(configuration);
    }

    /**
     * Adds the product to those of the group or group set.
     */
    protected void assignProductToBasicGroup(Product product, BasicGroup group) {
        group.getProducts().add(product);
    }

    /**
     * Sets how users access the channel under the configuration, replacing what it had for that channel.
     */
    protected void setChannelConfiguration(Configuration configuration, Channel channel, UserChannelAccess access, PasswordType accessPassword,
            PasswordType confirmationPassword, TimeInterval sessionTimeout) {
        // Entries whose channel equals the given one are removed first, so calling twice for a
        // channel leaves only the last setting.
        configuration.getChannelConfigurations().removeIf(c -> c.getChannel().equals(channel));
        configuration.getChannelConfigurations().add(new ChannelConfiguration(channel, access, accessPassword, confirmationPassword, sessionTimeout));
    }

    /**
     * Adds the fields, visible and, when manage is set, manageable, to the given list, or to a new one when it is null.
     */
    protected List<ProductUserProfileFieldDTO> createProductUserProfileFields(List<ProductUserProfileFieldDTO> current, boolean manage,
            UserCustomField... fields) {
        // A given list is changed in place and returned, so it must be mutable; null yields a new
        // ArrayList. Every added field is visible, and manage applies to all of them.
        List<ProductUserProfileFieldDTO> result = current == null ? new ArrayList<>() : current;
        for (UserCustomField field : fields) {
            ProductUserProfileFieldDTO dto = new ProductUserProfileFieldDTO();
            dto.setField(new UserCustomFieldVO(field.getId()));
            dto.setVisible(true);
            dto.setManage(manage);
            result.add(dto);
        }
        return result;
    }

    /**
     * Builds, without persisting, the settings for one custom field, copying the five flags as
     * given.
     */
    protected ProductMyProfileFieldDTO createProductMyProfileField(UserCustomField field, boolean enabled, boolean editable,
            boolean atRegistration, boolean visible, boolean searchable) {
        ProductMyProfileFieldDTO dto = new ProductMyProfileFieldDTO();
        dto.setCustomField(new UserCustomFieldVO(field.getId()));
        dto.setEnabled(enabled);
        dto.setEditable(editable);
        dto.setAtRegistration(atRegistration);
        dto.setVisible(visible);
        dto.setSearchable(searchable);
        return dto;
    }

    /**
     * Every basic profile field, enabled, editable, at registration, visible and searchable, in a mutable list.
     */
    protected List<ProductMyProfileFieldDTO> createProductMyBasicProfileFields() {
        // A fresh ArrayList, one entry per BasicProfileField constant, so callers can append
        // custom field entries to it.
        List<ProductMyProfileFieldDTO> fields = new ArrayList<>();
        for (BasicProfileField basicField : BasicProfileField.values()) {
            ProductMyProfileFieldDTO dto = new ProductMyProfileFieldDTO();
            dto.setBasicField(basicField);
            dto.setEnabled(true);
            dto.setEditable(true);
            dto.setAtRegistration(true);
            dto.setVisible(true);
            dto.setSearchable(true);
            fields.add(dto);
        }
        return fields;
    }

    protected ProductNotificationsDTO createProductNotifications(Enum<?>... types) {
        // Arrays.asList wraps the varargs array so it can be passed to the collection overload.
        return createProductNotifications(Arrays.asList(types));
    }

    /**
     * The notifications of the given personal and marketplace types.
     */
    protected ProductNotificationsDTO createProductNotifications(Collection<? extends Enum<?>> types) {
        ProductNotificationsDTO notifications = new ProductNotificationsDTO();
        // Each type goes into one of three lists by its enum class. Anything neither personal nor
        // buyer is cast to a seller type, so a value of any other enum throws ClassCastException.
        for (Enum<?> type : types) {
            if (type instanceof PersonalNotificationType personal) {
                notifications.getPersonal().add(personal);
            } else if (type instanceof MarketplaceBuyerNotificationType buyer) {
                notifications.getMarketplaceBuyer().add(buyer);
            } else {
                notifications.getMarketplaceSeller().add((MarketplaceSellerNotificationType) type);
            }
        }
        return notifications;
    }

    protected void setDashboardActions(ProductDTO product, DashboardAction... actions) {
        // Copied into an ArrayList so the product holds a list it can grow, unlike the fixed-size
        // Arrays.asList view.
        product.setDashboardActions(new ArrayList<>(Arrays.asList(actions)));
    }

    /**
     * The HTML of the resource, with each PNG image it references imported into the category and referenced by its
     * id.
     */
    protected String loadContentAndImportImages(String resourcePath, SystemImageCategory imageCategory) {
        // The resource is decoded as UTF-8, and matches are imported in order. An image referenced
        // twice is stored twice, as separate rows.
        Matcher matcher = IMAGE.matcher(new String(readResource(resourcePath), StandardCharsets.UTF_8));
        StringBuilder content = new StringBuilder();
        while (matcher.find()) {
            SystemImage image = new SystemImage();
            image.setCategory(imageCategory);
            image.setName(matcher.group(1));
            // The image is read from the HTML's folder: for /content/home.html and a.png the path
            // is /content/a.png. With no slash, lastIndexOf gives -1, the prefix is empty, and the
            // name alone is used.
            image.setContent(readResource(resourcePath.substring(0, resourcePath.lastIndexOf('/') + 1) + image.getName()));
            // Persisting before the replacement is what gives the image the id used in the new
            // src.
            rawEntityManagerHandler.persist(image);
            // appendReplacement copies the text since the previous match, then the replacement,
            // for example src="images/system/42". The id is digits only, so no $ or backslash
            // needs quoting.
            matcher.appendReplacement(content, "src=\"images/system/" + image.getId() + "\"");
        }
        // appendTail adds the text after the last match; with no matches the whole content is
        // returned unchanged.
        return matcher.appendTail(content).toString();
    }

    /**
     * The Groovy code of the resource path plus ".groovy", or null when it is missing and optional is set.
     */
    protected String loadGroovyScript(String resourcePath, boolean optional) {
        // A path starting with / is absolute on the classpath; any other path resolves against
        // this class's package, as Class.getResource does.
        String path = resourcePath + ".groovy";
        // The existence check runs only when optional is set; otherwise a missing script fails in
        // readResource with IllegalArgumentException.
        if (optional && BasicPopulator.class.getResource(path) == null) {
            return null;
        }
        return new String(readResource(path), StandardCharsets.UTF_8);
    }

    /**
     * Persisted directly, not through a service, with only the two names set.
     */
    private Channel createChannel(String internalName, String name) {
        Channel channel = new Channel();
        channel.setInternalName(internalName);
        channel.setName(name);
        rawEntityManagerHandler.persist(channel);
        return channel;
    }

    private PasswordType createPasswordType(DefaultPasswordType type, String name, int minLength) {
        PasswordType passwordType = new PasswordType();
        // The stored internal name comes from the DefaultPasswordType constant, while name is only
        // the display text.
        passwordType.setInternalName(type.getInternalName());
        passwordType.setName(name);
        passwordType.setMinLength(minLength);
        rawEntityManagerHandler.persist(passwordType);
        return passwordType;
    }

    /**
     * Serves both content and images. A missing resource throws IllegalArgumentException naming
     * the path, and a read error throws IllegalStateException. try-with-resources closes the
     * stream either way.
     */
    private static byte[] readResource(String path) {
        try (InputStream in = BasicPopulator.class.getResourceAsStream(path)) {
            if (in == null) {
                throw new IllegalArgumentException("Missing resource " + path);
            }
            return in.readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
