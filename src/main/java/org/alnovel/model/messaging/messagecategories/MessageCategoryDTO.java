/*
 * A message category's data, holding only an id and a name.
 */
package org.alnovel.model.messaging.messagecategories;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MessageCategoryDTO {
    private Long id;
    private String name;
}
