/*
 * Adds a limit type and a credit limit, stored in the shared account type table.
 */
package org.alnovel.entities.banking;

import java.math.BigDecimal;

import jakarta.persistence.Entity;

import lombok.Getter;
import lombok.Setter;

import org.alnovel.model.banking.accounttypes.AccountTypeLimitType;

@Getter
@Setter
@Entity
public class SystemAccountType extends AccountType {
    private AccountTypeLimitType limitType;
    private BigDecimal creditLimit;
}
