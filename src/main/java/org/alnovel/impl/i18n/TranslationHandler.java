/*
 * Turns message keys into text, filling placeholders such as {0} with the arguments.
 */
package org.alnovel.impl.i18n;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import org.springframework.stereotype.Component;

/**
 * Translates the keys of the messages bundle.
 */
@Component
public class TranslationHandler {
    /**
     * Read once, for the JVM default locale, when this bean is created.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("messages");

    public String message(String key, Object... args) {
        return MessageFormat.format(bundle.getString(key), args);
    }
}
