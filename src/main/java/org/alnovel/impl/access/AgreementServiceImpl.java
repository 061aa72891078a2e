/*
 * Spring service for agreements whose whole behaviour is inherited from CrudServiceImpl, typed by
 * Agreement and AgreementDTO.
 */
package org.alnovel.impl.access;

import org.alnovel.entities.access.Agreement;
import org.alnovel.impl.CrudServiceImpl;
import org.alnovel.model.access.agreements.AgreementDTO;
import org.springframework.stereotype.Service;

@Service
public class AgreementServiceImpl extends CrudServiceImpl<Agreement, AgreementDTO> implements AgreementServiceLocal {
}
