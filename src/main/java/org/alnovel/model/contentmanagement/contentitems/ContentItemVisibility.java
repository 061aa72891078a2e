/*
 * Enumerates who may see a content item.
 */
package org.alnovel.model.contentmanagement.contentitems;

public enum ContentItemVisibility {
    ALL, GUESTS
}
