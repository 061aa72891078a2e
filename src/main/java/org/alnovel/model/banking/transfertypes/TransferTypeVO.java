/*
 * Reference to a transfer type, by id when built with one.
 */
package org.alnovel.model.banking.transfertypes;

import org.alnovel.model.BaseVO;

public class TransferTypeVO extends BaseVO {
    public TransferTypeVO() {
    }

    public TransferTypeVO(Long id) {
        super(id);
    }
}
