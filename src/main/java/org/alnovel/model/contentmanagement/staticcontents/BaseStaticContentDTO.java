/*
 * Fields shared by every kind of static content: id, owning configuration, a customized flag and
 * the content text, in an abstract class that each kind extends.
 */
package org.alnovel.model.contentmanagement.staticcontents;

import lombok.Getter;
import lombok.Setter;

import org.alnovel.model.system.configurations.ConfigurationVO;

@Getter
@Setter
public abstract class BaseStaticContentDTO {
    private Long id;
    private ConfigurationVO configuration;
    private boolean customized;
    private String content;
}
