/*
 * Decimal mark choices: a comma or a period as the decimal separator.
 */
package org.alnovel.model.system.languages;

public enum NumberFormat {
    COMMA_AS_DECIMAL, PERIOD_AS_DECIMAL
}
