/*
 * Group of administrators with an admin type and a lazy one-to-one AdminProduct that holds its
 * product settings.
 */
package org.alnovel.entities.users;

import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.OneToOne;

import lombok.Getter;
import lombok.Setter;

import org.alnovel.model.users.groups.AdminGroupType;

@Getter
@Setter
@Entity
public class AdminGroup extends Group {
    private AdminGroupType adminType;
    @OneToOne(fetch = FetchType.LAZY)
    private AdminProduct adminProduct;
}
