/*
 * One stored value of a UserCustomField for one User. It holds a string, a date and a
 * possible-value reference.
 */
package org.alnovel.entities.users;

import java.util.Date;

import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.ManyToOne;

import lombok.Getter;
import lombok.Setter;

import org.alnovel.entities.BaseEntity;
import org.alnovel.entities.system.CustomFieldPossibleValue;

@Getter
@Setter
@Entity
public class UserCustomFieldValue extends BaseEntity {
    @ManyToOne(fetch = FetchType.LAZY)
    private User user;
    @ManyToOne(fetch = FetchType.LAZY)
    private UserCustomField field;
    /**
     * Three value columns exist side by side; which one applies is not decided by this mapping.
     */
    private String stringValue;
    /**
     * java.util.Date, so the JPA provider chooses the temporal mapping here.
     */
    private Date dateValue;
    @ManyToOne(fetch = FetchType.LAZY)
    private CustomFieldPossibleValue possibleValue;
}
