/*
 * Footer content, with a flag for whether it is themed.
 */
package org.alnovel.model.contentmanagement.staticcontents;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class FooterContentDTO extends BaseStaticContentDTO {
    private boolean themed;
}
