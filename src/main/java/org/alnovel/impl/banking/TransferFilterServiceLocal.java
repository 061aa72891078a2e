/*
 * Transfer filter service contract, adding nothing to CrudService over TransferFilter and
 * TransferFilterDTO.
 */
package org.alnovel.impl.banking;

import org.alnovel.entities.banking.TransferFilter;
import org.alnovel.impl.CrudService;
import org.alnovel.model.banking.transferfilters.TransferFilterDTO;

public interface TransferFilterServiceLocal extends CrudService<TransferFilter, TransferFilterDTO> {
}
