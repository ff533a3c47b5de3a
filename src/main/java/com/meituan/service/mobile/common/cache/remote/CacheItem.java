package com.meituan.service.mobile.common.cache.remote;

import java.io.Serializable;

/**
 * Each new item takes the next id from a shared counter, starting at 1; the increment has no
 * locking.
 */
class CacheItem implements Serializable {

    private static long auto = 1;
    long id = 0;

    public CacheItem() {
        id = auto++;
    }

    public long getId() {
        return id;
    }
}
