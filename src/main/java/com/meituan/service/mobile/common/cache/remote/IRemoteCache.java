/*
 * Declares the Redis client surface handed out by RemoteCachePool. The upper group takes arbitrary
 * objects and lets the caller pick the result type, so a read is typed by the variable it is
 * assigned to; the deprecated lower group mirrors raw commands on Strings and byte arrays. Both
 * groups share command names, so Java overload resolution decides which one a call reaches, which
 * matters when a value is a String. Some raw reads carry a trailing underscore because their plain
 * name would differ from a generic method only by return type.
 */
package com.meituan.service.mobile.common.cache.remote;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import redis.clients.jedis.BinaryClient;
import redis.clients.jedis.SortingParams;
import redis.clients.jedis.Tuple;

/**
 * None of the methods has a default body, so an implementation must supply both groups in full.
 */
public interface IRemoteCache {

    //key-value结构操作
    <T> T get(final String key);

    /**
     * Takes any Object; there is no put(String, String), so a String value also lands here, while
     * set(String, String) is the raw String write.
     */
    Boolean put(final String key, final Object value);

    Boolean put(final String key, final Object value, final int expire);

    /**
     * del has no raw twin, so it is the one delete for keys written by either group.
     */
    Boolean del(final String key);

    /**
     * Returns Boolean where the raw expire(byte[], int) returns Long; the key's type alone picks
     * between them.
     */
    Boolean expire(final String key, final int seconds);

    //list结构操作
    Boolean lpush(final String key, final Object value);

    /**
     * A String value resolves to the raw lpush(String, String) returning Long, as the more
     * specific overload; any other object reaches this group.
     */
    Boolean lpush(final String key, final Object value, final int expire);

    /**
     * The same String rule holds for rpush.
     */
    Boolean rpush(final String key, final Object value);

    Boolean rpush(final String key, final Object value, final int expire);

    <T> T lpop(final String key);

    <T> T rpop(final String key);

    <T> List<T> lrange(final String key);

    <T> List<T> lrange(final String key, final int start, final int end);

    Long llen(final String key);

    /**
     * Returns Boolean while the raw ltrim(String, long, long) returns String; int arguments such
     * as ltrim(k, 0, 0) pick this one, and long arguments like 0L reach the raw one.
     */
    Boolean ltrim(final String key, final int start, final int end);

    //set结构操作
    Boolean sadd(final String key, final Object member);

    /**
     * sadd, srem and sismember each have a raw (String, String) twin, so a String member reaches
     * the deprecated form and other objects stay here; sadd and srem then return Long instead of
     * Boolean.
     */
    Boolean sadd(final String key, final Object member, final int expire);

    <T> Set<T> smembers(final String key);

    Boolean srem(final String key, final Object member);

    <T> T spop(final String key);

    Long scard(final String key);

    Boolean sismember(final String key, final Object member);

    <T> T srandmember(final String key);

    //hash结构操作
    Boolean hset(final String key, final String field, final Object value);

    /**
     * A String value resolves to the raw hset(String, String, String) returning Long instead of
     * this form; other values come here.
     */
    Boolean hset(final String key, final String field, final Object value, final int expire);

    <T> T hget(final String key, final String field);

    /**
     * This and hmset_(String, Map<String, String>) erase to the same parameter types, which is why
     * the raw one needs its own name.
     */
    Boolean hmset(final String key, final Map<String, Object> hash);

    Boolean hmset(final String key, final Map<String, Object> hash, final int expire);

    <T> List<T> hmget(final String key, final String... fields);

    Boolean hexists(final String key, final String field);

    Set<String> hkeys(final String key);

    <T> Collection<T> hvals(final String key);

    <T> Map<String, T> hgetAll(final String key);

    /**
     * The raw Long-returning form would have exactly these parameters, so it is declared as hdel_.
     */
    Boolean hdel(final String key, final String field);

    Long hlen(final String key);

    Boolean exists(final String key);

    /**************************************************************************************
     redis服务端原始方法，框架不推荐使用，如有需要，请使用redis官方jedis客户端
     **************************************************************************************/
    @Deprecated
    Long incr(final String key);

    @Deprecated
    Long incrBy(final String key, final long integer);

    @Deprecated
    Long decr(final String key);

    @Deprecated
    Long decrBy(final String key, final long integer);

    /**
     * Returns String, unlike put's Boolean, and put is not an overload of it, so a String handed
     * to put stays in the Object group.
     */
    @Deprecated
    String set(final String key, final String value);

    /**
     * get(String) already exists with a generic return, and Java cannot overload on return type
     * alone, hence the underscore.
     */
    @Deprecated
    String get_(final String key);

    @Deprecated
    String set(final byte[] key, final byte[] value);

    @Deprecated
    String type(final String key);

    @Deprecated
    byte[] get(final byte[] key);

    @Deprecated
    Boolean exists(final byte[] key);

    @Deprecated
    String type(final byte[] key);

    @Deprecated
    Long expire(final byte[] key, final int seconds);

    @Deprecated
    Long ttl(final String key);

    @Deprecated
    Long expireAt(final byte[] key, final long unixTime);

    /**
     * Primitive boolean, so unlike the Boolean results above it cannot carry null.
     */
    @Deprecated
    boolean setbit(final String key, final long offset, final boolean value);

    @Deprecated
    Long ttl(final byte[] key);

    @Deprecated
    boolean getbit(final String key, final long offset);

    @Deprecated
    byte[] getSet(final byte[] key, final byte[] value);

    @Deprecated
    long setrange(final String key, final long offset, final String value);

    @Deprecated
    Long setnx(final byte[] key, final byte[] value);

    @Deprecated
    String getrange(final String key, final long startOffset,
                    final long endOffset);

    @Deprecated
    String setex(final byte[] key, final int seconds, final byte[] value);

    @Deprecated
    String getSet(final String key, final String value);

    @Deprecated
    Long decrBy(final byte[] key, final long integer);

    @Deprecated
    Long setnx(final String key, final String value);

    @Deprecated
    Long decr(final byte[] key);

    @Deprecated
    String setex(final String key, final int seconds, final String value);

    @Deprecated
    Long incrBy(final byte[] key, final long integer);

    @Deprecated
    Long incr(final byte[] key);

    @Deprecated
    Long append(final byte[] key, final byte[] value);

    @Deprecated
    String getKeyTag(final String key);

    @Deprecated
    byte[] substr(final byte[] key, final int start, final int end);

    @Deprecated
    Long hset(final byte[] key, final byte[] field, final byte[] value);

    @Deprecated
    Long append(final String key, final String value);

    @Deprecated
    byte[] hget(final byte[] key, final byte[] field);

    @Deprecated
    String substr(final String key, final int start, final int end);

    @Deprecated
    Long hsetnx(final byte[] key, final byte[] field, final byte[] value);

    @Deprecated
    Long hset(final String key, final String field, final String value);

    @Deprecated
    String hmset(final byte[] key, final Map<byte[], byte[]> hash);

    /**
     * hget(String, String) is the generic form, so this String-returning twin carries an
     * underscore.
     */
    @Deprecated
    String hget_(final String key, final String field);

    @Deprecated
    List<byte[]> hmget(final byte[] key, final byte[]... fields);

    @Deprecated
    Long hsetnx(final String key, final String field, final String value);

    @Deprecated
    Long hincrBy(final byte[] key, final byte[] field, final long value);

    @Deprecated
    String hmset_(final String key, final Map<String, String> hash);

    @Deprecated
    Boolean hexists(final byte[] key, final byte[] field);

    @Deprecated
    Long hdel(final byte[] key, final byte[] field);

    @Deprecated
    Long hincrBy(final String key, final String field, final long value);

    @Deprecated
    Long hlen(final byte[] key);

    @Deprecated
    Set<byte[]> hkeys(final byte[] key);

    @Deprecated
    Collection<byte[]> hvals(final byte[] key);

    @Deprecated
    Map<byte[], byte[]> hgetAll(final byte[] key);

    @Deprecated
    Long hdel_(final String key, final String field);

    @Deprecated
    Long rpush(final byte[] key, final byte[] string);

    @Deprecated
    Long lpush(final byte[] key, final byte[] string);

    /**
     * Returns a List of Strings where hvals(String) returns a generic Collection; the parameters
     * match, hence the separate name.
     */
    @Deprecated
    List<String> hvals_(final String key);

    @Deprecated
    Long llen(final byte[] key);

    @Deprecated
    List<byte[]> lrange(final byte[] key, final int start, final int end);

    @Deprecated
    Long rpush(final String key, final String string);

    @Deprecated
    String ltrim(final byte[] key, final int start, final int end);

    @Deprecated
    Long lpush(final String key, final String string);

    @Deprecated
    byte[] lindex(final byte[] key, final int index);

    @Deprecated
    String lset(final byte[] key, final int index, final byte[] value);

    /**
     * Int arguments pick the generic lrange(String, int, int) instead, so a call like lrange(k, 0,
     * 0) never reaches this one; pass longs to get Strings back.
     */
    @Deprecated
    List<String> lrange(final String key, final long start, final long end);

    @Deprecated
    Long lrem(final byte[] key, final int count, final byte[] value);

    @Deprecated
    String ltrim(final String key, final long start, final long end);

    @Deprecated
    byte[] lpop(final byte[] key);

    /**
     * The index is long for String keys but int for byte[] keys; an int argument widens, so
     * lindex(k, 0) resolves here.
     */
    @Deprecated
    String lindex(final String key, final long index);

    @Deprecated
    byte[] rpop(final byte[] key);

    @Deprecated
    String lset(final String key, final long index, final String value);

    @Deprecated
    Long sadd(final byte[] key, final byte[] member);

    @Deprecated
    Long lrem(final String key, final long count, final String value);

    @Deprecated
    Set<byte[]> smembers(final byte[] key);

    @Deprecated
    Long srem(final byte[] key, final byte[] member);

    /**
     * lpop(String) is the generic form, so the String-returning one is renamed; rpop_ and spop_
     * follow the same rule.
     */
    @Deprecated
    String lpop_(final String key);

    @Deprecated
    byte[] spop(final byte[] key);

    @Deprecated
    String rpop_(final String key);

    @Deprecated
    Long scard(final byte[] key);

    @Deprecated
    Long sadd(final String key, final String member);

    @Deprecated
    Boolean sismember(final byte[] key, final byte[] member);

    @Deprecated
    byte[] srandmember(final byte[] key);

    @Deprecated
    Long srem(final String key, final String member);

    @Deprecated
    Long zadd(final byte[] key, final double score, final byte[] member);

    @Deprecated
    String spop_(final String key);

    @Deprecated
    Set<byte[]> zrange(final byte[] key, final int start, final int end);

    @Deprecated
    Boolean sismember(final String key, final String member);

    @Deprecated
    Long zrem(final byte[] key, final byte[] member);

    /**
     * The String-returning counterpart of the generic srandmember(String), under a separate name
     * since both take only a key.
     */
    @Deprecated
    String srandmembers(final String key);

    @Deprecated
    Double zincrby(final byte[] key, final double score, final byte[] member);

    /**
     * Sorted-set commands exist only in the raw group, so members must be Strings or byte arrays;
     * there is no Object-valued zadd.
     */
    @Deprecated
    Long zadd(final String key, final double score, final String member);

    @Deprecated
    Long zrank(final byte[] key, final byte[] member);

    @Deprecated
    Set<String> zrange(final String key, final int start, final int end);

    @Deprecated
    Long zrevrank(final byte[] key, final byte[] member);

    @Deprecated
    Long zrem(final String key, final String member);

    @Deprecated
    Set<byte[]> zrevrange(final byte[] key, final int start, final int end);

    @Deprecated
    Double zincrby(final String key, final double score, final String member);

    /**
     * Tuple is Jedis's member-and-score pair; these variants return both, the plain ones only
     * members.
     */
    @Deprecated
    Set<Tuple> zrangeWithScores(final byte[] key, final int start, final int end);

    @Deprecated
    Long zrank(final String key, final String member);

    @Deprecated
    Set<Tuple> zrevrangeWithScores(final byte[] key, final int start, final int end);

    @Deprecated
    Long zrevrank(final String key, final String member);

    @Deprecated
    Set<String> zrevrange(final String key, final int start, final int end);

    @Deprecated
    Long zcard(final byte[] key);

    @Deprecated
    Double zscore(final byte[] key, final byte[] member);

    @Deprecated
    Set<Tuple> zrangeWithScores(final String key, final int start, final int end);

    @Deprecated
    List<byte[]> sort(final byte[] key);

    @Deprecated
    Set<Tuple> zrevrangeWithScores(final String key, final int start, final int end);

    /**
     * SortingParams is Jedis's builder for the SORT options.
     */
    @Deprecated
    List<byte[]> sort(final byte[] key, final SortingParams sortingParameters);

    @Deprecated
    Long zcard(final String key);

    @Deprecated
    Long zcount(final byte[] key, final double min, final double max);

    @Deprecated
    Double zscore(final String key, final String member);

    @Deprecated
    Set<byte[]> zrangeByScore(final byte[] key, final double min, final double max);

    @Deprecated
    List<String> sort(final String key);

    @Deprecated
    Set<byte[]> zrangeByScore(final byte[] key, final double min, final double max, final int offset, final int count);

    @Deprecated
    List<String> sort(String key, SortingParams sortingParameters);

    @Deprecated
    Long zcount(final String key, final double min, final double max);

    @Deprecated
    Set<Tuple> zrangeByScoreWithScores(final byte[] key, final double min, final double max);

    @Deprecated
    Set<String> zrangeByScore(final String key, final double min, final double max);

    @Deprecated
    Set<Tuple> zrangeByScoreWithScores(final byte[] key, final double min, final double max, final int offset, final int count);

    /**
     * Object already supplies toString, so an implementation need not write one despite this
     * declaration.
     */
    @Override
    @Deprecated
    String toString();

    /**
     * Parameters run max then min, the reverse of zrangeByScore; both are double, so swapping them
     * at a call site still compiles.
     */
    @Deprecated
    Set<String> zrevrangeByScore(final String key, final double max,
                              final double min);

    @Deprecated
    Set<byte[]> zrevrangeByScore(final byte[] key, final double max,
                              final double min);

    @Deprecated
    Set<String> zrangeByScore(final String key, final double min,
                              final double max, final int offset, final int count);

    @Deprecated
    Set<byte[]> zrevrangeByScore(final byte[] key, final double max,
                              final double min, final int offset, final int count);

    @Deprecated
    Set<String> zrevrangeByScore(final String key, final double max,
                              final double min, final int offset, final int count);

    @Deprecated
    Set<Tuple> zrevrangeByScoreWithScores(final byte[] key, final double max, final double min);

    @Deprecated
    Set<Tuple> zrangeByScoreWithScores(final String key, final double min, final double max);

    @Deprecated
    Set<Tuple> zrevrangeByScoreWithScores(final byte[] key, final double max, final double min, final int offset, final int count);

    @Deprecated
    Set<Tuple> zrevrangeByScoreWithScores(final String key, final double max, final double min);

    @Deprecated
    Long zremrangeByRank(final byte[] key, final int start, final int end);

    @Deprecated
    Set<Tuple> zrangeByScoreWithScores(final String key, final double min, final double max, final int offset, final int count);

    @Deprecated
    Long zremrangeByScore(final byte[] key, final double start, final double end);

    @Deprecated
    Set<Tuple> zrevrangeByScoreWithScores(final String key, final double max, final double min, final int offset, final int count);

    /**
     * BinaryClient.LIST_POSITION is Jedis's BEFORE or AFTER choice for where value goes relative
     * to pivot.
     */
    @Deprecated
    Long linsert(final byte[] key, final BinaryClient.LIST_POSITION where,
                 final byte[] pivot, final byte[] value);

    @Deprecated
    Long zremrangeByRank(final String key, final int start, final int end);

    @Deprecated
    Long zremrangeByScore(final String key, final double start, final double end);

    @Deprecated
    Long linsert(final String key, final BinaryClient.LIST_POSITION where,
                 final String pivot, final String value);
}
