/*
 * Fields shared by system and user account type DTOs: id, name and currency.
 */
package org.alnovel.model.banking.accounttypes;

import lombok.Getter;
import lombok.Setter;

import org.alnovel.model.banking.currencies.CurrencyVO;

@Getter
@Setter
public abstract class AccountTypeDTO {
    private Long id;
    private String name;
    private CurrencyVO currency;
}
