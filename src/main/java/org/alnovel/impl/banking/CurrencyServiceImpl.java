/*
 * Spring service for currencies, all of whose behaviour comes from CrudServiceImpl over Currency
 * and CurrencyDTO.
 */
package org.alnovel.impl.banking;

import org.alnovel.entities.banking.Currency;
import org.alnovel.impl.CrudServiceImpl;
import org.alnovel.model.banking.currencies.CurrencyDTO;
import org.springframework.stereotype.Service;

@Service
public class CurrencyServiceImpl extends CrudServiceImpl<Currency, CurrencyDTO> implements CurrencyServiceLocal {
}
