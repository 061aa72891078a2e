/*
 * Reference to a transfer filter, carrying only the inherited id.
 */
package org.alnovel.model.banking.transferfilters;

import org.alnovel.model.BaseVO;

public class TransferFilterWithAccountTypeVO extends BaseVO {
}
