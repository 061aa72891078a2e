/*
 * Resolves the populator class, builds the Spring context from the two configurations, then calls
 * populate inside the invoker's transaction, so that all of its inserts share that one
 * transaction.
 */
package org.alnovel.db;

import org.alnovel.bootstrap.BeanHandler;
import org.alnovel.bootstrap.BootstrapConfiguration;
import org.alnovel.bootstrap.ServicesConfiguration;
import org.alnovel.entities.system.Network;
import org.alnovel.impl.InvokerHandler;
import org.alnovel.impl.access.SessionDataFactory;
import org.alnovel.model.utils.TransactionLevel;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * Command-line tool that populates an empty database, in one read-write transaction under the global system session,
 * with the populator class given as the first argument, by default the BasicPopulator.
 */
public class PopulateDatabase {

    public static void main(final String[] args) throws Exception {
        // The name must be fully qualified and on the classpath, or Class.forName throws
        // ClassNotFoundException before any context is built.
        Class<?> populatorClass = Class.forName(args.length == 0 ? BasicPopulator.class.getName() : args[0]);
        try (AnnotationConfigApplicationContext appCtx = new AnnotationConfigApplicationContext()) {
            appCtx.register(BootstrapConfiguration.class);
            appCtx.register(ServicesConfiguration.class);
            // refresh must follow both register calls, because it creates the singletons,
            // including the entity manager factory that updates the schema.
            appCtx.refresh();
            // The populator is built through autowire rather than taken from the context, so it
            // needs no component annotation. The cast fails for a class that does not extend
            // BasicPopulator.
            appCtx.getBean(InvokerHandler.class).runAsInTransaction(SessionDataFactory.system((Network) null), TransactionLevel.READ_WRITE, status -> {
                ((BasicPopulator) appCtx.getBean(BeanHandler.class).autowire(populatorClass)).populate();
                return null;
            });
        }
    }
}
