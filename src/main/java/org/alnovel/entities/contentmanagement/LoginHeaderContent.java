/*
 * Login header content entity that adds no fields to BaseStaticContent.
 */
package org.alnovel.entities.contentmanagement;

import jakarta.persistence.Entity;

@Entity
public class LoginHeaderContent extends BaseStaticContent {
}
