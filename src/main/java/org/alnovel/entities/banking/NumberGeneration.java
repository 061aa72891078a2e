/*
 * An embeddable prefix, pad length and suffix; component path naming gives each embedding its own
 * columns.
 */
package org.alnovel.entities.banking;

import jakarta.persistence.Embeddable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Embeddable
public class NumberGeneration {
    private String prefix;
    private Integer padLength;
    private String suffix;
}
