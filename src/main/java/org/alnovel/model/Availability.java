/*
 * Enumerates the availability settings a piece of data can have.
 */
package org.alnovel.model;

public enum Availability {
    OPTIONAL
}
