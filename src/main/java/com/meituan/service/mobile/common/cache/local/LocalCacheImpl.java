package com.meituan.service.mobile.common.cache.local;

import java.util.List;

import net.sf.ehcache.Cache;
import net.sf.ehcache.Element;

/**
 * Local cache view over one ehcache Cache; get gives null for an absent, evicted or expired key.
 */
public class LocalCacheImpl<K, V> implements ILocalCache<K, V> {
    private final Cache cache;

    public LocalCacheImpl(Cache cache) {
        this.cache = cache;
    }

    public void put(K key, V value) {
        cache.put(new Element(key, value));
    }

    @SuppressWarnings("unchecked")
    public V get(K key) {
        Element element = cache.get(key);
        // getObjectValue also returns values that are not Serializable. The cast is unchecked, so
        // a value of the wrong type fails at the caller's assignment, not here.
        return element == null ? null : (V) element.getObjectValue();
    }

    public void remove(K key) {
        cache.remove(key);
    }

    public void removeAll() {
        cache.removeAll();
    }

    @SuppressWarnings("unchecked")
    public List<K> getKeys() {
        // ehcache returns a raw list, so the element type is taken on trust.
        return cache.getKeys();
    }
}
