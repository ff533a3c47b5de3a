package com.meituan.service.mobile.common.cache.remote;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Each new item takes the next id from a shared counter, starting at 1; the increment is atomic.
 */
class CacheItem implements Serializable {

    private static AtomicLong auto = new AtomicLong(1);
    long id = 0;

    public CacheItem() {
        id = auto.getAndIncrement();
    }

    public long getId() {
        return id;
    }
}
