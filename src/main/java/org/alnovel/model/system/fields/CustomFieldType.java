/*
 * Value types of a custom field: single selection, text, URL or date.
 */
package org.alnovel.model.system.fields;

public enum CustomFieldType {
    SINGLE_SELECTION, TEXT, URL, DATE
}
