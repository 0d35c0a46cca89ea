/*
 * Keeps one process-wide JedisPool and lends connections from it. The first getInstance call sets
 * host, port and timeout in static fields, where null arguments keep the defaults, and then builds
 * the pool. Later calls return the same instance and ignore their arguments unless config or pool
 * is still null.
 */
package com.prilerio.tools.redis;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;
import redis.clients.jedis.JedisPoolConfig;

public class JedisPoolConnectionFactory {
	private static JedisPoolConnectionFactory instance = null;
	private static JedisPoolConfig config = null;
	private static JedisPool pool = null;
	private static Jedis jedis = null;
	private static String HOST = "192.168.1.175";
	private static int PORT = 6379;
	private static int TIMEOUT = 12000;

	private JedisPoolConnectionFactory(String _host, Integer _port,
			Integer _timeout) {
		if (_host != null) {
			HOST = _host;
		}
		if (_port != null) {
			PORT = _port;
		}
		if (_timeout != null) {
			TIMEOUT = _timeout;
		}
	}

	public Jedis getJedis() {
		return pool.getResource();
	}

	public void returnResource(Jedis j) {
		pool.returnResource(j);
	}

	public void closePool() {
		pool.destroy();
	}

	public static JedisPoolConnectionFactory getInstance(String host,
			Integer port) {
		return getInstance(host, port, null);
	}

	public static JedisPoolConnectionFactory getInstance(String host,
			Integer port, Integer timeout) {
		if (instance == null) {
			instance = new JedisPoolConnectionFactory(host, port, timeout);
		}
		if ((config == null) || (pool == null)) {
			config = new JedisPoolConfig();
			// A negative maxActive lets the pool lend any number of connections, and testOnBorrow
			// checks each connection before getResource returns it.
			config.setMaxActive(-1);
			config.setMaxIdle(100);
			config.setMaxWait(1000000L);
			config.setTestOnBorrow(true);
			pool = new JedisPool(config, HOST, PORT, TIMEOUT);
		}
		return instance;
	}
}
