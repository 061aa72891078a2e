/*
 * Clock styles for showing times: 24-hour or 12-hour.
 */
package org.alnovel.model.system.languages;

public enum TimeFormat {
    H24, H12
}
