/*
 * Payment transfer type data: direction, enabled state, allowed channels, scheduling and
 * installment limits, and the maturity policy.
 */
package org.alnovel.model.banking.transfertypes;

import java.util.Set;

import lombok.Getter;
import lombok.Setter;

import org.alnovel.model.access.channels.ChannelVO;

@Getter
@Setter
public class PaymentTransferTypeDTO extends TransferTypeDTO {
    private boolean notifyPaymentReceived;
    private TransferTypeDirection direction;
    private boolean enabled;
    private Set<ChannelVO> channels;
    private boolean allowsScheduledPayments;
    private int maxInstallments;
    private MaturityPolicy maturityPolicy;
}
