/*
 * Languages that are built in, listed by the codes EN and ES.
 */
package org.alnovel.model.system.languages;

public enum BuiltinLanguage {
    EN, ES
}
