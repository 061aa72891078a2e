/*
 * Network-scoped settings entity that gathers display formats, the default language, group-based
 * visibility rules, static page contents and per-channel access. Other entities point back to it:
 * MenuEntry and Group each reference one Configuration, and Network names a default one. Its
 * scalar settings use boxed and nullable types, so a child configuration can leave a value unset
 * and take it from the parent. Collections start empty rather than null, so callers can add to
 * them on a new instance.
 */
package org.alnovel.entities.system;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jakarta.persistence.ElementCollection;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.ManyToMany;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.OneToOne;

import lombok.Getter;
import lombok.Setter;

import org.alnovel.entities.NetworkedEntity;
import org.alnovel.entities.contentmanagement.AdminHelpContent;
import org.alnovel.entities.contentmanagement.FooterContent;
import org.alnovel.entities.contentmanagement.GuestHomeContent;
import org.alnovel.entities.contentmanagement.LoggedUserHomeContent;
import org.alnovel.entities.contentmanagement.LoginFooterContent;
import org.alnovel.entities.contentmanagement.LoginHeaderContent;
import org.alnovel.entities.contentmanagement.MobileHelpContent;
import org.alnovel.entities.contentmanagement.UserHelpContent;
import org.alnovel.entities.users.BasicGroup;
import org.alnovel.entities.users.Group;
import org.alnovel.model.system.languages.DateFormat;
import org.alnovel.model.system.languages.ListSeparator;
import org.alnovel.model.system.languages.NumberFormat;
import org.alnovel.model.system.languages.TimeFormat;
import org.alnovel.model.utils.DistanceUnit;

/**
 * Settings of a network, or global when it has no network. A configuration with a parent stores only what is set on it
 * and takes its other values from the parent.
 */
@Getter
@Setter
@Entity
public class Configuration extends NetworkedEntity {
    private String applicationName;
    private String applicationUsername;
    private DateFormat dateFormat;
    private TimeFormat timeFormat;
    private NumberFormat numberFormat;
    private DistanceUnit distanceUnit;
    private ListSeparator listSeparator;
    /**
     * Stored as a plain id string; the mapping does not check that the id is a valid zone.
     */
    private String timeZoneId;
    @ManyToOne(fetch = FetchType.LAZY)
    private Language defaultLanguage;
    /**
     * Each of these ManyToMany sets gets its own join table. They hold BasicGroup, so either a
     * Group or a GroupSet fits.
     */
    @ManyToMany
    private Set<BasicGroup> groupsForUserSearch = new HashSet<>();
    @ManyToMany
    private Set<BasicGroup> groupsForViewProfile = new HashSet<>();
    @ManyToMany
    private Set<BasicGroup> groupsForUserDirectory = new HashSet<>();
    @ManyToMany
    private Set<BasicGroup> visibleAdGroups = new HashSet<>();
    /**
     * Typed to Group rather than BasicGroup, so a GroupSet cannot be listed as an initial group.
     */
    @ManyToMany
    private Set<Group> possibleInitialGroups = new HashSet<>();
    /**
     * Boxed Boolean fields can hold null, which a primitive boolean cannot; this keeps the unset
     * case apart from false.
     */
    private Boolean allowViewUserAd;
    private Boolean allowViewUserWebShop;
    /**
     * Lazy self-reference; a null parent leaves nothing to inherit from.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    private Configuration parent;
    private String name;
    private String path;
    private Boolean useLeftSpaceForGuests;
    /**
     * Embedded value whose enabledAddressFields become a collection table owned by this
     * configuration.
     */
    private AddressConfiguration addressConfiguration;
    private Boolean useMap;
    private String country;
    /**
     * Each content page is a lazy one-to-one. Its foreign key column sits in this configuration's
     * table, one column per content type.
     */
    @OneToOne(fetch = FetchType.LAZY)
    private FooterContent footerContent;
    @OneToOne(fetch = FetchType.LAZY)
    private LoggedUserHomeContent loggedUserHomeContent;
    @OneToOne(fetch = FetchType.LAZY)
    private GuestHomeContent guestHomeContent;
    @OneToOne(fetch = FetchType.LAZY)
    private AdminHelpContent adminHelpContent;
    @OneToOne(fetch = FetchType.LAZY)
    private UserHelpContent userHelpContent;
    @OneToOne(fetch = FetchType.LAZY)
    private MobileHelpContent mobileHelpContent;
    @OneToOne(fetch = FetchType.LAZY)
    private LoginHeaderContent loginHeaderContent;
    @OneToOne(fetch = FetchType.LAZY)
    private LoginFooterContent loginFooterContent;
    /**
     * Element collection of embeddables stored in a table keyed by this configuration. Its entries
     * are not entities, so they cannot be loaded or referenced on their own.
     */
    @ElementCollection
    private List<ChannelConfiguration> channelConfigurations = new ArrayList<>();
}
