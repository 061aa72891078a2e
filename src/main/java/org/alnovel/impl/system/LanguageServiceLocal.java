/*
 * Contract for reading all languages as entities.
 */
package org.alnovel.impl.system;

import java.util.List;

import org.alnovel.entities.system.Language;

public interface LanguageServiceLocal {

    List<Language> listAll();
}
