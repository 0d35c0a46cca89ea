/*
 * Stores and reads Java objects in Redis as JSON text over one pooled connection. put and putArray
 * encode with JsonBeanUtils and write with set, or with setex when a lifetime in seconds is given.
 * get, getArray and getList read the string back and decode it. The helper is built from the
 * factory and a connection taken from it, and colse hands that connection back, so colse is the
 * last call on a helper.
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
	 * Both arguments are required, so a null factory or connection fails here with
	 * NullPointerException instead of at the first command or at colse.
	 */
	public JedisHelper(JedisPoolConnectionFactory jedisPoolConnectionFactory,
			Jedis jedis) throws Exception {
		if (jedisPoolConnectionFactory == null) {
			throw new NullPointerException(
					"the type 'JedisPoolConnectionFactory' is null");
		}
		if (jedis == null) {
			throw new NullPointerException("the type 'Jedis' is null");
		}
		this.jedisPoolConnectionFactory = jedisPoolConnectionFactory;
		this.jedis = jedis;
	}

	public Jedis getJedis() {
		return this.jedis;
	}

	public boolean existsKey(String key) {
		return this.jedis.exists(key);
	}

	public void put(String key, Object obj) {
		this.jedis.set(key, JsonBeanUtils.beanToJson(obj));
	}

	/**
	 * setex stores the value with a lifetime, so put("k", o, 60) makes the key expire 60 seconds
	 * later.
	 */
	public void put(String key, Object obj, int seconds) {
		this.jedis.setex(key, seconds, JsonBeanUtils.beanToJson(obj));
	}

	public void putArray(String key, Object obj) {
		this.jedis.set(key, JsonBeanUtils.beanArrayToJson(obj));
	}

	public void putArray(String key, Object obj, int seconds) {
		this.jedis.setex(key, seconds, JsonBeanUtils.beanArrayToJson(obj));
	}

	/**
	 * A missing key gives null rather than an exception; otherwise the stored JSON string is
	 * decoded into beanClass.
	 */
	public Object get(String key, Class beanClass) {
		String value = this.jedis.get(key);
		if (value == null) {
			return null;
		}
		return JsonBeanUtils.jsonToBean(value, beanClass);
	}

	public Object get(String key, Class beanClass, Map<String, Class> classMap) {
		String value = this.jedis.get(key);
		if (value == null) {
			return null;
		}
		return JsonBeanUtils.jsonToBean(value, beanClass, classMap);
	}

	public Object[] getArray(String key, Class beanClass) {
		String value = this.jedis.get(key);
		if (value == null) {
			return null;
		}
		return (Object[]) JsonBeanUtils.jsonTobeanArray(value, beanClass);
	}

	public Object[] getArray(String key, Class beanClass,
			Map<String, Class> classMap) {
		String value = this.jedis.get(key);
		if (value == null) {
			return null;
		}
		return (Object[]) JsonBeanUtils.jsonTobeanArray(value, beanClass,
				classMap);
	}

	/**
	 * Builds on getArray and keeps its null for a missing key; otherwise the decoded array is
	 * copied into a new list.
	 */
	public List<Object> getList(String key, Class beanClass) {
		Object[] objArr = getArray(key, beanClass);
		if (objArr == null) {
			return null;
		}
		return CollectionUtils.arrayToList(objArr);
	}

	public List<Object> getList(String key, Class beanClass,
			Map<String, Class> classMap) {
		Object[] objArr = getArray(key, beanClass, classMap);
		if (objArr == null) {
			return null;
		}
		return CollectionUtils.arrayToList(objArr);
	}

	public void colse() throws Exception {
		this.jedisPoolConnectionFactory.returnResource(this.jedis);
	}
}
