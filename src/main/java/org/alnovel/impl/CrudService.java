/*
 * Generic contract linking an entity type E to a DTO type D, implemented by CrudServiceImpl.
 */
package org.alnovel.impl;

import org.alnovel.entities.BaseEntity;

/**
 * A service that converts its entities to DTOs, loads them and saves them.
 */
public interface CrudService<E extends BaseEntity, D> {

    /**
     * Converts only; it neither loads nor saves.
     */
    D toDTO(E entity);

    /**
     * The DTO of the entity with the given id.
     */
    <T extends D> T load(Long id);

    /**
     * Saves a DTO without id as a new entity of the current network, or updates the entity of its id. Returns the
     * managed entity.
     */
    E save(D dto);
}
