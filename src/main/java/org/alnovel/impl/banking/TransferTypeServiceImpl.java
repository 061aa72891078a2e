/*
 * Transfer type service built on CrudServiceImpl that also classifies a pair of account types by
 * whether each side is a SystemAccountType.
 */
package org.alnovel.impl.banking;

import org.alnovel.entities.banking.AccountType;
import org.alnovel.entities.banking.SystemAccountType;
import org.alnovel.entities.banking.TransferType;
import org.alnovel.impl.CrudServiceImpl;
import org.alnovel.model.banking.transfertypes.TransferTypeDTO;
import org.alnovel.model.banking.transfertypes.TransferTypeDirection;
import org.hibernate.Hibernate;
import org.springframework.stereotype.Service;

@Service
public class TransferTypeServiceImpl extends CrudServiceImpl<TransferType, TransferTypeDTO> implements TransferTypeServiceLocal {

    @Override
    public TransferTypeDirection resolveDirection(AccountType from, AccountType to) {
        // The types are unproxied first because a lazy Hibernate proxy subclasses the declared
        // type, so it would fail this instanceof check even for a system account type.
        boolean fromSystem = Hibernate.unproxy(from) instanceof SystemAccountType;
        boolean toSystem = Hibernate.unproxy(to) instanceof SystemAccountType;
        if (fromSystem) {
            return toSystem ? TransferTypeDirection.SYSTEM_TO_SYSTEM : TransferTypeDirection.SYSTEM_TO_USER;
        }
        // Every account type that is not a SystemAccountType counts as a user side.
        return toSystem ? TransferTypeDirection.USER_TO_SYSTEM : TransferTypeDirection.USER_TO_USER;
    }
}
