/*
 * System account type data, adding a limit type and a credit limit to the shared fields.
 */
package org.alnovel.model.banking.accounttypes;

import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SystemAccountTypeDTO extends AccountTypeDTO {
    private AccountTypeLimitType limitType;
    private BigDecimal creditLimit;
}
