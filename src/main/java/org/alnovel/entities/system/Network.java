/*
 * Network entity holding identity names, enabled and default flags, its administrator group and
 * its default Configuration, both as lazy one-to-one references.
 */
package org.alnovel.entities.system;

import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.OneToOne;

import lombok.Getter;
import lombok.Setter;

import org.alnovel.entities.BaseEntity;
import org.alnovel.entities.users.AdminGroup;

@Getter
@Setter
@Entity
public class Network extends BaseEntity {
    private String internalName;
    private String name;
    private boolean enabled;
    /**
     * A plain column; this mapping does not keep the flag true on only one network.
     */
    private boolean defaultNetwork;
    @OneToOne(fetch = FetchType.LAZY)
    private AdminGroup administrators;
    @OneToOne(fetch = FetchType.LAZY)
    private Configuration defaultConfiguration;
}
