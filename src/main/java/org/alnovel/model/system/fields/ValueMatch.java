/*
 * How a custom field value is matched; only text matching is listed.
 */
package org.alnovel.model.system.fields;

public enum ValueMatch {
    TEXT
}
