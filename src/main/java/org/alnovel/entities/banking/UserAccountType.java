/*
 * A user account type with no extra columns, told apart by the discriminator.
 */
package org.alnovel.entities.banking;

import jakarta.persistence.Entity;

@Entity
public class UserAccountType extends AccountType {
}
