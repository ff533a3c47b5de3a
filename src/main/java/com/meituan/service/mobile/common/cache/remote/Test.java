/*
 * Exercises the default remote cache: key-value, list, set and hash calls with CacheItem values,
 * then raw counter calls on String values. Ten threads each read one key 1000 times while the main
 * thread keeps using other keys, so the shared pool sees concurrent borrows. It needs a server
 * listed under the default name; otherwise getRemoteCache returns null and the first put throws
 * NullPointerException.
 */
package com.meituan.service.mobile.common.cache.remote;

import com.meituan.service.mobile.common.cache.CacheFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Test {

    public static void main(String[] args) {
        final IRemoteCache rc = CacheFactory.getRemoteCache();

        //key-value
        rc.put("food_key1", new CacheItem());
        rc.put("food_key2", new CacheItem(), 100);

        for (int i = 0; i < 10; i++) {
            new Thread(new Runnable() {
                public void run() {
                    for (int i = 0; i < 1000; i++) {
                        // Assigning to CacheItem fixes the generic return type, so a stored value
                        // of another type fails here with ClassCastException.
                        CacheItem a = rc.get("food_key1");
                        System.out.println(a);
                    }
                }
            }).start();
        }
        // Runs while the reader threads may still be going; main never joins them.
        CacheItem a = rc.get("food_key1");
        System.out.println(a.getId());
        rc.expire("food_key1", 5);
        rc.del("food_key2");

        //list
        rc.lpush("food_lkey", new CacheItem());
        rc.lpush("food_lkey", new CacheItem(), 100);
        rc.rpush("food_lkey", new CacheItem());
        rc.rpush("food_lkey", new CacheItem(), 100);

        a = rc.lpop("food_lkey");
        System.out.println(a.getId());
        a = rc.rpop("food_lkey");
        System.out.println(a.getId());
        List<CacheItem> list = rc.lrange("food_lkey");
        // Int literals select the generic lrange(String, int, int), not the deprecated long form.
        list = rc.lrange("food_lkey", 0, 0);
        rc.ltrim("food_lkey", 0, 0);
        System.out.println(rc.llen("food_lkey"));
        rc.del("food_lkey");

        //set
        rc.sadd("food_skey", new CacheItem());
        rc.sadd("food_skey", new CacheItem());
        a = new CacheItem();
        rc.sadd("food_skey", a, 100);
        rc.srem("food_skey", a);

        a = rc.srandmember("food_skey");
        System.out.println(a.getId());
        a = rc.spop("food_skey");
        System.out.println(rc.scard("food_skey"));
        Set<CacheItem> set = rc.smembers("food_skey");
        System.out.println(set.size());
        rc.del("food_skey");

        //hash
        rc.hset("food_hkey", "field1", new CacheItem());
        rc.hset("food_hkey", "field2", new CacheItem(), 100);
        a = rc.hget("food_hkey", "field1");
        System.out.println(a.getId());
        Map<String, Object> hash = new HashMap<String, Object>();
        hash.put("field3", new CacheItem());
        hash.put("field4", new CacheItem());
        rc.hmset("food_hkey", hash);
        // Clearing lets the same map carry the next two fields after the first pair was passed to
        // hmset.
        hash.clear();

        hash.put("field5", new CacheItem());
        hash.put("field6", new CacheItem());
        rc.hmset("food_hkey", hash, 100);

        list = rc.hmget("food_hkey", "field1", "field2");
        System.out.println(list.size());
        System.out.println(rc.hexists("food_hkey", "field3"));
        rc.hkeys("food_hkey");
        rc.hvals("food_hkey");
        rc.hgetAll("food_hkey");
        rc.hdel("food_hkey", "field6");
        System.out.println(rc.hlen("food_hkey"));
        rc.del("food_hkey");

        // A String value selects the raw set rather than put, keeping the counter calls below
        // within the raw String group.
        rc.set("food_intkey", "5");
        System.out.println(rc.incr("food_intkey"));
        System.out.println(rc.get_("food_intkey"));
        System.out.println(rc.incrBy("food_intkey", 2));
        System.out.println(rc.decr("food_intkey"));
        System.out.println(rc.decrBy("food_intkey", 4));
        System.out.println(rc.exists("food_intkey"));
        rc.del("food_intkey");

        // The String value resolves to the deprecated hset(String, String, String) rather than the
        // Object form, the same raw group that hincrBy belongs to.
        rc.hset("food_hkey1", "field1", "5");
        System.out.println(rc.hincrBy("food_hkey1", "field1", 2l));
        rc.del("food_hkey1");
    }
}
