/*
 * Characters that may separate list items: a semicolon or a comma.
 */
package org.alnovel.model.system.languages;

public enum ListSeparator {
    SEMI_COLON, COMMA
}
