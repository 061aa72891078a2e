/*
 * Transaction modes: read only, or read and write.
 */
package org.alnovel.model.utils;

public enum TransactionLevel {
    READ_ONLY, READ_WRITE
}
