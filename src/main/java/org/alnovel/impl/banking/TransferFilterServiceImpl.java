/*
 * Spring service for transfer filters, all of whose behaviour comes from CrudServiceImpl over
 * TransferFilter and TransferFilterDTO.
 */
package org.alnovel.impl.banking;

import org.alnovel.entities.banking.TransferFilter;
import org.alnovel.impl.CrudServiceImpl;
import org.alnovel.model.banking.transferfilters.TransferFilterDTO;
import org.springframework.stereotype.Service;

@Service
public class TransferFilterServiceImpl extends CrudServiceImpl<TransferFilter, TransferFilterDTO> implements TransferFilterServiceLocal {
}
