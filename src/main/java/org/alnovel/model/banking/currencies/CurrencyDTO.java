/*
 * Currency data with display prefix, suffix and symbol, plus the settings for generating
 * transaction numbers when that is enabled.
 */
package org.alnovel.model.banking.currencies;

import lombok.Getter;
import lombok.Setter;

import org.alnovel.model.utils.NumberGenerationDTO;

/**
 * A currency. The precision is the number of decimal places.
 */
@Getter
@Setter
public class CurrencyDTO {
    private Long id;
    private String name;
    private int precision;
    private String prefix;
    private String suffix;
    private String symbol;
    private boolean transactionNumberEnabled;
    private NumberGenerationDTO transactionNumber;
}
