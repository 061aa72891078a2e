/*
 * Address parts that a configuration can enable for users.
 */
package org.alnovel.model.users.addresses;

public enum AddressFields {
    ADDRESS_LINE_1, CITY, COUNTRY, REGION
}
