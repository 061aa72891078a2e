/*
 * How help content is defined; only the original definition is listed.
 */
package org.alnovel.model.contentmanagement.staticcontents;

public enum HelpContentDefinitionType {
    ORIGINAL
}
