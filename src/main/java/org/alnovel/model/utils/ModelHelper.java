/*
 * Shorthand for making a TimeInterval, such as timeInterval(3, MONTHS).
 */
package org.alnovel.model.utils;

public class ModelHelper {
    public static TimeInterval timeInterval(int amount, TimeField field) {
        return new TimeInterval(amount, field);
    }
}
