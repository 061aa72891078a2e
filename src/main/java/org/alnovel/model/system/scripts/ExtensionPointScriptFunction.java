/*
 * Functions an extension point script defines: one for create, one for update.
 */
package org.alnovel.model.system.scripts;

public enum ExtensionPointScriptFunction implements ScriptFunction {
    CREATE, UPDATE
}
