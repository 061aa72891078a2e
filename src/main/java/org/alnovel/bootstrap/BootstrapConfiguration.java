/*
 * Builds the persistence stack as a chain in which each bean takes the one before it. The data
 * source comes first, then the JPA entity manager factory on top of it, then the JPA transaction
 * manager on top of that factory.
 */
package org.alnovel.bootstrap;

import java.util.Map;

import javax.sql.DataSource;

import jakarta.persistence.EntityManagerFactory;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.PropertySource;
import org.springframework.core.env.Environment;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.orm.jpa.JpaTransactionManager;
import org.springframework.orm.jpa.LocalContainerEntityManagerFactoryBean;
import org.springframework.orm.jpa.vendor.HibernateJpaVendorAdapter;

/**
 * The database and persistence. The settings come from alnovel.properties, each overridable by a system property of
 * the same name. The schema is updated from the entities.
 */
@Configuration
@PropertySource("classpath:alnovel.properties")
public class BootstrapConfiguration {

    @Bean
    public DataSource dataSource(Environment environment) {
        // getRequiredProperty throws at startup when any of the three settings is absent.
        // DriverManagerDataSource opens a new connection on each request, with no pool.
        return new DriverManagerDataSource(environment.getRequiredProperty("alnovel.db.url"),
                environment.getRequiredProperty("alnovel.db.username"), environment.getRequiredProperty("alnovel.db.password"));
    }

    @Bean
    public LocalContainerEntityManagerFactoryBean entityManagerFactory(DataSource dataSource) {
        LocalContainerEntityManagerFactoryBean factory = new LocalContainerEntityManagerFactoryBean();
        factory.setDataSource(dataSource);
        // Only classes in these two packages are mapped, so an entity or embeddable placed
        // elsewhere is not seen.
        factory.setPackagesToScan("org.alnovel.entities", "org.alnovel.model.utils");
        factory.setJpaVendorAdapter(new HibernateJpaVendorAdapter());
        // Quoting every identifier lets names that are SQL keywords work as tables and columns.
        // The implicit naming strategy decides embedded column and join table names.
        factory.setJpaPropertyMap(Map.of(
                "hibernate.hbm2ddl.auto", "update",
                "hibernate.globally_quoted_identifiers", "true",
                "hibernate.jdbc.log.warnings", "false",
                "hibernate.implicit_naming_strategy", NamingStrategy.class.getName()));
        return factory;
    }

    @Bean
    public JpaTransactionManager transactionManager(EntityManagerFactory entityManagerFactory) {
        return new JpaTransactionManager(entityManagerFactory);
    }
}
