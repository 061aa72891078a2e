/*
 * Account fee service contract, adding nothing to CrudService over AccountFee and AccountFeeDTO.
 */
package org.alnovel.impl.banking;

import org.alnovel.entities.banking.AccountFee;
import org.alnovel.impl.CrudService;
import org.alnovel.model.banking.accountfees.AccountFeeDTO;

public interface AccountFeeServiceLocal extends CrudService<AccountFee, AccountFeeDTO> {
}
