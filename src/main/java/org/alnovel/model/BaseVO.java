/*
 * Base for VOs that ConversionHandler resolves to entities.
 */
package org.alnovel.model;

import lombok.Getter;
import lombok.Setter;

import org.springframework.beans.PropertyAccessorFactory;

/**
 * Identifies an entity, by its id or by another property of it.
 */
@Getter
@Setter
public abstract class BaseVO {
    public static final String ID = "id";

    private Long id;

    protected BaseVO() {
    }

    protected BaseVO(Long id) {
        this.id = id;
    }

    /**
     * Sets the named property through a bean accessor, so a subclass must declare that property
     * with a setter, such as internalName on PasswordTypeVO.
     */
    protected BaseVO(String property, Object value) {
        PropertyAccessorFactory.forBeanPropertyAccess(this).setPropertyValue(property, value);
    }
}
