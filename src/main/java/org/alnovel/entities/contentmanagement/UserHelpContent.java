/*
 * User help content entity that records, as a HelpContentDefinitionType value, how its help is
 * defined.
 */
package org.alnovel.entities.contentmanagement;

import jakarta.persistence.Entity;

import lombok.Getter;
import lombok.Setter;

import org.alnovel.model.contentmanagement.staticcontents.HelpContentDefinitionType;

@Getter
@Setter
@Entity
public class UserHelpContent extends BaseStaticContent {
    private HelpContentDefinitionType definitionType;
}
