/*
 * Access level for a feature; only manage is listed.
 */
package org.alnovel.model.users.products;

public enum ViewManageOperation {
    MANAGE
}
