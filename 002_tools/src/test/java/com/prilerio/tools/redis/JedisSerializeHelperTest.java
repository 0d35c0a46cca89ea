/*
 * Tests JedisSerializeHelper, which stores Serializable values and reads them back by key, and
 * checks how the pool factory is reused. Because the helper's key is the serialized form of
 * "test_obj", setup and the ttl check serialize that string themselves to reach the same Redis
 * key.
 */
package com.prilerio.tools.redis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.prilerio.tools.utils.SerializeUtils;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import redis.clients.jedis.Jedis;

public class JedisSerializeHelperTest {
	private JedisPoolConnectionFactory factory;
	private JedisSerializeHelper helper;

	@Before
	public void borrow() throws Exception {
		factory = JedisPoolConnectionFactory.getInstance("127.0.0.1", 6379);
		helper = new JedisSerializeHelper(factory, factory.getJedis());
		// Deleting by the serialized key, not the plain string, is what clears the entry the
		// helper writes.
		helper.getJedis().del(SerializeUtils.serialize("test_obj"));
	}

	@After
	public void giveBack() throws Exception {
		helper.colse();
	}

	@Test
	public void serializableObjectIsStoredAndReadBack() {
		assertFalse(helper.existsKey("test_obj"));
		assertNull(helper.get("test_obj"));

		List<String> value = Arrays.asList("a", "b");
		helper.put("test_obj", value);
		assertTrue(helper.existsKey("test_obj"));
		assertEquals(value, helper.get("test_obj"));
	}

	@Test
	public void putWithSecondsLeavesExpiry() {
		helper.put("test_obj", Integer.valueOf(7), 100);

		assertEquals(Integer.valueOf(7), helper.get("test_obj"));
		long ttl = helper.getJedis().ttl(SerializeUtils.serialize("test_obj"));
		assertTrue("ttl " + ttl, ttl > 0 && ttl <= 100);
	}

	@Test
	public void laterGetInstanceKeepsThePoolEvenWithNullArguments() {
		Jedis first = factory.getJedis();
		factory.returnResource(first);
		// Later calls return the existing factory whatever arguments they get, so the first call's
		// host and port fix the pool.
		assertSame(factory, JedisPoolConnectionFactory.getInstance(null, null));
		Jedis again = factory.getJedis();
		factory.returnResource(again);
		// After a connection is returned, the next borrow hands back that same Jedis object.
		assertSame(first, again);
	}
}
