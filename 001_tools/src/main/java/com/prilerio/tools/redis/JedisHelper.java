/*
 * Keeps one Jedis connection borrowed from a JedisPoolConnectionFactory and stores Java objects in
 * Redis as JSON strings, converting them with JsonBeanUtils on the way in and back into beans,
 * arrays or lists on the way out. Every read returns null when the key is absent. The list readers
 * build on the array readers. colse hands the same connection back to the factory's pool, so the
 * helper should not be used after it.
 */
package com.prilerio.tools.redis;

import com.prilerio.tools.json.JsonBeanUtils;
import com.prilerio.tools.utils.CollectionUtils;

import java.util.List;
import java.util.Map;

import redis.clients.jedis.Jedis;

public class JedisHelper {

    private Jedis jedis = null;
    private JedisPoolConnectionFactory jedisPoolConnectionFactory = null;

    /**
     * Both arguments are required, and a null for either throws NullPointerException before any
     * field is set, so a helper always has a connection and the factory to return it to.
     */
    public JedisHelper(JedisPoolConnectionFactory jedisPoolConnectionFactory, Jedis jedis) {
        super();
        if (jedisPoolConnectionFactory == null) {
            throw new NullPointerException("the type 'JedisPoolConnectionFactory' is null");
        }
        if (jedis == null) {
            throw new NullPointerException("the type 'Jedis' is null");
        }
        this.jedisPoolConnectionFactory = jedisPoolConnectionFactory;
        this.jedis = jedis;
    }

    public Jedis getJedis() {
        return jedis;
    }

    public boolean existsKey(String key) {
        return this.jedis.exists(key);
    }

    public void put(String key, Object value) {
        this.jedis.set(key, JsonBeanUtils.beanToJson(value));
    }

    /**
     * setex stores the JSON with an expiry of the given number of seconds, after which Redis
     * removes the key.
     */
    public void put(String key, Object value, int seconds) {
        this.jedis.setex(key, seconds, JsonBeanUtils.beanToJson(value));
    }

    /**
     * Uses the array serializer, so values stored here should be read back with getArray or
     * getList.
     */
    public void putArray(String key, Object value) {
        this.jedis.set(key, JsonBeanUtils.beanArrayToJson(value));
    }

    public void putArray(String key, Object value, int seconds) {
        this.jedis.setex(key, seconds, JsonBeanUtils.beanArrayToJson(value));
    }

    /**
     * A missing key gives null rather than an exception; otherwise the stored JSON is converted to
     * an instance of clazz.
     */
    public Object get(String key, Class clazz) {
        String json = this.jedis.get(key);
        if (json == null) {
            return null;
        }
        return JsonBeanUtils.jsonToBean(json, clazz);
    }

    /**
     * Same as the two-argument get, but classMap is passed through to JsonBeanUtils along with
     * clazz.
     */
    public Object get(String key, Class clazz, Map<String, Class> classMap) {
        String json = this.jedis.get(key);
        if (json == null) {
            return null;
        }
        return JsonBeanUtils.jsonToBean(json, clazz, classMap);
    }

    public Object[] getArray(String key, Class clazz) {
        String json = this.jedis.get(key);
        if (json == null) {
            return null;
        }
        // The result of jsonTobeanArray is cast to Object[], and any other runtime type would
        // throw ClassCastException here.
        return (Object[]) JsonBeanUtils.jsonTobeanArray(json, clazz);
    }

    public Object[] getArray(String key, Class clazz, Map<String, Class> classMap) {
        String json = this.jedis.get(key);
        if (json == null) {
            return null;
        }
        return (Object[]) JsonBeanUtils.jsonTobeanArray(json, clazz, classMap);
    }

    /**
     * Delegates to getArray, so a missing key still yields null, while a stored empty array yields
     * an empty list.
     */
    public List<Object> getList(String key, Class clazz) {
        Object[] objArr = getArray(key, clazz);
        if (objArr == null) {
            return null;
        }
        return CollectionUtils.arrayToList(objArr);
    }

    public List<Object> getList(String key, Class clazz, Map<String, Class> classMap) {
        Object[] objArr = getArray(key, clazz, classMap);
        if (objArr == null) {
            return null;
        }
        return CollectionUtils.arrayToList(objArr);
    }

    // hands the connection back to the pool
    public void colse(){
        // The connection goes back through the factory's shared static pool.
        this.jedisPoolConnectionFactory.returnResource(jedis);
    }
}
