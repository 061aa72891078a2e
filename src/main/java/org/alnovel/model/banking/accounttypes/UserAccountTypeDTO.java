/*
 * User account type data, with only the fields shared by all account types.
 */
package org.alnovel.model.banking.accounttypes;

public class UserAccountTypeDTO extends AccountTypeDTO {
}
