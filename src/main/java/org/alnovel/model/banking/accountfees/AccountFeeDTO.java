/*
 * Data carrier for an account fee. It holds the account type charged, the transfer type used, how
 * the amount is charged, and when, how often and how the fee runs. Its types refer to other
 * entities through VOs.
 */
package org.alnovel.model.banking.accountfees;

import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;

import org.alnovel.model.banking.accounttypes.AccountTypeVO;
import org.alnovel.model.banking.transfertypes.TransferTypeVO;
import org.alnovel.model.utils.TimeInterval;

@Getter
@Setter
public class AccountFeeDTO {
    private Long id;
    private AccountTypeVO accountType;
    private AccountFeeBalanceHandling balanceHandling;
    private AccountFeePaymentDirection paymentDirection;
    private TransferTypeVO transferType;
    private AccountFeeChargeMode chargeMode;
    private BigDecimal amount;
    private Integer dayMonth;
    private Integer hour;
    private boolean enabled;
    private String name;
    private String description;
    private TimeInterval recurrence;
    private AccountFeeRunMode runMode;
}
