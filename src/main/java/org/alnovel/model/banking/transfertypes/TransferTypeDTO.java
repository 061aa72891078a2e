/*
 * Fields shared by transfer type DTOs: name, source and destination account types, and whether a
 * description is asked for.
 */
package org.alnovel.model.banking.transfertypes;

import lombok.Getter;
import lombok.Setter;

import org.alnovel.model.Availability;
import org.alnovel.model.banking.accounttypes.AccountTypeVO;

@Getter
@Setter
public abstract class TransferTypeDTO {
    private Long id;
    private String name;
    private AccountTypeVO from;
    private AccountTypeVO to;
    private Availability descriptionAvailability;
}
