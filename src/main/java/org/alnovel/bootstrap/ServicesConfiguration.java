package org.alnovel.bootstrap;

import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

/**
 * The services, handlers and helpers of the application.
 */
@Configuration
@ComponentScan({ "org.alnovel.impl", "org.alnovel.services", "org.alnovel.server", "org.alnovel.bootstrap" })
public class ServicesConfiguration {
}
