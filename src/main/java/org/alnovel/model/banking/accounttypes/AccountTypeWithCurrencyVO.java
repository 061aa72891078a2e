/*
 * A second VO type that references an account type, by id when built with one.
 */
package org.alnovel.model.banking.accounttypes;

import org.alnovel.model.BaseVO;

public class AccountTypeWithCurrencyVO extends BaseVO {
    public AccountTypeWithCurrencyVO() {
    }

    public AccountTypeWithCurrencyVO(Long id) {
        super(id);
    }
}
