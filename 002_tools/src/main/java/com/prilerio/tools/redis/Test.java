/*
 * Smoke run that gets the factory for the host in system property redis.host, writes one value as
 * JSON, then returns the connection.
 */
package com.prilerio.tools.redis;

public class Test {
	public static void main(String[] args) {
		try {
			JedisPoolConnectionFactory jedFactory = JedisPoolConnectionFactory.getInstance(System.getProperty("redis.host", "192.168.1.175"), 6379);
			JedisHelper jedisHelper = new JedisHelper(jedFactory,jedFactory.getJedis());
			jedisHelper.put("demo_user", "{a:1}");
			jedisHelper.colse();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
