/*
 * An ad category's data; parent refers to another category, so categories can nest.
 */
package org.alnovel.model.marketplace.categories;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AdCategoryDTO {
    private Long id;
    private String name;
    private AdCategoryVO parent;
    private boolean active;
}
