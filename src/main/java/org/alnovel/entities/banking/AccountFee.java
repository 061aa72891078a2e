/*
 * Stores a fee's settings: the account type and transfer type it refers to, the amount, how it is
 * charged and in which direction, and when it runs, through day of month, hour, recurrence and run
 * mode.
 */
package org.alnovel.entities.banking;

import java.math.BigDecimal;

import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.ManyToOne;

import lombok.Getter;
import lombok.Setter;

import org.alnovel.entities.NetworkedEntity;
import org.alnovel.model.banking.accountfees.AccountFeeBalanceHandling;
import org.alnovel.model.banking.accountfees.AccountFeeChargeMode;
import org.alnovel.model.banking.accountfees.AccountFeePaymentDirection;
import org.alnovel.model.banking.accountfees.AccountFeeRunMode;
import org.alnovel.model.utils.TimeInterval;

@Getter
@Setter
@Entity
public class AccountFee extends NetworkedEntity {
    @ManyToOne(fetch = FetchType.LAZY)
    private AccountType accountType;
    private AccountFeeBalanceHandling balanceHandling;
    private AccountFeePaymentDirection paymentDirection;
    @ManyToOne(fetch = FetchType.LAZY)
    private TransferType transferType;
    private AccountFeeChargeMode chargeMode;
    private BigDecimal amount;
    /**
     * These are Integer rather than int, so either can be null when it is unset.
     */
    private Integer dayMonth;
    private Integer hour;
    private boolean enabled;
    private String name;
    private String description;
    private TimeInterval recurrence;
    private AccountFeeRunMode runMode;
}
