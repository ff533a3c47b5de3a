package com.meituan.service.mobile.common.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.meituan.service.mobile.common.cache.local.ILocalCache;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class LocalCacheTest {

    @Test
    public void putGetRemoveAndKeysByName() {
        ILocalCache<String, Integer> cache = CacheFactory.getLocalCache("local-job");
        cache.put("a", 1);
        cache.put("b", 2);
        assertEquals(Integer.valueOf(1), cache.get("a"));
        assertEquals(new HashSet<String>(Arrays.asList("a", "b")), new HashSet<String>(cache.getKeys()));
        assertSame(cache, CacheFactory.getLocalCache("local-job"));

        cache.remove("a");
        assertNull(cache.get("a"));
        cache.removeAll();
        assertTrue(cache.getKeys().isEmpty());
    }

    @Test
    public void sizeAndExpiryBoundTheEntries() throws Exception {
        ILocalCache<Integer, Integer> small = CacheFactory.getLocalCache("local-small", 2, 60);
        for (int i = 0; i < 5; i++) {
            small.put(i, i);
        }
        assertEquals(2, small.getKeys().size());

        ILocalCache<String, String> brief = CacheFactory.getLocalCache("local-brief", 10, 1);
        brief.put("k", "v");
        assertEquals("v", brief.get("k"));
        Thread.sleep(1500);
        assertNull(brief.get("k"));
    }
}
