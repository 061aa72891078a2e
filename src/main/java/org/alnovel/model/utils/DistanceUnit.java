/*
 * Units for distances; only kilometers are listed.
 */
package org.alnovel.model.utils;

public enum DistanceUnit {
    KILOMETER
}
