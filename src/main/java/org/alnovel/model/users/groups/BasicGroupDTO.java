/*
 * Id and name shared by every group kind; it is abstract and never created directly.
 */
package org.alnovel.model.users.groups;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public abstract class BasicGroupDTO {
    private Long id;
    private String name;
}
