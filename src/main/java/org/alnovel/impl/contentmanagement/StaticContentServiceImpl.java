/*
 * Saves static content through CrudServiceImpl, then stores the content on its configuration in a
 * bean property chosen from the content's concrete class.
 */
package org.alnovel.impl.contentmanagement;

import org.alnovel.entities.contentmanagement.BaseStaticContent;
import org.alnovel.impl.CrudServiceImpl;
import org.alnovel.model.contentmanagement.staticcontents.BaseStaticContentDTO;
import org.apache.commons.lang3.StringUtils;
import org.hibernate.Hibernate;
import org.springframework.beans.PropertyAccessorFactory;
import org.springframework.stereotype.Service;

@Service
public class StaticContentServiceImpl extends CrudServiceImpl<BaseStaticContent, BaseStaticContentDTO> implements StaticContentServiceLocal {

    /**
     * Also links the content to its configuration, in the property named after the content's type.
     */
    @Override
    public BaseStaticContent save(BaseStaticContentDTO dto) {
        BaseStaticContent content = super.save(dto);
        // Hibernate.getClass sees through a proxy to the entity class, and its simple name with a
        // lower-case first letter names the property. A class XyzContent sets xyzContent, which
        // the configuration must have as a writable property.
        String property = StringUtils.uncapitalize(Hibernate.getClass(content).getSimpleName());
        PropertyAccessorFactory.forBeanPropertyAccess(content.getConfiguration()).setPropertyValue(property, content);
        return content;
    }
}
