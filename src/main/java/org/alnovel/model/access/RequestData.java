/*
 * Mutable bean describing one incoming request: its protocol, addresses, path and the ids it
 * targets, plus the mask for those ids.
 */
package org.alnovel.model.access;

import lombok.Getter;
import lombok.Setter;

import org.alnovel.impl.utils.IdMask;

/**
 * The data of a request. The network and configuration ids are masked with the id mask unless processedIds is set.
 */
@Getter
@Setter
public class RequestData {
    private boolean secure;
    private String protocol;
    private String remoteAddress;
    private String rootUrl;
    private String path;
    private Long networkId;
    private Long configurationId;
    private boolean processedIds;
    private IdMask idMask;
}
