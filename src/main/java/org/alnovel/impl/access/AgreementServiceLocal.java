/*
 * Agreement service contract, adding nothing to CrudService over Agreement and AgreementDTO.
 */
package org.alnovel.impl.access;

import org.alnovel.entities.access.Agreement;
import org.alnovel.impl.CrudService;
import org.alnovel.model.access.agreements.AgreementDTO;

public interface AgreementServiceLocal extends CrudService<Agreement, AgreementDTO> {
}
