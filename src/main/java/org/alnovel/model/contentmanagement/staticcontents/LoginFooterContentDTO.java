/*
 * Login footer content with no fields beyond the shared static ones.
 */
package org.alnovel.model.contentmanagement.staticcontents;

public class LoginFooterContentDTO extends BaseStaticContentDTO {
}
