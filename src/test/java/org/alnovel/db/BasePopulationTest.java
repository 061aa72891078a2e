/*
 * Gives subclasses one context per test class over an emptied schema. Each test gets a fresh base
 * population inside a global system transaction marked rollback-only, so tests never see each
 * other's data.
 */
package org.alnovel.db;

import java.util.function.Consumer;

import org.alnovel.TestDatabase;
import org.alnovel.bootstrap.BeanHandler;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * Tests that each run on a base population, in a transaction of the global system session that is rolled back.
 */
abstract class BasePopulationTest {
    protected static AnnotationConfigApplicationContext context;

    @BeforeAll
    static void openContext() throws Exception {
        // The schema is emptied before the context is built, so every test class starts from no
        // data.
        TestDatabase.reset();
        context = TestDatabase.context();
    }

    @AfterAll
    static void closeContext() {
        context.close();
    }

    protected static void rolledBack(Consumer<BasicPopulator> test) {
        TestDatabase.inTransaction(context, null, status -> {
            BasicPopulator populator = context.getBean(BeanHandler.class).autowire(BasicPopulator.class);
            populator.populate();
            test.accept(populator);
            // Without this the population would stay, and the next test's populate call would run
            // on existing rows.
            status.setRollbackOnly();
            return null;
        });
    }
}
