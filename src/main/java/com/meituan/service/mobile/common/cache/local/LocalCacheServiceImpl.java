/*
 * Hands out named in-process caches backed by Ehcache, keeping one wrapper per name so repeated
 * lookups share a cache. A lookup checks its own map, then the Ehcache manager, and creates and
 * registers a new Ehcache cache only when both miss.
 */
package com.meituan.service.mobile.common.cache.local;

import java.util.HashMap;
import java.util.Map;

import net.sf.ehcache.Cache;
import net.sf.ehcache.CacheManager;

/**
 * One shared instance; the name map is a plain HashMap, read and filled under this instance's lock.
 */
public class LocalCacheServiceImpl implements ILocalCacheService {
    protected Map<Object, ILocalCache> cacheMap = new HashMap<Object, ILocalCache>();
    protected CacheManager manager = new CacheManager();
    private static LocalCacheServiceImpl instance = new LocalCacheServiceImpl();

    public static LocalCacheServiceImpl getInstance() {
        return instance;
    }

    public <K, V> ILocalCache<K, V> getCache(String cacheName) {
        // Defaults to at most 200 entries, with 20 * 60 = 1200 passed as both the time-to-live and
        // time-to-idle argument.
        return this.getCache(cacheName, 200, 20 * 60);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public synchronized <K, V> ILocalCache<K, V> getCache(String cacheName, int maxSize, long expire) {
        ILocalCache<K, V> localCache = cacheMap.get(cacheName);
        if (localCache == null) {
            Cache cache = manager.getCache(cacheName);
            if (cache == null) {
                // Ehcache's arguments here are name, max in-memory elements, overflow to disk off,
                // eternal off, then time to live and time to idle in seconds, both set to expire.
                cache = new Cache(cacheName, maxSize, false, false, expire, expire);
                manager.addCache(cache);
            }
            localCache = new LocalCacheImpl(cache);
            cacheMap.put(cacheName, localCache);
        }
        return localCache;
    }
}
