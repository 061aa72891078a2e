/*
 * Abstract persisted base shared by MenuGroup and MenuItem. Single-table inheritance stores both
 * kinds in one table. Each row carries the Configuration it belongs to, a name and a visibility
 * value.
 */
package org.alnovel.entities.contentmanagement;

import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;
import jakarta.persistence.ManyToOne;

import lombok.Getter;
import lombok.Setter;

import org.alnovel.entities.NetworkedEntity;
import org.alnovel.entities.system.Configuration;
import org.alnovel.model.contentmanagement.contentitems.ContentItemVisibility;

@Getter
@Setter
@Entity
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
public abstract class MenuEntry extends NetworkedEntity {
    /**
     * Lazy many-to-one, so the configuration is fetched only when it is first read.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    private Configuration configuration;
    private String name;
    private ContentItemVisibility visibility;
}
