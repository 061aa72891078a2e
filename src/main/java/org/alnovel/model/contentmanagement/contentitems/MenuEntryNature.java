/*
 * Two kinds of menu entry: a single item or a group.
 */
package org.alnovel.model.contentmanagement.contentitems;

public enum MenuEntryNature {
    ITEM, GROUP
}
