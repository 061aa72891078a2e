/*
 * Date layouts: day-month-year with slashes, or year-month-day with dashes.
 */
package org.alnovel.model.system.languages;

public enum DateFormat {
    DMY_SLASH, YMD_DASH
}
