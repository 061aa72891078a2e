/*
 * Gives code outside the Spring container a way to build objects whose @Autowired fields are
 * filled from the application context.
 */
package org.alnovel.bootstrap;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.config.AutowireCapableBeanFactory;
import org.springframework.stereotype.Component;

@Component
public class BeanHandler {
    @Autowired
    private AutowireCapableBeanFactory beanFactory;

    /**
     * Creates an instance of a class that is not a bean, with its dependencies injected.
     */
    public <T> T autowire(Class<T> type) {
        // Each call builds a new instance; it is not kept as a singleton in the context.
        return beanFactory.createBean(type);
    }
}
