/*
 * Declares a typed in-process cache: store, read, drop one or all entries, and list the keys.
 */
package com.meituan.service.mobile.common.cache.local;

import java.util.List;

public interface ILocalCache<K, V> {
    public void put(K key, V value);

    public V get(K key);

    public void remove(K key);

    public void removeAll();

    public List<K> getKeys();

}
