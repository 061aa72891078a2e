/*
 * Where a menu group may be placed, with a single position defined.
 */
package org.alnovel.model.contentmanagement.contentitems;

public enum MenuGroupPosition {
    HORIZONTAL_MENU
}
