/*
 * icon() lowercases the constant name and turns underscores into dashes, so PHONE gives phone.
 */
package org.alnovel.model.utils;

public enum SvgIcon {
    INFO_CIRCLE, PHONE;

    /**
     * The icon's name, such as "info-circle".
     */
    public String icon() {
        return name().toLowerCase().replace('_', '-');
    }
}
