/*
 * Notification kinds for marketplace buyers, held in product notification settings.
 */
package org.alnovel.model.messaging.notifications;

public enum MarketplaceBuyerNotificationType {
    AD_INTEREST_NOTIFICATION
}
