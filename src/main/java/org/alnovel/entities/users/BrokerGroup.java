/*
 * Broker group entity, a UserGroup with no extra fields.
 */
package org.alnovel.entities.users;

import jakarta.persistence.Entity;

@Entity
public class BrokerGroup extends UserGroup {
}
