/*
 * Abstract base for allowed custom field values; the ad and user subclasses share one single
 * table.
 */
package org.alnovel.entities.system;

import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;
import jakarta.persistence.ManyToOne;

import lombok.Getter;
import lombok.Setter;

import org.alnovel.entities.BaseEntity;

@Getter
@Setter
@Entity
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
public abstract class CustomFieldPossibleValue extends BaseEntity {
    /**
     * Typed to the base CustomField, so the mapping does not tie a user value to a user field.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    private CustomField field;
    private String value;
}
