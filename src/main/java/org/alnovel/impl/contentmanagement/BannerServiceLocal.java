package org.alnovel.impl.contentmanagement;

/**
 * The banners service. No banner operation is used yet.
 */
public interface BannerServiceLocal {
}
