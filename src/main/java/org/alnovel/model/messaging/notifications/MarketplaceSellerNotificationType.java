/*
 * Notification kinds for marketplace sellers: an ad expiring or an order created.
 */
package org.alnovel.model.messaging.notifications;

public enum MarketplaceSellerNotificationType {
    AD_EXPIRED, ORDER_CREATED
}
