/*
 * Adds payment settings to a transfer type: direction, an enabled flag, scheduled payments,
 * maximum installments, a maturity policy and the channels it is linked to.
 */
package org.alnovel.entities.banking;

import java.util.HashSet;
import java.util.Set;

import jakarta.persistence.Entity;
import jakarta.persistence.ManyToMany;

import lombok.Getter;
import lombok.Setter;

import org.alnovel.entities.access.Channel;
import org.alnovel.model.banking.transfertypes.MaturityPolicy;
import org.alnovel.model.banking.transfertypes.TransferTypeDirection;

@Getter
@Setter
@Entity
public class PaymentTransferType extends TransferType {
    private boolean notifyPaymentReceived;
    private TransferTypeDirection direction;
    private boolean enabled;
    /**
     * Stored in a join table named by NamingStrategy; the set starts empty, so getChannels on a
     * new instance is never null.
     */
    @ManyToMany
    private Set<Channel> channels = new HashSet<>();
    private boolean allowsScheduledPayments;
    private int maxInstallments;
    private MaturityPolicy maturityPolicy;
}
