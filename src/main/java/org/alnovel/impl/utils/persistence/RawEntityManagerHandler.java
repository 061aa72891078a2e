/*
 * Thin wrapper over the container-managed EntityManager injected by @PersistenceContext. Lookups
 * by id, persist and flush pass straight through, and queries start as EntityQuery objects bound
 * to that manager. No network filter is applied here; EntityManagerHandler overrides find to add
 * one.
 */
package org.alnovel.impl.utils.persistence;

import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;

import com.querydsl.core.types.EntityPath;

import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Component;

/**
 * Access to the entities of every network.
 */
@Primary
@Component
public class RawEntityManagerHandler {
    @PersistenceContext
    private EntityManager entityManager;

    public <T> T find(Class<T> type, Long id) {
        return entityManager.find(type, id);
    }

    public void flush() {
        entityManager.flush();
    }

    public void persist(Object entity) {
        entityManager.persist(entity);
    }

    public <T> EntityQuery<T> from(EntityPath<T> path) {
        return new EntityQuery<T>(entityManager).from(path);
    }

    public <T> EntityQuery<T> selectFrom(EntityPath<T> path) {
        return new EntityQuery<T>(entityManager).select(path).from(path);
    }
}
