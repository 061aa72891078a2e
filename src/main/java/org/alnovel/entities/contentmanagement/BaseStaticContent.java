/*
 * Base of the static content kinds, all in one table. Each row refers to a configuration and holds
 * a customized flag and long text content.
 */
package org.alnovel.entities.contentmanagement;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;
import jakarta.persistence.ManyToOne;

import lombok.Getter;
import lombok.Setter;
import org.hibernate.Length;

import org.alnovel.entities.NetworkedEntity;
import org.alnovel.entities.system.Configuration;

@Getter
@Setter
@Entity
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
public abstract class BaseStaticContent extends NetworkedEntity {
    @ManyToOne(fetch = FetchType.LAZY)
    private Configuration configuration;
    private boolean customized;
    /**
     * LONG32 gives the column room for large bodies, such as the HTML that
     * loadContentAndImportImages produces.
     */
    @Column(length = Length.LONG32)
    private String content;
}
