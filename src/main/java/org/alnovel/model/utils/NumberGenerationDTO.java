/*
 * Prefix, padding length and suffix for generated numbers; padLength may be null.
 */
package org.alnovel.model.utils;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class NumberGenerationDTO {
    private String prefix;
    private Integer padLength;
    private String suffix;
}
