/*
 * Stores a currency's precision, prefix, suffix and symbol, plus an embedded NumberGeneration
 * whose columns sit in this row.
 */
package org.alnovel.entities.banking;

import jakarta.persistence.Entity;

import lombok.Getter;
import lombok.Setter;

import org.alnovel.entities.NetworkedEntity;

@Getter
@Setter
@Entity
public class Currency extends NetworkedEntity {
    private String name;
    private int precision;
    private String prefix;
    private String suffix;
    private String symbol;
    private boolean transactionNumberEnabled;
    private NumberGeneration transactionNumber;
}
