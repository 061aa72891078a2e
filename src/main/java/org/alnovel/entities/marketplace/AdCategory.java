/*
 * Network-scoped marketplace ad category that forms a tree through a self-reference, with an
 * active flag.
 */
package org.alnovel.entities.marketplace;

import java.util.ArrayList;
import java.util.List;

import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.OneToMany;

import lombok.Getter;
import lombok.Setter;

import org.alnovel.entities.NetworkedEntity;

@Getter
@Setter
@Entity
public class AdCategory extends NetworkedEntity {
    private String name;
    @ManyToOne(fetch = FetchType.LAZY)
    private AdCategory parent;
    private boolean active;
    /**
     * Inverse side of parent: adding to this list alone stores nothing, so the child's parent must
     * be set instead.
     */
    @OneToMany(mappedBy = "parent")
    private List<AdCategory> children = new ArrayList<>();
}
