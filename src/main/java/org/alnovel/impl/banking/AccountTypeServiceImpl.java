/*
 * Spring service for account types, all of whose behaviour comes from CrudServiceImpl over
 * AccountType and AccountTypeDTO.
 */
package org.alnovel.impl.banking;

import org.alnovel.entities.banking.AccountType;
import org.alnovel.impl.CrudServiceImpl;
import org.alnovel.model.banking.accounttypes.AccountTypeDTO;
import org.springframework.stereotype.Service;

@Service
public class AccountTypeServiceImpl extends CrudServiceImpl<AccountType, AccountTypeDTO> implements AccountTypeServiceLocal {
}
