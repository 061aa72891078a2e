/*
 * Transfer type data for generated transfers, adding nothing to the shared fields.
 */
package org.alnovel.model.banking.transfertypes;

public class GeneratedTransferTypeDTO extends TransferTypeDTO {
}
