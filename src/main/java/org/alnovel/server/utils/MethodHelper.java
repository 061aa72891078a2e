/*
 * Calls a static method by name, using Spring's ReflectionUtils both to find the method and to
 * invoke it.
 */
package org.alnovel.server.utils;

import java.util.Arrays;

import org.springframework.util.ReflectionUtils;

public class MethodHelper {

    /**
     * Invokes the static method of the given name whose parameters are of the arguments' classes.
     */
    @SuppressWarnings("unchecked")
    public static <T> T invoke(Class<?> type, String methodName, Object... args) {
        // Parameter types come from the arguments' runtime classes, so an Integer argument matches
        // an Integer parameter but not int, and a null argument throws NullPointerException here.
        Class<?>[] parameterTypes = Arrays.stream(args).map(Object::getClass).toArray(Class[]::new);
        return (T) ReflectionUtils.invokeMethod(ReflectionUtils.findMethod(type, methodName, parameterTypes), null, args);
    }
}
