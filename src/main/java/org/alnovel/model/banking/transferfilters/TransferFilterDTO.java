/*
 * Data for a transfer filter: a named set of transfer types that belongs to one account type.
 */
package org.alnovel.model.banking.transferfilters;

import java.util.Set;

import lombok.Getter;
import lombok.Setter;

import org.alnovel.model.banking.accounttypes.AccountTypeVO;
import org.alnovel.model.banking.transfertypes.TransferTypeVO;

@Getter
@Setter
public class TransferFilterDTO {
    private Long id;
    private String name;
    private AccountTypeVO accountType;
    private Set<TransferTypeVO> transferTypes;
}
