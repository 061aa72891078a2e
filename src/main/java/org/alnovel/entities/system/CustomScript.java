/*
 * Network-scoped script entity holding a name, a ScriptType, a set of other scripts it depends on,
 * and named function bodies. Dependencies are kept in a join table and functions in a collection
 * table.
 */
package org.alnovel.entities.system;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import jakarta.persistence.Column;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Entity;
import jakarta.persistence.ManyToMany;

import lombok.Getter;
import lombok.Setter;
import org.hibernate.Length;

import org.alnovel.entities.NetworkedEntity;
import org.alnovel.model.system.scripts.ScriptType;

@Getter
@Setter
@Entity
public class CustomScript extends NetworkedEntity {
    private String name;
    private ScriptType type;
    /**
     * Self-referencing many-to-many; the Set keeps each dependency once.
     */
    @ManyToMany
    private Set<CustomScript> dependencies = new HashSet<>();
    @ElementCollection
    @Column(length = Length.LONG32)
    private Map<String, String> functions = new HashMap<>();
}
