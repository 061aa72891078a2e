package org.alnovel.entities.users;

import java.util.HashSet;
import java.util.Set;

import jakarta.persistence.ElementCollection;
import jakarta.persistence.Embeddable;

import lombok.Getter;
import lombok.Setter;

import org.alnovel.model.messaging.notifications.MarketplaceBuyerNotificationType;
import org.alnovel.model.messaging.notifications.MarketplaceSellerNotificationType;
import org.alnovel.model.messaging.notifications.PersonalNotificationType;

/**
 * Embeddable holding the notification types a product enables, in three enum sets: personal,
 * marketplace buyer and marketplace seller.
 */
@Getter
@Setter
@Embeddable
public class ProductNotifications {
    /**
     * Each set becomes its own collection table keyed by the embedding product, and repeated
     * values collapse.
     */
    @ElementCollection
    private Set<PersonalNotificationType> personal = new HashSet<>();
    @ElementCollection
    private Set<MarketplaceBuyerNotificationType> marketplaceBuyer = new HashSet<>();
    @ElementCollection
    private Set<MarketplaceSellerNotificationType> marketplaceSeller = new HashSet<>();
}
