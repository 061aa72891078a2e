/*
 * Login header content, carrying only the fields every static content shares.
 */
package org.alnovel.model.contentmanagement.staticcontents;

public class LoginHeaderContentDTO extends BaseStaticContentDTO {
}
