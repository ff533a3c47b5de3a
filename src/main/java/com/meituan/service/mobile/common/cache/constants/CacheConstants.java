/*
 * Holds the pool name used when none is given, the classpath file that lists pools, and the sizing
 * applied to every Redis connection pool.
 */
package com.meituan.service.mobile.common.cache.constants;

public final class CacheConstants {

    //redis所有缓存池中默认key值
    public static final String DEFAULT_REMOTE_KEY = "default";
    public static final String DEFAULT_PROPERTY_FILE = "cache.properties";
    public static final int REDIS_POOL_MAX_ACTIVE_VALUE = 1024;
    public static final int REDIS_POOL_MAX_IDLE_VALUE = 200;
    public static final int REDIS_POOL_MAX_WAIT_VALUE = 1000;

}
