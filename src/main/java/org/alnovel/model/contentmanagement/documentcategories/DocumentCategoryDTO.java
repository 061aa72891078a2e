/*
 * A document category's data, holding just an id and a name.
 */
package org.alnovel.model.contentmanagement.documentcategories;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DocumentCategoryDTO {
    private Long id;
    private String name;
}
