/*
 * Enum constants already supply name(), so an implementing enum needs no extra code.
 */
package org.alnovel.model.system.scripts;

/**
 * A function of a script type, implemented by the enum that the type names.
 */
public interface ScriptFunction {
    String name();
}
