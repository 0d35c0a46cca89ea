/*
 * Does the same job as the JSON helper but with binary data. Both key and value go through
 * SerializeUtils.serialize and are written as byte arrays, and get reverses this with unserialize.
 * The connection comes from the factory, and colse returns it to the pool.
 */
package com.prilerio.tools.redis;

import com.prilerio.tools.utils.SerializeUtils;

import redis.clients.jedis.Jedis;

public class JedisSerializeHelper {
	private Jedis jedis = null;
	private JedisPoolConnectionFactory jedisPoolConnectionFactory = null;

	public JedisSerializeHelper(JedisPoolConnectionFactory jedisPoolConnectionFactory,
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
		// Serializes the key the same way put does, so it finds entries written through this
		// class.
		return this.jedis.exists(SerializeUtils.serialize(key));
	}

	/**
	 *  针对对象的序列化操作方法  
	 */  
	public void put(String key, Object obj) {
		this.jedis.set(SerializeUtils.serialize(key), SerializeUtils.serialize(obj));
	}

	/**
	 *  针对对象的序列化操作方法  
	 */  
	public void put(String key, Object obj, int seconds) {
		this.jedis.setex(SerializeUtils.serialize(key), seconds, SerializeUtils.serialize(obj));
	}


	/**
	 *   获取被序列化对象的键值  
	 */  
	public Object get(String key) {
		// jedis.get yields null for a missing key, and that null is passed straight to
		// unserialize.
		return SerializeUtils.unserialize(getJedis().get(SerializeUtils.serialize(key)));
	}

	public void colse() throws Exception {
		this.jedisPoolConnectionFactory.returnResource(this.jedis);
	}
}
