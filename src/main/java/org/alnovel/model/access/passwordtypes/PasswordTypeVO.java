/*
 * Reference to a password type by id or by internal name. Without an id, ConversionHandler looks
 * the type up by internalName.
 */
package org.alnovel.model.access.passwordtypes;

import lombok.Getter;
import lombok.Setter;

import org.alnovel.model.BaseVO;

@Getter
@Setter
public class PasswordTypeVO extends BaseVO {
    public static final String INTERNAL_NAME = "internalName";

    private String internalName;

    public PasswordTypeVO() {
    }

    public PasswordTypeVO(Long id) {
        super(id);
    }

    public PasswordTypeVO(String property, Object value) {
        super(property, value);
    }
}
