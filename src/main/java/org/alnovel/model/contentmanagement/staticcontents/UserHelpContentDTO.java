/*
 * User help content: the shared static content fields plus its definition type.
 */
package org.alnovel.model.contentmanagement.staticcontents;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class UserHelpContentDTO extends BaseStaticContentDTO {
    private HelpContentDefinitionType definitionType;
}
