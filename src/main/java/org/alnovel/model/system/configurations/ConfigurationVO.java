/*
 * A configuration reference, built empty, from an id, or from a property name and value that are
 * passed straight through to BaseVO.
 */
package org.alnovel.model.system.configurations;

import org.alnovel.model.BaseVO;

public class ConfigurationVO extends BaseVO {
    public ConfigurationVO() {
    }

    public ConfigurationVO(Long id) {
        super(id);
    }

    public ConfigurationVO(String property, Object value) {
        super(property, value);
    }
}
