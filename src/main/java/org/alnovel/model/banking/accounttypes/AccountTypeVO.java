/*
 * Reference to an account type, by id when built with one.
 */
package org.alnovel.model.banking.accounttypes;

import org.alnovel.model.BaseVO;

public class AccountTypeVO extends BaseVO {
    public AccountTypeVO() {
    }

    public AccountTypeVO(Long id) {
        super(id);
    }
}
