/*
 * Data every custom field kind shares; user and ad fields extend it with their own settings.
 */
package org.alnovel.model.system.fields;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public abstract class CustomFieldDTO {
    private Long id;
    private String internalName;
    private String name;
    private CustomFieldType type;
    private CustomFieldControl control;
}
