/*
 * Immutable wrapper whose DTO is set once by the constructor.
 */
package org.alnovel.model.contentmanagement.contentitems;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The data to create a menu entry: a DTO filled with the defaults.
 */
@Getter
@AllArgsConstructor
public class MenuEntryData {
    private final MenuEntryDTO dto;
}
