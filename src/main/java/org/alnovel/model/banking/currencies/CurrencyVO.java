/*
 * Reference to a currency, by id when built with one.
 */
package org.alnovel.model.banking.currencies;

import org.alnovel.model.BaseVO;

public class CurrencyVO extends BaseVO {
    public CurrencyVO() {
    }

    public CurrencyVO(Long id) {
        super(id);
    }
}
