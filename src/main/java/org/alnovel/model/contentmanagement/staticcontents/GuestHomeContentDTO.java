/*
 * Guest home content, adding a title to the shared static fields.
 */
package org.alnovel.model.contentmanagement.staticcontents;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class GuestHomeContentDTO extends BaseStaticContentDTO {
    private String title;
}
