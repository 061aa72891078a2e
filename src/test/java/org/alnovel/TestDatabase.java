/*
 * Gives tests raw SQL access to the database named by the alnovel.db.url property and builds
 * application contexts over it. It also runs callbacks in a read-write transaction under a system
 * session. reset builds on execute, and read and inTransaction build on context.
 */
package org.alnovel;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.function.Consumer;

import org.alnovel.bootstrap.BootstrapConfiguration;
import org.alnovel.bootstrap.ServicesConfiguration;
import org.alnovel.entities.system.Network;
import org.alnovel.impl.InvokerHandler;
import org.alnovel.impl.access.SessionDataFactory;
import org.alnovel.impl.utils.persistence.RawEntityManagerHandler;
import org.alnovel.model.utils.TransactionLevel;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.transaction.support.TransactionCallback;

/**
 * The test database, named by the alnovel.db.url system property, and the application context over it.
 */
public class TestDatabase {

    /**
     * Drops every table of the test database.
     */
    public static void reset() throws Exception {
        // Both statements go through one execute call, so the whole schema and everything in it
        // are dropped, then recreated empty.
        execute("DROP SCHEMA public CASCADE; CREATE SCHEMA public");
    }

    public static void execute(String sql) throws Exception {
        // Each call opens and closes its own connection and reads the URL from the system property
        // again, so an unset property makes the connection fail.
        try (Connection connection = DriverManager.getConnection(System.getProperty("alnovel.db.url"), "alnovel", "alnovel");
                Statement statement = connection.createStatement()) {
            statement.execute(sql);
        }
    }

    /**
     * Every call builds and refreshes a new context from both configuration classes; the caller
     * owns it and must close it.
     */
    public static AnnotationConfigApplicationContext context() {
        return new AnnotationConfigApplicationContext(BootstrapConfiguration.class, ServicesConfiguration.class);
    }

    /**
     * Lets the reader query the database in a transaction of the global system session.
     */
    public static void read(Consumer<RawEntityManagerHandler> reader) {
        // The context lives only for this call, so the reader must not keep the handler after it
        // returns.
        try (AnnotationConfigApplicationContext context = context()) {
            inTransaction(context, null, status -> {
                reader.accept(context.getBean(RawEntityManagerHandler.class));
                return null;
            });
        }
    }

    /**
     * Runs the action in a read-write transaction of the network's system session, or of the global one.
     */
    public static <T> T inTransaction(AnnotationConfigApplicationContext context, Network network, TransactionCallback<T> action) {
        return context.getBean(InvokerHandler.class).runAsInTransaction(SessionDataFactory.system(network), TransactionLevel.READ_WRITE, action);
    }
}
