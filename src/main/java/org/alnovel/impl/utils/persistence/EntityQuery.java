/*
 * A QueryDSL JPA query whose select methods return the same object retyped, instead of a new
 * query. Conditions added before or after select therefore stay on one query. It starts with the
 * default JPQL templates and fresh metadata. Cloning copies the metadata so the clone can change
 * independently, and two shortcuts fetch a single value or test for any row.
 */
package org.alnovel.impl.utils.persistence;

import jakarta.persistence.EntityManager;

import com.querydsl.core.DefaultQueryMetadata;
import com.querydsl.core.QueryMetadata;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.Expression;
import com.querydsl.jpa.JPQLTemplates;
import com.querydsl.jpa.impl.AbstractJPAQuery;

/**
 * A QueryDSL query whose where clauses keep its own type.
 */
public class EntityQuery<T> extends AbstractJPAQuery<T, EntityQuery<T>> {

    public EntityQuery(EntityManager entityManager) {
        this(entityManager, JPQLTemplates.DEFAULT, new DefaultQueryMetadata());
    }

    private EntityQuery(EntityManager entityManager, JPQLTemplates templates, QueryMetadata metadata) {
        super(entityManager, templates, metadata);
    }

    /**
     * The value of the expression in the only matching row, or null when no row matches.
     */
    public <U> U singleResult(Expression<U> expression) {
        // fetchOne throws when more than one row matches.
        return select(expression).fetchOne();
    }

    public boolean hasResults() {
        // fetchFirst limits the query to one row. A matching row whose projected value is null is
        // also reported as false.
        return fetchFirst() != null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <U> EntityQuery<U> select(Expression<U> expression) {
        // Sets the projection on this query and casts it. The instance returned is this same one,
        // now typed by the expression.
        queryMixin.setProjection(expression);
        return (EntityQuery<U>) this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public EntityQuery<Tuple> select(Expression<?>... expressions) {
        queryMixin.setProjection(expressions);
        return (EntityQuery<Tuple>) this;
    }

    @Override
    public EntityQuery<T> clone(EntityManager entityManager, JPQLTemplates templates) {
        // The metadata is cloned so the copy's later conditions do not reach this query.
        // clone(this) then carries over the remaining query settings.
        EntityQuery<T> query = new EntityQuery<>(entityManager, templates, getMetadata().clone());
        query.clone(this);
        return query;
    }

    @Override
    public EntityQuery<T> clone(EntityManager entityManager) {
        return clone(entityManager, JPQLTemplates.DEFAULT);
    }
}
