/*
 * Spring service for account fees, all of whose behaviour comes from CrudServiceImpl over
 * AccountFee and AccountFeeDTO.
 */
package org.alnovel.impl.banking;

import org.alnovel.entities.banking.AccountFee;
import org.alnovel.impl.CrudServiceImpl;
import org.alnovel.model.banking.accountfees.AccountFeeDTO;
import org.springframework.stereotype.Service;

@Service
public class AccountFeeServiceImpl extends CrudServiceImpl<AccountFee, AccountFeeDTO> implements AccountFeeServiceLocal {
}
