/*
 * Persisted footer content that adds one themed flag to BaseStaticContent.
 */
package org.alnovel.entities.contentmanagement;

import jakarta.persistence.Entity;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Entity
public class FooterContent extends BaseStaticContent {
    private boolean themed;
}
