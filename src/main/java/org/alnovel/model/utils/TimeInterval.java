/*
 * An embeddable pair of an amount and a unit; the no-argument constructor lets JPA build it, and
 * amount is an Integer, so it may be null.
 */
package org.alnovel.model.utils;

import jakarta.persistence.Embeddable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * An amount of a time field, such as 3 months. Used as it is by DTOs and entities.
 */
@Getter
@Setter
@Embeddable
@NoArgsConstructor
@AllArgsConstructor
public class TimeInterval {
    private Integer amount;
    private TimeField field;
}
