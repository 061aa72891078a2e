/*
 * A language reference, made empty or from an id.
 */
package org.alnovel.model.system.languages;

import org.alnovel.model.BaseVO;

public class LanguageVO extends BaseVO {
    public LanguageVO() {
    }

    public LanguageVO(Long id) {
        super(id);
    }
}
