/*
 * Data carrier for an agreement with its name and content.
 */
package org.alnovel.model.access.agreements;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AgreementDTO {
    private Long id;
    private String name;
    private String content;
}
