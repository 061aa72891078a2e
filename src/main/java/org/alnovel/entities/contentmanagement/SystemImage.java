/*
 * Persisted image that keeps its name and raw bytes and points to one SystemImageCategory.
 */
package org.alnovel.entities.contentmanagement;

import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.ManyToOne;

import lombok.Getter;
import lombok.Setter;

import org.alnovel.entities.BaseEntity;

/**
 * An image imported into a system image category.
 */
@Getter
@Setter
@Entity
public class SystemImage extends BaseEntity {
    /**
     * Many images share one category; the lazy fetch loads the category only when it is read.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    private SystemImageCategory category;
    private String name;
    /**
     * Basic attributes load eagerly, so the bytes are read with every fetch of the image.
     */
    private byte[] content;
}
