/*
 * Declares lookup of a named local cache, with or without its size limit and lifetime.
 */
package com.meituan.service.mobile.common.cache.local;

public interface ILocalCacheService {
    public <K, V> ILocalCache<K, V> getCache(String cacheName);

    public <K, V> ILocalCache<K, V> getCache(String cacheName, int maxSize, long expire);
}
