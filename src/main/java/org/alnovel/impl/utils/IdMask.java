/*
 * Masks ids with XOR. Applying the same key twice restores the id, so remove simply applies it
 * again.
 */
package org.alnovel.impl.utils;

import lombok.AllArgsConstructor;

/**
 * A reversible mask of ids, so that the ids given to clients are not the database ones. Null stays null.
 */
@AllArgsConstructor
public class IdMask {
    private final long key;

    public Long apply(Long id) {
        return id == null ? null : id ^ key;
    }

    public Long remove(Long maskedId) {
        return apply(maskedId);
    }
}
