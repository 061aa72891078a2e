/*
 * Lists every language entity in ascending id order through a Querydsl query on
 * EntityManagerHandler.
 */
package org.alnovel.impl.system;

import java.util.List;

import org.alnovel.entities.system.Language;
import org.alnovel.entities.system.QLanguage;
import org.alnovel.impl.utils.persistence.EntityManagerHandler;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class LanguageServiceImpl implements LanguageServiceLocal {
    @Autowired
    private EntityManagerHandler entityManagerHandler;

    @Override
    public List<Language> listAll() {
        // Ordering by id keeps the list in the same order on every call.
        return entityManagerHandler.selectFrom(QLanguage.language).orderBy(QLanguage.language.id.asc()).fetch();
    }
}
