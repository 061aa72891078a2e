/*
 * Persisted language that is not network-scoped, built on a BuiltinLanguage template and given its
 * own name.
 */
package org.alnovel.entities.system;

import jakarta.persistence.Entity;

import lombok.Getter;
import lombok.Setter;

import org.alnovel.entities.BaseEntity;
import org.alnovel.model.system.languages.BuiltinLanguage;

@Getter
@Setter
@Entity
public class Language extends BaseEntity {
    private BuiltinLanguage template;
    private String name;
}
