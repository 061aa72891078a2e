/*
 * Spring bean for banners, with no operations of its own.
 */
package org.alnovel.impl.contentmanagement;

import org.springframework.stereotype.Service;

@Service
public class BannerServiceImpl implements BannerServiceLocal {
}
