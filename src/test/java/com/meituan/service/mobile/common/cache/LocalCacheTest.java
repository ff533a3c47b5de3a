/*
 * Checks the caches handed out by CacheFactory.getLocalCache. It covers put, get, remove and key
 * listing, the size and time limits of the three-argument form, and that threads asking for one
 * name at once get one object. Each test uses its own cache names, so entries from one test never
 * show in another.
 */
package com.meituan.service.mobile.common.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.meituan.service.mobile.common.cache.local.ILocalCache;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;

public class LocalCacheTest {

    @Test
    public void putGetRemoveAndKeysByName() {
        ILocalCache<String, Integer> cache = CacheFactory.getLocalCache("local-job");
        cache.put("a", 1);
        cache.put("b", 2);
        assertEquals(Integer.valueOf(1), cache.get("a"));
        assertEquals(new HashSet<String>(Arrays.asList("a", "b")), new HashSet<String>(cache.getKeys()));
        // Asking again by name gives back the very same cache, so its entries are seen by every
        // caller of that name.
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
        // With a limit of 2, five puts leave only two keys; which two stay is not checked.
        assertEquals(2, small.getKeys().size());

        ILocalCache<String, String> brief = CacheFactory.getLocalCache("local-brief", 10, 1);
        brief.put("k", "v");
        assertEquals("v", brief.get("k"));
        // Sleeping 1.5 seconds outlives the limit of 1 given to this cache, so get then gives
        // null.
        Thread.sleep(1500);
        assertNull(brief.get("k"));
    }

    @Test
    public void threadsAskingForOneNameShareOneCache() throws Exception {
        for (int round = 0; round < 20; round++) {
            // A fresh name each round makes every round race on creating the cache, not on finding
            // one already made.
            final String name = "local-shared-" + round;
            final CountDownLatch start = new CountDownLatch(1);
            final List<Object> got = Collections.synchronizedList(new ArrayList<Object>());
            List<Thread> threads = new ArrayList<Thread>();
            for (int i = 0; i < 8; i++) {
                Thread thread = new Thread() {
                    public void run() {
                        try {
                            start.await();
                            got.add(CacheFactory.getLocalCache(name));
                        } catch (Exception e) {
                            got.add(e);
                        }
                    }
                };
                thread.start();
                threads.add(thread);
            }
            // Releasing all eight threads at once raises the chance that several try to create the
            // cache together.
            start.countDown();
            for (Thread thread : threads) {
                thread.join();
            }
            assertEquals(8, got.size());
            // One distinct element means all eight got the same cache and none threw; a caught
            // exception would be a second element.
            assertEquals(name, 1, new HashSet<Object>(got).size());
        }
    }
}
