/*
 * Script types, each tied through functionClass to the enum listing its functions, and each given
 * a translation key built from its own constant name.
 */
package org.alnovel.model.system.scripts;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum ScriptType {
    LIBRARY(LibraryScriptFunction.class), EXTENSION_POINT(ExtensionPointScriptFunction.class);

    /**
     * The enum of the functions that a script of this type defines.
     */
    private final Class<? extends ScriptFunction> functionClass;

    /**
     * The translation key of the type's name.
     */
    public String getMessageKey() {
        // For EXTENSION_POINT this yields scriptType.EXTENSION_POINT, so renaming a constant also
        // changes its key.
        return "scriptType." + name();
    }
}
