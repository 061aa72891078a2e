/*
 * Kinds of menu item; only content items are listed.
 */
package org.alnovel.model.contentmanagement.contentitems;

public enum MenuItemType {
    CONTENT
}
