/*
 * Small collection helpers: building sets that keep insertion order, and an emptiness check that
 * accepts null.
 */
package org.alnovel.utils;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class CollectionHelper {

    /**
     * A mutable set of the items, in their order. Null items are kept.
     */
    @SafeVarargs
    public static <T> Set<T> asSet(T... items) {
        // Duplicates collapse to their first occurrence, so asSet(a, b, a) yields a then b.
        return asSet(Arrays.asList(items));
    }

    public static <T> Set<T> asSet(Collection<? extends T> items) {
        return new LinkedHashSet<>(items);
    }

    public static boolean isEmpty(Collection<?> collection) {
        // A null collection counts as empty.
        return collection == null || collection.isEmpty();
    }
}
