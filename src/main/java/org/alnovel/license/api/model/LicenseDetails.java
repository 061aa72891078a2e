/*
 * Plain bean holding license fields: date, root type, organization name and key.
 */
package org.alnovel.license.api.model;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class LicenseDetails {
    private Date date;
    private LicenseRootType licenseRootType;
    private String organizationName;
    private String licenseKey;
}
