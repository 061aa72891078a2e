/*
 * What may be done with scheduled payments: view them or cancel them.
 */
package org.alnovel.model.users.products;

public enum ScheduledPaymentsOperation {
    VIEW, CANCEL
}
