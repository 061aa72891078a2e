/*
 * When an ad custom field shows in search; only advanced mode is listed.
 */
package org.alnovel.model.marketplace.fields;

public enum AdCustomFieldSearchVisibility {
    ADVANCED_MODE
}
