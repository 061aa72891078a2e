/*
 * Address settings of a configuration: the set of address fields that are enabled for use.
 */
package org.alnovel.model.system.configurations;

import java.util.Set;

import lombok.Getter;
import lombok.Setter;

import org.alnovel.model.users.addresses.AddressFields;

@Getter
@Setter
public class AddressConfigurationDTO {
    private Set<AddressFields> enabledAddressFields;
}
