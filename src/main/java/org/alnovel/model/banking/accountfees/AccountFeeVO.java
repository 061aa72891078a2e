/*
 * Reference to an account fee, by id when built with one.
 */
package org.alnovel.model.banking.accountfees;

import org.alnovel.model.BaseVO;

public class AccountFeeVO extends BaseVO {
    public AccountFeeVO() {
    }

    public AccountFeeVO(Long id) {
        super(id);
    }
}
