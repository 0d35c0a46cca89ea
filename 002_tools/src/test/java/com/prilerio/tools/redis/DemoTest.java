/*
 * Runs Test.main with redis.host set and checks that it leaves {"a":1} under demo_user, deleting
 * that key first.
 */
package com.prilerio.tools.redis;

import static org.junit.Assert.assertEquals;

import redis.clients.jedis.Jedis;

public class DemoTest {
	@org.junit.Test
	public void mainLeavesDemoUserInRedis() {
		Jedis jedis = new Jedis("127.0.0.1", 6379);
		jedis.del("demo_user");
		System.setProperty("redis.host", "127.0.0.1");

		Test.main(new String[0]);

		assertEquals("{\"a\":1}", jedis.get("demo_user"));
		jedis.disconnect();
	}
}
