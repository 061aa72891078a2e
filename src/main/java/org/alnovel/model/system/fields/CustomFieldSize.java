/*
 * Display sizes for a custom field; only large is listed.
 */
package org.alnovel.model.system.fields;

public enum CustomFieldSize {
    LARGE
}
