/*
 * Builds, once at class load, a table of Redis shard pools keyed by the property names in
 * cache.properties, then hands out remote clients from that table and local caches from the shared
 * local cache service. A property whose pool constructor throws is printed and skipped, and the
 * other properties still load. No setup call is needed, but remote lookups return null when the
 * file was absent or the name has no pool.
 */
package com.meituan.service.mobile.common.cache;

import com.meituan.service.mobile.common.cache.constants.CacheConstants;
import com.meituan.service.mobile.common.cache.local.ILocalCache;
import com.meituan.service.mobile.common.cache.local.LocalCacheServiceImpl;
import com.meituan.service.mobile.common.cache.remote.IRemoteCache;
import com.meituan.service.mobile.common.cache.remote.RemoteCachePool;
import com.meituan.service.mobile.common.util.AsyncLogger;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class CacheFactory {
    /**
     * Stays null, not empty, until the first pool is stored, so getRemoteCache must check for null
     * before looking up a name.
     */
    private static Map<String, RemoteCachePool> map = null;

    static {
        Properties prop = new Properties();
        InputStream in = null;
        try {
            // A missing cache.properties makes getResourceAsStream return null, load then throws,
            // and the outer catch logs it, leaving map null.
            in = CacheFactory.class.getClassLoader().getResourceAsStream(CacheConstants.DEFAULT_PROPERTY_FILE);
            prop.load(in);
            if (prop != null) {
                for(Object objKey : prop.keySet()) {
                    try {
                        String key = (String)objKey;
                        String connStr = prop.getProperty(key);
                        if(connStr != null) {
                            // The value is a comma-separated list of host:port entries parsed by
                            // RemoteCachePool; for example default=hostA:6379,hostB:6380 gives one
                            // two-shard pool under the name default.
                            RemoteCachePool remoteCachePool = new RemoteCachePool(connStr);
                            if(map == null) {
                                map = new HashMap<String, RemoteCachePool>();
                            }
                            map.put(key, remoteCachePool);
                            AsyncLogger.getInstance().info("cache", "[cache node] " + key + " = " + connStr);
                            System.out.println("[cache node] " + key + " = " + connStr);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            AsyncLogger.getInstance().error("cache", "[cache properties not loaded] " + CacheConstants.DEFAULT_PROPERTY_FILE, e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
    }

    private CacheFactory() {
    }

    public static <K,V> ILocalCache<K, V> getLocalCache(String cacheName) {
        return LocalCacheServiceImpl.getInstance().getCache(cacheName);
    }

    /**
     * maxSize and expire take effect only when neither the local service nor its Ehcache manager
     * already holds a cache of this name; the int expire widens to the service's long parameter.
     */
    public static <K,V> ILocalCache<K, V> getLocalCache(String cacheName, int maxSize, int expire) {
        return LocalCacheServiceImpl.getInstance().getCache(cacheName, maxSize, expire);
    }

    public static IRemoteCache getRemoteCache() {
        return getRemoteCache(CacheConstants.DEFAULT_REMOTE_KEY);
    }

    /**
     * Each hit wraps the named pool in a new client object; null means no pool by that name.
     */
    public static IRemoteCache getRemoteCache(String cacheName) {
        if(map != null){
            RemoteCachePool remoteCachePool = map.get(cacheName);
            if (remoteCachePool != null) {
                return remoteCachePool.getRemoteCache();
            }
        }
        return null;
    }
}
