/*
 * Enumerates the root types a license can have.
 */
package org.alnovel.license.api.model;

public enum LicenseRootType {
    DEVELOPMENT
}
