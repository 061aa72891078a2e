/*
 * Static content service contract, adding nothing to CrudService over BaseStaticContent and
 * BaseStaticContentDTO.
 */
package org.alnovel.impl.contentmanagement;

import org.alnovel.entities.contentmanagement.BaseStaticContent;
import org.alnovel.impl.CrudService;
import org.alnovel.model.contentmanagement.staticcontents.BaseStaticContentDTO;

public interface StaticContentServiceLocal extends CrudService<BaseStaticContent, BaseStaticContentDTO> {
}
