/*
 * A system image category's data, holding only its id and name.
 */
package org.alnovel.model.contentmanagement.imagecategories;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SystemImageCategoryDTO {
    private Long id;
    private String name;
}
