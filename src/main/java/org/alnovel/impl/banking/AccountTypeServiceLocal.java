/*
 * Account type service contract, adding nothing to CrudService over AccountType and
 * AccountTypeDTO.
 */
package org.alnovel.impl.banking;

import org.alnovel.entities.banking.AccountType;
import org.alnovel.impl.CrudService;
import org.alnovel.model.banking.accounttypes.AccountTypeDTO;

public interface AccountTypeServiceLocal extends CrudService<AccountType, AccountTypeDTO> {
}
