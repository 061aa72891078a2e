/*
 * Holds license key and license data as raw bytes; populate stores one row with both null.
 */
package org.alnovel.entities;

import jakarta.persistence.Entity;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Entity
public class Application extends BaseEntity {
    private byte[] licenseKey;
    private byte[] licenseData;
}
