/*
 * Notification kinds a product enables, grouped as personal, marketplace buyer and marketplace
 * seller.
 */
package org.alnovel.model.users.products;

import java.util.HashSet;
import java.util.Set;

import lombok.Getter;
import lombok.Setter;

import org.alnovel.model.messaging.notifications.MarketplaceBuyerNotificationType;
import org.alnovel.model.messaging.notifications.MarketplaceSellerNotificationType;
import org.alnovel.model.messaging.notifications.PersonalNotificationType;

@Getter
@Setter
public class ProductNotificationsDTO {
    /**
     * Each set starts empty rather than null, so callers can add to it at once; a setter can still
     * replace it, even with null.
     */
    private Set<PersonalNotificationType> personal = new HashSet<>();
    private Set<MarketplaceBuyerNotificationType> marketplaceBuyer = new HashSet<>();
    private Set<MarketplaceSellerNotificationType> marketplaceSeller = new HashSet<>();
}
