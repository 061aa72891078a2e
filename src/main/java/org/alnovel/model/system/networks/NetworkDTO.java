/*
 * A network's data: its two names, whether it is enabled and whether it is the default network.
 */
package org.alnovel.model.system.networks;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class NetworkDTO {
    private Long id;
    private String internalName;
    private String name;
    private boolean enabled;
    private boolean defaultNetwork;
}
