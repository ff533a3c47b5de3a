/*
 * Gives the program a Redis-backed cache over a sharded connection pool, with two families of
 * calls behind one interface. The typed family turns String keys into bytes and passes values
 * through SerializeUtils. After each add to a list, set or hash, it resets the key's time to live,
 * which defaults to DEFAULT_EXPIRE_TIME seconds. From incr onward, the methods hand their String
 * or byte[] arguments to ShardedJedis with no serialization and return its reply as it comes. The
 * pool is the only shared state, the only calls between methods are the overloads that fill in a
 * default, and no call order is required.
 */
package com.meituan.service.mobile.common.cache.remote;

import com.meituan.service.mobile.common.cache.utils.SerializeUtils;
import com.meituan.service.mobile.common.util.AsyncLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import redis.clients.jedis.BinaryClient;
import redis.clients.jedis.ShardedJedis;
import redis.clients.jedis.ShardedJedisPool;
import redis.clients.jedis.SortingParams;
import redis.clients.jedis.Tuple;

/**
 * Wraps a ShardedJedisPool so that each call borrows one connection, runs its commands, and hands
 * the connection back once: as broken in catch after a failure, else in finally. Exceptions are
 * logged and swallowed, so callers see a sentinel instead: null, false, or -1. The typed methods
 * convert keys with String.getBytes(), which uses the platform default charset, and pass values
 * through SerializeUtils. Data written here is only readable by the typed readers of this class,
 * not by the raw String/byte[] methods further down.
 */
public class RemoteCacheImpl implements IRemoteCache{
	/**
	 * The unit is seconds, because the value goes to setex in put and to expire in the typed
	 * pushes, sadd, hset and hmset. Every overload of those methods that takes no expire argument
	 * passes this value.
	 */
	private final int DEFAULT_EXPIRE_TIME = 1200; //默认20分钟
	/**
	 * Each method borrows one ShardedJedis from this pool for the length of a single call, so the
	 * object keeps no connection open between calls.
	 */
	private final ShardedJedisPool pool;

	/**
	 * The pool is stored without a check. A null pool fails only later, inside each method's try
	 * block, where the NullPointerException is logged and the sentinel is returned.
	 */
	public RemoteCacheImpl(ShardedJedisPool pool) {
		this.pool = pool;
	}

	/**
	 * Reads the raw bytes with GET and hands them to deserialize. A missing key passes null to
	 * deserialize. A GET on a list, set or hash key gets a wrong-type error, which is caught and
	 * yields null. The cast to T is unchecked and erased, so a stored value of another type fails
	 * with ClassCastException at the caller's assignment, not here.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T> T get(String key) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			byte[] bytes = shard.get(key.getBytes());
			return (T) SerializeUtils.deserialize(bytes);
		} catch (Exception e) {
			// Marking the connection broken tells the pool to discard it rather than hand it out
			// again after a failed exchange.
			if (shard != null) pool.returnBrokenResource(shard);
			// Clearing the local stops the finally block from also calling returnResource, so a
			// failed connection goes back to the pool exactly once. If getResource itself threw,
			// shard is still null and nothing is returned.
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		// Reached only from the catch path, because the try block returns on success.
		return null;
	}

	/**
	 * A plain put therefore expires 1200 seconds after it is written, unless the value is written
	 * again.
	 */
	@Override
	public Boolean put(String key, Object value) {
		return put(key, value, DEFAULT_EXPIRE_TIME);
	}

	/**
	 * SETEX stores the value and its timeout in one command, so the key never exists without an
	 * expiry. expire must be positive: Redis rejects 0 or a negative value, and that error is
	 * caught and yields false. The status reply is discarded, so true means only that nothing
	 * threw.
	 */
	@Override
	public Boolean put(String key, Object value, int expire) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			byte[] bytes = SerializeUtils.serialize(value);
			shard.setex(key.getBytes(), expire, bytes);
			return true;
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return false;
	}

	/**
	 * DEL's count of removed keys is discarded, so the result is true whether or not the key
	 * existed.
	 */
	@Override
	public Boolean del(String key) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			// Deletes by key.getBytes(), the same bytes and shard that put and get use.
			shard.getShard(key.getBytes()).del(key.getBytes());
			return true;
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return false;
	}

	/**
	 * Works on a key of any type. The EXPIRE reply, which would show that the key was absent, is
	 * dropped, so a missing key still yields true.
	 */
	@Override
	public Boolean expire(String key, int seconds) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			shard.expire(key.getBytes(), seconds);
			return true;
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return false;
	}

	/**
	 * Uses DEFAULT_EXPIRE_TIME, so every push gives the whole list another 1200 seconds.
	 */
	@Override
	public Boolean lpush(String key, Object value) {
		return lpush(key, value, DEFAULT_EXPIRE_TIME);
	}

	/**
	 * Pushes at the head, then resets the timeout of the whole list, so each push extends the life
	 * of every element already in it. The push and the timeout are separate commands. If EXPIRE
	 * fails after LPUSH succeeded, the element stays in the list and the method returns false.
	 */
	@Override
	public Boolean lpush(String key, Object value, int expire) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			byte[] bytes = SerializeUtils.serialize(value);
			shard.lpush(key.getBytes(), bytes);
			// Runs after the push so that EXPIRE finds the key. Issued before the first push of a
			// new list, it would find no key and set nothing.
			shard.expire(key.getBytes(), expire);
			return true;
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return false;
	}

	/**
	 * Same timeout rule as the default lpush: each call gives the list another 1200 seconds.
	 */
	@Override
	public Boolean rpush(String key, Object value) {
		return rpush(key, value, DEFAULT_EXPIRE_TIME);
	}

	/**
	 * Appends at the tail and then resets the list's timeout. As with lpush, a failed EXPIRE after
	 * a successful RPUSH leaves the element in place and returns false.
	 */
	@Override
	public Boolean rpush(String key, Object value, int expire) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			byte[] bytes = SerializeUtils.serialize(value);
			shard.rpush(key.getBytes(), bytes);
			// Kept after the push for the same reason as in lpush: EXPIRE on a key that does not
			// exist yet sets nothing.
			shard.expire(key.getBytes(), expire);
			return true;
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return false;
	}

	/**
	 * Removes and returns the head element. On an empty or absent list LPOP replies nil, which
	 * Jedis gives as null, and that null is what reaches deserialize.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T> T lpop(String key) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return (T) SerializeUtils.deserialize(shard.lpop(key.getBytes()));
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * Removes and returns the tail element. Paired with lpush this gives first-in-first-out order:
	 * after lpush(a) then lpush(b) the list is [b, a], and rpop returns a.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T> T rpop(String key) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return (T) SerializeUtils.deserialize(shard.rpop(key.getBytes()));
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * 0 and -1 select the whole list, because negative indices count back from the tail; in a
	 * three-element list, -1 is index 2.
	 */
	@Override
	public <T> List<T> lrange(String key) {
		return lrange(key, 0, -1);
	}

	/**
	 * Both ends are inclusive, so (0, 1) returns up to two elements, head first, and (-3, -1)
	 * returns the last three. Elements are deserialized in list order into a new ArrayList. If
	 * deserializing any element throws, the partial list is dropped and null is returned.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T> List<T> lrange(String key,  int start, int end) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			List<byte[]> bytesList = shard.lrange(key.getBytes(), start, end);
			// Redis answers an absent key with an empty list, which carries on to an empty result.
			// This check covers only a null reply.
			if (bytesList == null) {
				return null;
			}

			List<T> list = new ArrayList<T>();
			for (byte[] bytes : bytesList) {
				list.add((T) SerializeUtils.deserialize(bytes));
			}
			return list;
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null; 
	}

	/**
	 * LLEN gives 0 for an absent key, so 0 means empty or missing. -1 appears only when the call
	 * failed, including a wrong-type error on a key that holds no list.
	 */
	@Override
	public Long llen(String key) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.llen(key.getBytes());
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return -1L;
	}

	/**
	 * Unlike the typed pushes, this leaves the list's timeout as it was; (0, -1) keeps every
	 * element.
	 */
	@Override
	public Boolean ltrim(String key, int start, int end) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			// Keeps only start..end inclusive and discards the rest. For example, (0, 99) caps the
			// list at 100 elements. Uses key.getBytes(), like the typed push methods.
			shard.ltrim(key.getBytes(), start, end);
			return true;
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return false;
	}

	/**
	 * Gives the set another 1200 seconds on each add.
	 */
	@Override
	public Boolean sadd(String key, Object value) {
		return sadd(key, value, DEFAULT_EXPIRE_TIME);
	}

	/**
	 * Members are compared by their serialized bytes, so two equal objects count as one member
	 * only if SerializeUtils gives the same bytes for both. The timeout is reset even when the
	 * member was already present and SADD added nothing.
	 */
	@Override
	public Boolean sadd(String key, Object value, int expire) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			byte[] bytes = SerializeUtils.serialize(value);
			shard.sadd(key.getBytes(), bytes);
			shard.expire(key.getBytes(), expire);
			return true;
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return false;
	}

	/**
	 * Redis returns members in no fixed order, and they are collected in a HashSet. Distinct
	 * stored members that deserialize to equal objects therefore become one entry in the result.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T> Set<T> smembers(String key) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			Set<byte[]> bytesSet = shard.smembers(key.getBytes());
			// An absent key comes back from Redis as an empty set, which leads to an empty result
			// rather than to this branch.
			if (bytesSet == null) {
				return null;
			}

			Set<T> set = new HashSet<T>();
			for (byte[] bytes : bytesSet) {
				set.add((T) SerializeUtils.deserialize(bytes));
			}
			return set;
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * Serializes value the same way sadd did, so the member is found only when the bytes match
	 * exactly. The SREM count is discarded, so removing an absent member still yields true. The
	 * set's timeout is not changed.
	 */
	@Override
	public Boolean srem(String key, Object value) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			byte[] bytes = SerializeUtils.serialize(value);
			shard.srem(key.getBytes(), bytes);
			return true;
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return false;
	}

	/**
	 * Removes and returns one random member. On an empty or absent set the nil reply reaches
	 * deserialize as null.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T> T spop(String key) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return (T) SerializeUtils.deserialize(shard.spop(key.getBytes()));
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * SCARD gives 0 for an absent key, so -1 appears only when the call failed.
	 */
	@Override
	public Long scard(String key) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.scard(key.getBytes());
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return -1L;
	}

	/**
	 * Serializes the probe exactly as sadd did, so a match needs identical bytes. false covers
	 * both an absent member and a caught failure.
	 */
	@Override
	public Boolean sismember(String key, Object value) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			byte[] bytes = SerializeUtils.serialize(value);
			return shard.sismember(key.getBytes(), bytes);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return false;
	}

	/**
	 * Like spop, but the member stays in the set; on an empty set the nil reply reaches
	 * deserialize as null.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T> T srandmember(String key) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return (T) SerializeUtils.deserialize(shard.srandmember(key.getBytes()));
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * Each field write gives the whole hash another 1200 seconds.
	 */
	@Override
	public Boolean hset(String key, String field, Object value) {
		return hset(key, field, value, DEFAULT_EXPIRE_TIME);
	}

	/**
	 * The field name uses getBytes, like the key, and the value is serialized. The timeout applies
	 * to the whole hash, not the field, so all fields share one expiry and a write to any field
	 * extends the rest. A failed EXPIRE after a successful HSET leaves the field written and
	 * returns false.
	 */
	@Override
	public Boolean hset(String key, String field, Object value, int expire) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			byte[] bytes = SerializeUtils.serialize(value);
			shard.hset(key.getBytes(), field.getBytes(), bytes);
			shard.expire(key.getBytes(), expire);
			return true;
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return false;
	}

	/**
	 * A missing hash and a missing field both give a nil reply, which reaches deserialize as null.
	 * The field is encoded with getBytes, exactly as hset encodes it.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T> T hget(String key, String field) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return (T) SerializeUtils.deserialize(shard.hget(key.getBytes(), field.getBytes()));
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * Uses DEFAULT_EXPIRE_TIME for the hash after all fields are written.
	 */
	@Override
	public Boolean hmset(String key, Map<String, Object> hash) {
		return hmset(key, hash, DEFAULT_EXPIRE_TIME);
	}

	/**
	 * Every entry is serialized before a connection is borrowed. A value that fails to serialize
	 * throws while shard is still null, so no connection is taken from the pool or returned to it.
	 * An empty map makes HMSET fail with a wrong-number-of-arguments error, which yields false.
	 */
	@Override
	public Boolean hmset(String key, Map<String, Object> hash, int expire) {
		ShardedJedis shard = null;
		try {
			// byte[] keys hash by identity, so this map cannot be searched by content. It is only
			// passed to Jedis, which iterates it to build the command.
			Map<byte[],byte[]> bytesMap = new HashMap<byte[], byte[]>();
			Iterator<Map.Entry<String,Object>> it = hash.entrySet().iterator();
			while(it.hasNext()){
				Map.Entry<String, Object> entry = it.next();
				bytesMap.put(entry.getKey().getBytes(), SerializeUtils.serialize(entry.getValue()));
			}
			shard = pool.getResource();
			shard.hmset(key.getBytes(), bytesMap);
			// Resets the timeout only after all fields are stored, in a second command, like hset.
			shard.expire(key.getBytes(), expire);
			return true;
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return false;
	}

	/**
	 * The reply holds one slot for each requested field, in the order given, so index i of the
	 * result matches fields[i]. For fields ("a", "b") where only b exists, slot 0 holds what
	 * deserialize gives for a null reply.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T> List<T> hmget(String key, String... fields) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource(); 
			byte[][] bfields = new byte[fields.length][];
			for (int i = 0; i < bfields.length; i++) {
				// Encoded with getBytes like the field names in hset and hmset, so the same names
				// match.
				bfields[i] = fields[i].getBytes();
			}
			List<byte[]> bytesList = shard.hmget(key.getBytes(), bfields);
			List<T> list = new ArrayList<T>();
			for (byte[] bytes : bytesList) {
				list.add((T) SerializeUtils.deserialize(bytes));
			}
			return list;
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * Checks only whether the field is present. false covers both absence and a caught failure.
	 */
	@Override
	public Boolean hexists(String key, String field) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.hexists(key.getBytes(), field.getBytes());
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return false;
	}

	/**
	 * Field names are decoded with new String(bytes) in the default charset. This mirrors the
	 * getBytes used by hset and hmset, so names come back as they were written on the same
	 * platform.
	 */
	@Override
	public Set<String> hkeys(String key) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			Set<byte[]> bytesSet = shard.hkeys(key.getBytes());
			if (bytesSet == null) {
				return null;
			}

			Set<String> set = new HashSet<String>();
			for (byte[] bytes : bytesSet) {
				set.add(new String(bytes));
			}
			return set;
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * The values are collected in a HashSet, so the result has no order and values that
	 * deserialize to equal objects appear only once.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T> Collection<T> hvals(String key) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			Collection<byte[]> bytesColl = shard.hvals(key.getBytes());
			if (bytesColl == null) {
				return null;
			}

			Collection<T> coll = new HashSet<T>();
			for (byte[] bytes : bytesColl) {
				coll.add((T) SerializeUtils.deserialize(bytes));
			}
			return coll;
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * Rebuilds the reply as a String-keyed HashMap. Field names are decoded in the default
	 * charset, so callers can look fields up by name, which the byte[]-keyed reply does not allow
	 * because arrays hash by identity.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T> Map<String, T> hgetAll(String key) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			Map<byte[], byte[]> bytesMap = shard.hgetAll(key.getBytes());
			if (bytesMap == null) {
				return null;
			}

			Map<String, T> ret = new HashMap<String, T>();
			Iterator<Map.Entry<byte[], byte[]>> it = bytesMap.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<byte[], byte[]> entry = it.next();
				ret.put(new String(entry.getKey()), (T) SerializeUtils.deserialize(entry.getValue()));
			}
			return ret;
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * HDEL's count is discarded, so an absent field still yields true, and the hash keeps its
	 * timeout.
	 */
	@Override
	public Boolean hdel(String key, String field) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			shard.hdel(key.getBytes(),field.getBytes());
			return true;
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return false;
	}

	/**
	 * HLEN gives 0 for an absent hash, so -1 means only that the call failed.
	 */
	@Override
	public Long hlen(String key) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.hlen(key.getBytes());
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return -1L;
	}

	/**
	 * Checks the key under any type. It finds keys written by the typed methods because the key is
	 * encoded with the same getBytes.
	 */
	@Override
	public Boolean exists(String key) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.exists(key.getBytes());
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return false;
	}

	/**
	 * 如果操作的key已经缓存的是字符串 再用如下方法操作会报错
	 */

	@Override
	@Deprecated
	public Long incr(String key) {
		// Sends INCR on the raw key bytes with no serialization. An absent key counts as 0, so the
		// first call returns 1, and the server adds one per call atomically. No timeout is set or
		// changed.
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.incr(key.getBytes());
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return -1L;
	}

	/**
	 * integer may be negative: with a stored 5, incrBy(key, 3) returns 8 and incrBy(key, -2)
	 * returns 3.
	 */
	@Override
	@Deprecated
	public Long incrBy(String key, long integer) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.incrBy(key.getBytes(), integer);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return -1L;
	}

	/**
	 * An absent key counts as 0, so the first decr returns -1, the same number that the failure
	 * path returns.
	 */
	@Override
	@Deprecated
	public Long decr(String key) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.decr(key.getBytes());
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return -1L;
	}

	/**
	 * With a stored 10, decrBy(key, 4) returns 6, and a further decrBy(key, 10) returns -4.
	 */
	@Override
	@Deprecated
	public Long decrBy(String key, long integer) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.decrBy(key.getBytes(), integer);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return -1L;
	}

	/**
	 * Jedis encodes String keys and values as UTF-8. This reaches the same entry as the typed
	 * methods, which use getBytes, only when both encodings give the same bytes, as they do for
	 * ASCII keys. The value is stored as plain text, get_ reads it back, and SET clears any
	 * timeout the key had. The result is the status reply, normally OK, or null on failure.
	 */
	@Override
	@Deprecated
	public String set(String key, String value) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.set(key, value);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * Java cannot overload get(String) by return type alone, hence the separate name. null means
	 * either an absent key or a failure.
	 */
	@Override
	@Deprecated
	public String get_(String key) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.get(key);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * The key bytes are used as given. To reach an entry written by a typed method, pass
	 * key.getBytes() from the same default charset. Any earlier timeout on the key is cleared.
	 */
	@Override
	@Deprecated
	public String set(byte[] key, byte[] value) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.set(key, value);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * Returns the Redis type name, such as string, list, set, zset or hash, or none for an absent
	 * key. null means only that the call failed.
	 */
	@Override
	@Deprecated
	public String type(String key) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.type(key);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * Returns the stored bytes unchanged. null means either an absent key or a caught failure.
	 */
	@Override
	@Deprecated
	public byte[] get(byte[] key) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.get(key);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * false here also stands for a caught failure, not only for an absent key.
	 */
	@Override
	@Deprecated
	public Boolean exists(byte[] key) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.exists(key);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return false;
	}

	/**
	 * Same type names as the String overload, looked up by the exact key bytes given.
	 */
	@Override
	@Deprecated
	public String type(byte[] key) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.type(key);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * Unlike the typed expire, this returns the reply: 1 when the timeout was set, 0 when the key
	 * is absent, -1 on failure.
	 */
	@Override
	@Deprecated
	public Long expire(byte[] key, int seconds) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.expire(key, seconds);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return -1L;
	}

	/**
	 * TTL replies with the seconds left, -1 for a key with no expiry and, on servers that tell it
	 * apart, -2 for an absent key. The failure sentinel is that same -1.
	 */
	@Override
	@Deprecated
	public Long ttl(String key) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.ttl(key);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return -1L;
	}

	/**
	 * unixTime is an absolute time in seconds since the epoch, not a duration: the current epoch
	 * second plus 1200 sets the same deadline as expire(key, 1200).
	 */
	@Override
	@Deprecated
	public Long expireAt(byte[] key, long unixTime) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.expireAt(key, unixTime);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return -1L;
	}

	/**
	 * Returns the bit's previous value, and false is also what a failure returns. Setting a bit
	 * past the end of the string grows it with zero bytes; offset 9 is in the second byte, since 9
	 * / 8 = 1.
	 */
	@Override
	@Deprecated
	public boolean setbit(String key, long offset, boolean value) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.setbit(key, offset, value);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return false;
	}

	/**
	 * Same replies as ttl(String), looked up by the exact key bytes given.
	 */
	@Override
	@Deprecated
	public Long ttl(byte[] key) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.ttl(key);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return -1L;
	}

	/**
	 * Offset 0 is the most significant bit of the first byte. Bits past the end of the string, and
	 * every bit of an absent key, read as false.
	 */
	@Override
	@Deprecated
	public boolean getbit(String key, long offset) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.getbit(key, offset);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return false;
	}

	/**
	 * Stores value and returns the previous bytes in one server step, or null when the key was
	 * absent.
	 */
	@Override
	@Deprecated
	public byte[] getSet(byte[] key, byte[] value) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.getSet(key, value);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * Overwrites from offset onward and returns the new length. Writing "ab" at offset 5 of an
	 * absent key pads five zero bytes first and returns 7.
	 */
	@Override
	@Deprecated
	public long setrange(String key, long offset, String value) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.setrange(key, offset, value);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return -1L;
	}

	/**
	 * Returns 1 when the key was set and 0 when it already existed, leaving the old value. No
	 * timeout is set.
	 */
	@Override
	@Deprecated
	public Long setnx(byte[] key, byte[] value) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.setnx(key, value);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return -1L;
	}

	/**
	 * Both offsets are inclusive and may be negative: (0, 2) returns the first three bytes and (0,
	 * -1) the whole string.
	 */
	@Override
	@Deprecated
	public String getrange(String key, long startOffset, long endOffset) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.getrange(key, startOffset, endOffset);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * The same command the typed put uses, but with the caller's bytes. seconds must be positive
	 * or Redis replies with an error, which yields null.
	 */
	@Override
	@Deprecated
	public String setex(byte[] key, int seconds, byte[] value) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.setex(key, seconds, value);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * String form of getSet: both key and value are encoded by Jedis as UTF-8, and null means
	 * either an absent key or a failure.
	 */
	@Override
	@Deprecated
	public String getSet(String key, String value) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.getSet(key, value);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * Byte-key form of decrBy; the stored value must be a decimal integer string or Redis replies
	 * with an error, returned as -1.
	 */
	@Override
	@Deprecated
	public Long decrBy(byte[] key, long integer) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.decrBy(key, integer);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return -1L;
	}

	/**
	 * Returns 1 when the key was created and 0 when it already existed. Key and value are encoded
	 * by Jedis as UTF-8, and no timeout is set.
	 */
	@Override
	@Deprecated
	public Long setnx(String key, String value) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.setnx(key, value);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return -1L;
	}

	/**
	 * Byte-key form of decr: an absent key starts from 0, so the first call returns -1.
	 */
	@Override
	@Deprecated
	public Long decr(byte[] key) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.decr(key);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return -1L;
	}

	/**
	 * seconds must be positive. Unlike the typed put, the value is stored as plain UTF-8 text,
	 * which get_ can read.
	 */
	@Override
	@Deprecated
	public String setex(String key, int seconds, String value) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.setex(key, seconds, value);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * Byte-key form of incrBy; an absent key counts as 0, so incrBy(key, 7) first returns 7.
	 */
	@Override
	@Deprecated
	public Long incrBy(byte[] key, long integer) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.incrBy(key, integer);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return -1L;
	}

	/**
	 * Byte-key form of incr; the first call on an absent key returns 1.
	 */
	@Override
	@Deprecated
	public Long incr(byte[] key) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.incr(key);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return -1L;
	}

	/**
	 * Returns the new length. Appending three bytes to an absent key creates it and returns 3.
	 */
	@Override
	@Deprecated
	public Long append(byte[] key, byte[] value) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.append(key, value);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return -1L;
	}

	/**
	 * Sends no command to the server: the ShardedJedis works out locally which part of the key
	 * decides the shard, according to the key tag pattern it was built with. A connection is
	 * borrowed only because the helper lives on ShardedJedis.
	 */
	@Override
	@Deprecated
	public String getKeyTag(String key) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.getKeyTag(key);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * SUBSTR takes inclusive start and end like GETRANGE; (0, -1) returns the whole value.
	 */
	@Override
	@Deprecated
	public byte[] substr(byte[] key, int start, int end) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.substr(key, start, end);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * Returns 1 for a new field and 0 when an existing one was overwritten. Unlike the typed hset,
	 * the hash's timeout is not changed.
	 */
	@Override
	@Deprecated
	public Long hset(byte[] key, byte[] field, byte[] value) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.hset(key, field, value);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return -1L;
	}

	/**
	 * Returns the new length, measured in bytes of the UTF-8 encoding Jedis uses for the value.
	 */
	@Override
	@Deprecated
	public Long append(String key, String value) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.append(key, value);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return -1L;
	}

	/**
	 * Returns the field's stored bytes unchanged, or null when the hash or the field is absent.
	 */
	@Override
	@Deprecated
	public byte[] hget(byte[] key, byte[] field) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.hget(key, field);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * String form of substr; both ends are inclusive and negative offsets count from the end.
	 */
	@Override
	@Deprecated
	public String substr(String key, int start, int end) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.substr(key, start, end);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * Writes only when the field is absent: 1 when written, 0 when an existing field was left as
	 * it was.
	 */
	@Override
	@Deprecated
	public Long hsetnx(byte[] key, byte[] field, byte[] value) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.hsetnx(key, field, value);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return -1L;
	}

	/**
	 * A String value selects this overload over the typed hset(String, String, Object) at compile
	 * time, so the value is stored as plain text, not serialized, and no timeout is set. Only a
	 * value whose static type is Object goes through SerializeUtils.
	 */
	@Override
	@Deprecated
	public Long hset(String key, String field, String value) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.hset(key, field, value);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return -1L;
	}

	/**
	 * The map is sent as it is; byte[] keys hash by identity, so two arrays with the same content
	 * stay two separate fields in the command.
	 */
	@Override
	@Deprecated
	public String hmset(byte[] key, Map<byte[], byte[]> hash) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.hmset(key, hash);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * Java cannot overload the typed hget(String, String) by return type, hence the separate name.
	 * It reads the plain text that hset(String, String, String) stored.
	 */
	@Override
	@Deprecated
	public String hget_(String key, String field) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.hget(key, field);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * The reply has one slot for each field, in order, with null for each field that is absent.
	 */
	@Override
	@Deprecated
	public List<byte[]> hmget(byte[] key, byte[]... fields) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.hmget(key, fields);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * String form of hsetnx: 1 written, 0 kept. The field and value are encoded by Jedis as UTF-8.
	 */
	@Override
	@Deprecated
	public Long hsetnx(String key, String field, String value) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.hsetnx(key, field, value);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return -1L;
	}

	/**
	 * An absent field counts as 0, so hincrBy(key, f, 5) first returns 5. The field must hold a
	 * decimal integer or Redis replies with an error, returned as -1.
	 */
	@Override
	@Deprecated
	public Long hincrBy(byte[] key, byte[] field, long value) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.hincrBy(key, field, value);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return -1L;
	}

	/**
	 * Named apart because hmset(String, Map<String, String>) would have the same erasure as the
	 * typed hmset(String, Map<String, Object>). Values are stored as plain text with no timeout.
	 */
	@Override
	@Deprecated
	public String hmset_(String key, Map<String, String> hash) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.hmset(key, hash);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * On failure this returns null, not false, so callers unboxing the result get a
	 * NullPointerException.
	 */
	@Override
	@Deprecated
	public Boolean hexists(byte[] key, byte[] field) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.hexists(key, field);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * Returns how many fields were removed, 0 or 1 here, or -1 on failure.
	 */
	@Override
	@Deprecated
	public Long hdel(byte[] key, byte[] field) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.hdel(key, field);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return -1L;
	}

	/**
	 * String form of hincrBy: the field starts from 0 when absent, and the return is the new
	 * value.
	 */
	@Override
	@Deprecated
	public Long hincrBy(String key, String field, long value) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.hincrBy(key, field, value);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return -1L;
	}

	/**
	 * 0 for an absent hash, -1 on failure.
	 */
	@Override
	@Deprecated
	public Long hlen(byte[] key) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.hlen(key);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return -1L;
	}

	/**
	 * Field names come back as raw bytes, with no decoding.
	 */
	@Override
	@Deprecated
	public Set<byte[]> hkeys(byte[] key) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.hkeys(key);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * Values come back as raw bytes, without deserializing.
	 */
	@Override
	@Deprecated
	public Collection<byte[]> hvals(byte[] key) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.hvals(key);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * Returns the reply map as it is, with byte[] keys that hash by identity.
	 */
	@Override
	@Deprecated
	public Map<byte[], byte[]> hgetAll(byte[] key) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.hgetAll(key);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * Named apart because the typed hdel(String, String) has the same parameters. Returns the
	 * count removed instead of a Boolean.
	 */
	@Override
	@Deprecated
	public Long hdel_(String key, String field) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.hdel(key, field);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return -1L;
	}

	/**
	 * Returns the new list length and leaves the list's timeout as it was.
	 */
	@Override
	@Deprecated
	public Long rpush(byte[] key, byte[] string) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.rpush(key, string);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return -1L;
	}

	/**
	 * Returns the new list length. Unlike the typed lpush, no timeout is set.
	 */
	@Override
	@Deprecated
	public Long lpush(byte[] key, byte[] string) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.lpush(key, string);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return -1L;
	}

	/**
	 * Named apart from the typed hvals(String), which has the same parameter list. Values are
	 * decoded by Jedis as UTF-8 text.
	 */
	@Override
	@Deprecated
	public List<String> hvals_(String key) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.hvals(key);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * 0 for an absent list, -1 on failure.
	 */
	@Override
	@Deprecated
	public Long llen(byte[] key) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.llen(key);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return -1L;
	}

	/**
	 * Inclusive indices as in the typed lrange, but elements stay raw bytes.
	 */
	@Override
	@Deprecated
	public List<byte[]> lrange(byte[] key, int start, int end) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.lrange(key, start, end);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * A String value selects this overload over the typed rpush(String, Object), so the value is
	 * stored as plain text and no timeout is set.
	 */
	@Override
	@Deprecated
	public Long rpush(String key, String string) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.rpush(key, string);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return -1L;
	}

	/**
	 * Returns the status reply, normally OK, instead of a Boolean.
	 */
	@Override
	@Deprecated
	public String ltrim(byte[] key, int start, int end) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.ltrim(key, start, end);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * A String value selects this overload over the typed lpush(String, Object) at compile time,
	 * storing plain text with no timeout.
	 */
	@Override
	@Deprecated
	public Long lpush(String key, String string) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.lpush(key, string);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return -1L;
	}

	/**
	 * Index 0 is the head and -1 the tail. An index out of range gives null.
	 */
	@Override
	@Deprecated
	public byte[] lindex(byte[] key, int index) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.lindex(key, index);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * Replaces an element only at an existing index. An index out of range or an absent key makes
	 * Redis reply with an error, which is logged and returned as null.
	 */
	@Override
	@Deprecated
	public String lset(byte[] key, int index, byte[] value) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.lset(key, index, value);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * Chosen over the typed lrange(String, int, int) only when start or end is a long at compile
	 * time. Arguments that are int literals, such as (key, 0, -1), go to the typed overload.
	 */
	@Override
	@Deprecated
	public List<String> lrange(String key, long start, long end) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.lrange(key, start, end);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * count > 0 removes matches starting at the head, count < 0 starts at the tail, and 0 removes
	 * them all. On [a, b, a, a], lrem(key, 2, a) removes the first two a's and returns 2.
	 */
	@Override
	@Deprecated
	public Long lrem(byte[] key, int count, byte[] value) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.lrem(key, count, value);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return -1L;
	}

	/**
	 * As with lrange, int arguments select the typed ltrim and long arguments select this one,
	 * which returns the status reply.
	 */
	@Override
	@Deprecated
	public String ltrim(String key, long start, long end) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.ltrim(key, start, end);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * Returns the raw head element, or null for an empty list or a failure.
	 */
	@Override
	@Deprecated
	public byte[] lpop(byte[] key) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.lpop(key);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * The index is a long. The element is decoded as UTF-8 text, and an index out of range gives
	 * null.
	 */
	@Override
	@Deprecated
	public String lindex(String key, long index) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.lindex(key, index);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * Returns the raw tail element, or null for an empty list or a failure.
	 */
	@Override
	@Deprecated
	public byte[] rpop(byte[] key) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.rpop(key);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * Same index rules as the byte[] lset: only an existing index can be replaced.
	 */
	@Override
	@Deprecated
	public String lset(String key, long index, String value) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.lset(key, index, value);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * Returns 1 for a newly added member and 0 when it was already present. No timeout is set.
	 */
	@Override
	@Deprecated
	public Long sadd(byte[] key, byte[] member) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.sadd(key, member);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return -1L;
	}

	/**
	 * Same count rules as the byte[] lrem. The value is matched as UTF-8 text.
	 */
	@Override
	@Deprecated
	public Long lrem(String key, long count, String value) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.lrem(key, count, value);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return -1L;
	}

	/**
	 * Members come back as raw bytes, not deserialized.
	 */
	@Override
	@Deprecated
	public Set<byte[]> smembers(byte[] key) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.smembers(key);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * Returns 1 when the member was removed and 0 when it was absent.
	 */
	@Override
	@Deprecated
	public Long srem(byte[] key, byte[] member) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.srem(key, member);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return -1L;
	}

	/**
	 * Named apart from the typed lpop(String), which has the same parameter list. Returns the head
	 * as text.
	 */
	@Override
	@Deprecated
	public String lpop_(String key) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.lpop(key);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * Removes one random raw member, or returns null when the set is empty.
	 */
	@Override
	@Deprecated
	public byte[] spop(byte[] key) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.spop(key);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * Named apart from the typed rpop(String). Returns the tail as text.
	 */
	@Override
	@Deprecated
	public String rpop_(String key) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.rpop(key);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * 0 for an absent set, -1 on failure.
	 */
	@Override
	@Deprecated
	public Long scard(byte[] key) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.scard(key);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return -1L;
	}

	/**
	 * A String member selects this overload over the typed sadd(String, Object), so it is stored
	 * as plain text with no timeout.
	 */
	@Override
	@Deprecated
	public Long sadd(String key, String member) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.sadd(key, member);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return -1L;
	}

	/**
	 * On failure this returns null, not false.
	 */
	@Override
	@Deprecated
	public Boolean sismember(byte[] key, byte[] member) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.sismember(key, member);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * Returns one random member without removing it, or null for an empty set.
	 */
	@Override
	@Deprecated
	public byte[] srandmember(byte[] key) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.srandmember(key);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * A String member selects this overload and is matched as plain text, so it finds members
	 * added through sadd(String, String).
	 */
	@Override
	@Deprecated
	public Long srem(String key, String member) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.srem(key, member);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return -1L;
	}

	/**
	 * Returns 1 for a new member and 0 when only the score of an existing member was updated.
	 */
	@Override
	@Deprecated
	public Long zadd(byte[] key, double score, byte[] member) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.zadd(key, score, member);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return -1L;
	}

	/**
	 * Named apart from the typed spop(String). Returns the removed member as text.
	 */
	@Override
	@Deprecated
	public String spop_(String key) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.spop(key);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * Ranks ascend by score and both ends are inclusive: (0, -1) returns every member and (0, 2)
	 * the three lowest.
	 */
	@Override
	@Deprecated
	public Set<byte[]> zrange(byte[] key, int start, int end) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.zrange(key, start, end);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * A String member selects this overload over the typed sismember. On failure it returns null,
	 * not false.
	 */
	@Override
	@Deprecated
	public Boolean sismember(String key, String member) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.sismember(key, member);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * Returns 1 when the member was removed and 0 when it was absent.
	 */
	@Override
	@Deprecated
	public Long zrem(byte[] key, byte[] member) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.zrem(key, member);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return -1L;
	}

	/**
	 * Returns a single random member as text, without removing it.
	 */
	@Override
	@Deprecated
	public String srandmembers(String key) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.srandmember(key);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * Adds score to the member's score, starting from 0 when the member is absent: with a score of
	 * 1, zincrby(key, 2.5, m) returns 3.5. A failure returns -1.0.
	 */
	@Override
	@Deprecated
	public Double zincrby(byte[] key, double score, byte[] member) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.zincrby(key, score, member);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return -1D;
	}

	/**
	 * String form of zadd: 1 for a new member, 0 for a score update.
	 */
	@Override
	@Deprecated
	public Long zadd(String key, double score, String member) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.zadd(key, score, member);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return -1L;
	}

	/**
	 * 0-based rank in ascending score order. An absent member gives a nil reply that Jedis returns
	 * as null, unlike the -1 from a failure.
	 */
	@Override
	@Deprecated
	public Long zrank(byte[] key, byte[] member) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.zrank(key, member);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return -1L;
	}

	/**
	 * Inclusive ranks in ascending score order, decoded as text.
	 */
	@Override
	@Deprecated
	public Set<String> zrange(String key, int start, int end) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.zrange(key, start, end);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * Rank counted from the highest score, so the top member is 0. An absent member gives null.
	 */
	@Override
	@Deprecated
	public Long zrevrank(byte[] key, byte[] member) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.zrevrank(key, member);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return -1L;
	}

	/**
	 * String form of zrem: 1 removed, 0 absent.
	 */
	@Override
	@Deprecated
	public Long zrem(String key, String member) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.zrem(key, member);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return -1L;
	}

	/**
	 * Descending score order with inclusive ranks: (0, 9) returns the ten highest-scored members.
	 */
	@Override
	@Deprecated
	public Set<byte[]> zrevrange(byte[] key, int start, int end) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.zrevrange(key, start, end);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * String form of zincrby: an absent member starts at 0.
	 */
	@Override
	@Deprecated
	public Double zincrby(String key, double score, String member) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.zincrby(key, score, member);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return -1D;
	}

	/**
	 * Like zrange(byte[]), but each Tuple carries the member together with its score.
	 */
	@Override
	@Deprecated
	public Set<Tuple> zrangeWithScores(byte[] key, int start, int end) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.zrangeWithScores(key, start, end);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * Ascending 0-based rank. null for an absent member.
	 */
	@Override
	@Deprecated
	public Long zrank(String key, String member) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.zrank(key, member);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return -1L;
	}

	/**
	 * Descending order with scores: (0, 0) returns the top member with its score.
	 */
	@Override
	@Deprecated
	public Set<Tuple> zrevrangeWithScores(byte[] key, int start, int end) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.zrevrangeWithScores(key, start, end);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * Rank from the highest score. null for an absent member.
	 */
	@Override
	@Deprecated
	public Long zrevrank(String key, String member) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.zrevrank(key, member);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return -1L;
	}

	/**
	 * Descending score order, decoded as text.
	 */
	@Override
	@Deprecated
	public Set<String> zrevrange(String key, int start, int end) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.zrevrange(key, start, end);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * 0 for an absent key, -1 on failure.
	 */
	@Override
	@Deprecated
	public Long zcard(byte[] key) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.zcard(key);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return -1L;
	}

	/**
	 * An absent member gives a nil reply, returned as null. A failure returns -1.0.
	 */
	@Override
	@Deprecated
	public Double zscore(byte[] key, byte[] member) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.zscore(key, member);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return -1D;
	}

	/**
	 * Ascending order, each member with its score.
	 */
	@Override
	@Deprecated
	public Set<Tuple> zrangeWithScores(String key, int start, int end) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.zrangeWithScores(key, start, end);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * SORT with no options compares elements as numbers. A list of serialized objects or other
	 * non-numeric values makes Redis reply with an error, which is returned here as null.
	 */
	@Override
	@Deprecated
	public List<byte[]> sort(byte[] key) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.sort(key);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * Descending order, each member with its score.
	 */
	@Override
	@Deprecated
	public Set<Tuple> zrevrangeWithScores(String key, int start, int end) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.zrevrangeWithScores(key, start, end);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * SortingParams such as alpha() switch to text ordering and limit(0, 10) returns only the
	 * first ten. The sorted result is returned and the stored list keeps its order.
	 */
	@Override
	@Deprecated
	public List<byte[]> sort(byte[] key, SortingParams sortingParameters) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.sort(key, sortingParameters);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * 0 for an absent key, -1 on failure.
	 */
	@Override
	@Deprecated
	public Long zcard(String key) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.zcard(key);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return -1L;
	}

	/**
	 * min and max are inclusive: over scores 1, 2, 3, 4, zcount(key, 2, 3) returns 2.
	 */
	@Override
	@Deprecated
	public Long zcount(byte[] key, double min, double max) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.zcount(key, min, max);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return -1L;
	}

	/**
	 * null for an absent member. -1.0 on failure.
	 */
	@Override
	@Deprecated
	public Double zscore(String key, String member) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.zscore(key, member);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return -1D;
	}

	/**
	 * Members whose scores fall in min..max inclusive, in ascending order.
	 */
	@Override
	@Deprecated
	public Set<byte[]> zrangeByScore(byte[] key, double min, double max) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.zrangeByScore(key, min, max);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * Numeric sort by default, so non-numeric elements make it return null.
	 */
	@Override
	@Deprecated
	public List<String> sort(String key) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.sort(key);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * offset and count page through the matches: offset 10, count 10 gives the 11th to the 20th
	 * members in the score range.
	 */
	@Override
	@Deprecated
	public Set<byte[]> zrangeByScore(byte[] key, double min, double max, int offset, int count) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.zrangeByScore(key, min, max,offset,count);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * Same options as the byte[] form, with the result decoded as text.
	 */
	@Override
	@Deprecated
	public List<String> sort(String key, SortingParams sortingParameters) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.sort(key, sortingParameters);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * Inclusive bounds, as in the byte[] zcount.
	 */
	@Override
	@Deprecated
	public Long zcount(String key, double min, double max) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.zcount(key, min, max);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return -1L;
	}

	/**
	 * Members in min..max with their scores, lowest first.
	 */
	@Override
	@Deprecated
	public Set<Tuple> zrangeByScoreWithScores(byte[] key, double min, double max) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.zrangeByScoreWithScores(key, min, max);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * Members in min..max inclusive, lowest first, decoded as text.
	 */
	@Override
	@Deprecated
	public Set<String> zrangeByScore(String key, double min, double max) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.zrangeByScore(key, min, max);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * Scored range paged by offset and count, each member with its score.
	 */
	@Override
	@Deprecated
	public Set<Tuple> zrangeByScoreWithScores(byte[] key, double min, double max, int offset, int count) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.zrangeByScoreWithScores(key, min, max, offset, count);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * Overrides Object.toString by borrowing a connection, so printing or logging this object goes
	 * through the pool. It returns the ShardedJedis's own string, or null if borrowing fails.
	 */
	@Override
	@Deprecated
	public  String  toString(){
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.toString();
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * max comes before min, the reverse of zrangeByScore: (10, 0) returns the members scored 10
	 * down to 0.
	 */
	@Override
	@Deprecated
	public Set<String> zrevrangeByScore(String key, double max, double min) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.zrevrangeByScore(key, max, min);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * Same argument order, max then min, with members as raw bytes.
	 */
	@Override
	@Deprecated
	public Set<byte[]> zrevrangeByScore(byte[] key, double max, double min) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.zrevrangeByScore(key, max, min);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * Ascending scored range, paged: offset 0, count 5 returns the first five matches.
	 */
	@Override
	@Deprecated
	public  Set<String> zrangeByScore(String key, double min, double max, int offset, int count){
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.zrangeByScore(key, min, max,offset, count);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * max then min, highest first, paged by offset and count.
	 */
	@Override
	@Deprecated
	public  Set<byte[]> zrevrangeByScore(byte[] key, double max, double min, int offset, int count){
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.zrevrangeByScore(key, max, min, offset,count);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * Text form of the paged descending score range.
	 */
	@Override
	@Deprecated
	public Set<String> zrevrangeByScore(String key, double max, double min, int offset, int count){
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.zrevrangeByScore(key, max, min, offset, count);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * max then min, each member with its score, highest first.
	 */
	@Override
	@Deprecated
	public  Set<Tuple> zrevrangeByScoreWithScores(byte[] key, double max, double min){
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.zrevrangeByScoreWithScores(key, max, min);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * min then max, each member with its score, lowest first.
	 */
	@Override
	@Deprecated
	public Set<Tuple> zrangeByScoreWithScores(String key, double min, double max) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.zrangeByScoreWithScores(key, min, max);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * Descending and paged, with scores.
	 */
	@Override
	@Deprecated
	public Set<Tuple> zrevrangeByScoreWithScores(byte[] key, double max, double min, int offset, int count) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.zrevrangeByScoreWithScores(key, max, min, offset, count);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * Text form of the descending score range with scores.
	 */
	@Override
	@Deprecated
	public  Set<Tuple> zrevrangeByScoreWithScores(String key, double max, double min) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.zrevrangeByScoreWithScores(key, max, min);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * Removes by inclusive ascending rank. On a set of more than ten members, (0, -11) keeps only
	 * the ten highest scores. Returns the count removed.
	 */
	@Override
	@Deprecated
	public Long zremrangeByRank(byte[] key, int start, int end) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.zremrangeByRank(key, start, end);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return -1L;
	}

	/**
	 * Ascending and paged, with scores.
	 */
	@Override
	@Deprecated
	public Set<Tuple> zrangeByScoreWithScores(String key, double min, double max, int offset, int count) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.zrangeByScoreWithScores(key, min, max, offset, count);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * Removes members whose scores lie in start..end inclusive and returns how many were removed.
	 */
	@Override
	@Deprecated
	public Long zremrangeByScore(byte[] key, double start, double end) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.zremrangeByScore(key, start, end);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return -1L;
	}

	/**
	 * Text form of the descending, paged range with scores.
	 */
	@Override
	@Deprecated
	public Set<Tuple> zrevrangeByScoreWithScores(String key, double max, double min, int offset, int count) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.zrevrangeByScoreWithScores(key, max, min, offset, count);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return null;
	}

	/**
	 * Inserts before or after the first element equal to pivot and returns the new length. The
	 * reply is 0 when the key is absent and -1 when pivot is not found, the same value that the
	 * failure path returns.
	 */
	@Override
	@Deprecated
	public Long linsert(byte[] key, BinaryClient.LIST_POSITION where, byte[] pivot, byte[] value) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.linsert(key, where, pivot, value);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return -1L;
	}

	/**
	 * String form of zremrangeByRank: (0, 0) removes the single lowest-scored member.
	 */
	@Override
	@Deprecated
	public Long zremrangeByRank(String key, int start, int end) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.zremrangeByRank(key, start, end);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return -1L;
	}

	/**
	 * Inclusive score bounds: (0, 0) removes every member scored exactly 0.
	 */
	@Override
	@Deprecated
	public Long zremrangeByScore(String key, double start, double end) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.zremrangeByScore(key, start, end);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return -1L;
	}

	/**
	 * Text form of linsert, with the same replies: the new length, 0 for an absent key, -1 when
	 * pivot is not found.
	 */
	@Override
	@Deprecated
	public Long linsert(String key, BinaryClient.LIST_POSITION where, String pivot, String value) {
		ShardedJedis shard = null;
		try {
			shard = pool.getResource();
			return shard.linsert(key, where, pivot, value);
		} catch (Exception e) {
			if (shard != null) pool.returnBrokenResource(shard);
			shard = null;
			AsyncLogger.getInstance().error("error", "cache operation error!", e);
		} finally {
			if (shard != null) pool.returnResource(shard);
		}
		return -1L;
	}
}
