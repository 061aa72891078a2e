/*
 * Spring singleton that builds one IdMask from the alnovel.idMaskKey property at creation and
 * exposes it through a Lombok getter.
 */
package org.alnovel.impl;

import lombok.Getter;

import org.alnovel.impl.utils.IdMask;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Getter
@Component
public class ApplicationHandler {
    private final IdMask idMask;

    /**
     * Bean creation fails when the property is missing or cannot convert to a long.
     */
    public ApplicationHandler(@Value("${alnovel.idMaskKey}") long idMaskKey) {
        idMask = new IdMask(idMaskKey);
    }
}
