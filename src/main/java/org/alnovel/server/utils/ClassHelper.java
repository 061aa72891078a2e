/*
 * Creates an instance of a class through Spring's BeanUtils.instantiateClass.
 */
package org.alnovel.server.utils;

import org.springframework.beans.BeanUtils;

public class ClassHelper {

    public static <T> T instantiate(Class<T> type) {
        return BeanUtils.instantiateClass(type);
    }
}
