/*
 * Input controls a custom field can use: single selection, radio, text area or text.
 */
package org.alnovel.model.system.fields;

public enum CustomFieldControl {
    SINGLE_SELECTION, RADIO, TEXTAREA, TEXT
}
