/*
 * Root of every entity: each subclass inherits a Long id that the database assigns on insert
 * through an identity column.
 */
package org.alnovel.entities;

import java.util.Collection;
import java.util.List;

import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.MappedSuperclass;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@MappedSuperclass
public abstract class BaseEntity {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    /**
     * The ids of the given entities, in the same order.
     */
    public static List<Long> getIds(Collection<? extends BaseEntity> entities) {
        // An unsaved entity contributes a null id, and the returned list is unmodifiable, as
        // Stream.toList makes it.
        return entities.stream().map(BaseEntity::getId).toList();
    }
}
