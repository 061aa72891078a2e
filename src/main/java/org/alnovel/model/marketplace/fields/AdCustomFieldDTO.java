/*
 * An ad custom field: the common custom field data plus its search visibility.
 */
package org.alnovel.model.marketplace.fields;

import lombok.Getter;
import lombok.Setter;

import org.alnovel.model.system.fields.CustomFieldDTO;

@Getter
@Setter
public class AdCustomFieldDTO extends CustomFieldDTO {
    private AdCustomFieldSearchVisibility searchVisibility;
}
