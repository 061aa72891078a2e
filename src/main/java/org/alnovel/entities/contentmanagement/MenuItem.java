/*
 * Menu entry with a title, an internal name, a type and a content text. It can optionally point to
 * a MenuGroup through a lazy reference.
 */
package org.alnovel.entities.contentmanagement;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.ManyToOne;

import lombok.Getter;
import lombok.Setter;
import org.hibernate.Length;

import org.alnovel.model.contentmanagement.contentitems.MenuItemType;

@Getter
@Setter
@Entity
public class MenuItem extends MenuEntry {
    private String title;
    private String internalName;
    @ManyToOne(fetch = FetchType.LAZY)
    private MenuGroup group;
    private MenuItemType type;
    /**
     * Length.LONG32 makes the column hold very long texts instead of the default 255-character
     * limit.
     */
    @Column(length = Length.LONG32)
    private String content;
}
