/*
 * Transfer type service contract: the CrudService operations over TransferType and
 * TransferTypeDTO, plus resolving the direction that a pair of account types makes.
 */
package org.alnovel.impl.banking;

import org.alnovel.entities.banking.AccountType;
import org.alnovel.entities.banking.TransferType;
import org.alnovel.impl.CrudService;
import org.alnovel.model.banking.transfertypes.TransferTypeDTO;
import org.alnovel.model.banking.transfertypes.TransferTypeDirection;

public interface TransferTypeServiceLocal extends CrudService<TransferType, TransferTypeDTO> {

    /**
     * The direction of a transfer type between the two account types: system or user on each side.
     */
    TransferTypeDirection resolveDirection(AccountType from, AccountType to);
}
