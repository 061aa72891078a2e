/*
 * Units for a TimeInterval; only months are listed.
 */
package org.alnovel.model.utils;

public enum TimeField {
    MONTHS
}
