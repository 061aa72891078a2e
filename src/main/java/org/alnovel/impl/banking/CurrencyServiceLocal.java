/*
 * Currency service contract, adding nothing to CrudService over Currency and CurrencyDTO.
 */
package org.alnovel.impl.banking;

import org.alnovel.entities.banking.Currency;
import org.alnovel.impl.CrudService;
import org.alnovel.model.banking.currencies.CurrencyDTO;

public interface CurrencyServiceLocal extends CrudService<Currency, CurrencyDTO> {
}
