/*
 * What a member may do with references or transaction feedbacks: view or give.
 */
package org.alnovel.model.users.products;

public enum MyReferencesOperation {
    VIEW, GIVE
}
