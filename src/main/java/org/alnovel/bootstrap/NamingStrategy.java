/*
 * Plugged in through hibernate.implicit_naming_strategy, it changes only the join table name and
 * keeps every other component path rule.
 */
package org.alnovel.bootstrap;

import org.hibernate.boot.model.naming.Identifier;
import org.hibernate.boot.model.naming.ImplicitJoinTableNameSource;
import org.hibernate.boot.model.naming.ImplicitNamingStrategyComponentPathImpl;

/**
 * Hibernate's component path naming, so that two embedded values of one type get their own columns, with a join table
 * for each association, so that two associations to one entity type get their own rows.
 */
public class NamingStrategy extends ImplicitNamingStrategyComponentPathImpl {

    @Override
    public Identifier determineJoinTableName(ImplicitJoinTableNameSource source) {
        // The name is the owning physical table, an underscore, then the attribute path as the
        // component path rules render it; for example, channels owned from table T gives
        // T_channels.
        return toIdentifier(source.getOwningPhysicalTableName() + "_" + transformAttributePath(source.getAssociationOwningAttributePath()),
                source.getBuildingContext());
    }
}
