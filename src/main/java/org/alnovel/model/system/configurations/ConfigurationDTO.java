/*
 * Holds every setting of a configuration as a plain bean, with a string constant naming each
 * property. Because values left null are filled in from the parent, the switches are Boolean
 * wrappers rather than primitives, so that an unset value can be told apart from false.
 * Configurations link upward through parent, which is only a reference, so reading an inherited
 * value needs that parent loaded separately.
 */
package org.alnovel.model.system.configurations;

import java.util.Set;

import lombok.Getter;
import lombok.Setter;

import org.alnovel.model.system.languages.DateFormat;
import org.alnovel.model.system.languages.LanguageVO;
import org.alnovel.model.system.languages.ListSeparator;
import org.alnovel.model.system.languages.NumberFormat;
import org.alnovel.model.system.languages.TimeFormat;
import org.alnovel.model.users.groups.BasicGroupVO;
import org.alnovel.model.users.groups.GroupVO;
import org.alnovel.model.utils.DistanceUnit;

/**
 * The settings of a configuration. Each constant is the name of the property it stands for. A value left null is taken
 * from the parent configuration.
 */
@Getter
@Setter
public class ConfigurationDTO {
    /**
     * Each constant's value equals its field's name letter for letter, and every field but id has
     * one; renaming a field without its constant breaks any lookup by that name.
     */
    public static final String APPLICATION_NAME = "applicationName";
    public static final String APPLICATION_USERNAME = "applicationUsername";
    public static final String DATE_FORMAT = "dateFormat";
    public static final String TIME_FORMAT = "timeFormat";
    public static final String NUMBER_FORMAT = "numberFormat";
    public static final String DISTANCE_UNIT = "distanceUnit";
    public static final String LIST_SEPARATOR = "listSeparator";
    public static final String TIME_ZONE_ID = "timeZoneId";
    public static final String DEFAULT_LANGUAGE = "defaultLanguage";
    public static final String GROUPS_FOR_USER_SEARCH = "groupsForUserSearch";
    public static final String GROUPS_FOR_VIEW_PROFILE = "groupsForViewProfile";
    public static final String GROUPS_FOR_USER_DIRECTORY = "groupsForUserDirectory";
    public static final String VISIBLE_AD_GROUPS = "visibleAdGroups";
    public static final String POSSIBLE_INITIAL_GROUPS = "possibleInitialGroups";
    public static final String ALLOW_VIEW_USER_AD = "allowViewUserAd";
    public static final String ALLOW_VIEW_USER_WEB_SHOP = "allowViewUserWebShop";
    public static final String PARENT = "parent";
    public static final String NAME = "name";
    public static final String PATH = "path";
    public static final String USE_LEFT_SPACE_FOR_GUESTS = "useLeftSpaceForGuests";
    public static final String ADDRESS_CONFIGURATION = "addressConfiguration";
    public static final String USE_MAP = "useMap";
    public static final String COUNTRY = "country";

    private Long id;
    private String applicationName;
    private String applicationUsername;
    private DateFormat dateFormat;
    private TimeFormat timeFormat;
    private NumberFormat numberFormat;
    private DistanceUnit distanceUnit;
    private ListSeparator listSeparator;
    /**
     * Held as plain text; nothing here checks that it names a real time zone.
     */
    private String timeZoneId;
    private LanguageVO defaultLanguage;
    /**
     * These sets hold BasicGroupVO references, while possibleInitialGroups holds GroupVO; the two
     * are separate classes and not interchangeable.
     */
    private Set<BasicGroupVO> groupsForUserSearch;
    private Set<BasicGroupVO> groupsForViewProfile;
    private Set<BasicGroupVO> groupsForUserDirectory;
    private Set<BasicGroupVO> visibleAdGroups;
    private Set<GroupVO> possibleInitialGroups;
    /**
     * A null here means unset and inherited, which a primitive boolean could not express.
     */
    private Boolean allowViewUserAd;
    private Boolean allowViewUserWebShop;
    /**
     * A reference to the configuration that supplies values left null here, not that
     * configuration's settings themselves.
     */
    private ConfigurationVO parent;
    private String name;
    private String path;
    private Boolean useLeftSpaceForGuests;
    /**
     * A nested bean rather than a single value, so a null leaves the whole address configuration
     * unset, not single fields.
     */
    private AddressConfigurationDTO addressConfiguration;
    private Boolean useMap;
    private String country;
}
