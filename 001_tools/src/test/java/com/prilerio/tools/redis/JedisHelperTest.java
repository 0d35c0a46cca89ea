/*
 * Tests JedisHelper round trips between beans and Redis. Each test borrows a connection from the
 * pool factory, clears its three keys, stores users through put or putArray, and reads them back
 * as beans, arrays or lists. The classMap field is passed only on the reads whose list entries are
 * cast to Item.
 */
package com.prilerio.tools.redis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.prilerio.tools.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Runs against the Redis at 127.0.0.1:6379, in 001_tools and, through its pom, in 002_tools.
 */
public class JedisHelperTest {

    /**
     * Smallest bean json-lib can write and rebuild: one name property reached through its getter
     * and setter.
     */
    public static class Item {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class User {
        private String name;
        /**
         * Starts as an empty list so user() can add an item without a null check.
         */
        private List items = new ArrayList();

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List getItems() {
            return items;
        }

        public void setItems(List items) {
            this.items = items;
        }
    }

    /**
     * The key "items" must match the User property name, or json-lib would not know to build Item
     * for that list's entries.
     */
    private final Map<String, Class> classMap = Collections.<String, Class>singletonMap("items", Item.class);
    private JedisHelper helper;

    @Before
    public void borrow() throws Exception {
        JedisPoolConnectionFactory factory = JedisPoolConnectionFactory.getInstance("127.0.0.1", 6379);
        // The Jedis borrowed here is the one giveBack hands back through colse after each test.
        helper = new JedisHelper(factory, factory.getJedis());
        // Clearing these keys gives every test missing keys to start from, which existsKeyAfterPut
        // and the null checks depend on.
        helper.getJedis().del("test_bean", "test_array", "test_empty");
    }

    @After
    public void giveBack() throws Exception {
        helper.colse();
    }

    /**
     * For example, user("ann", "pen") gives a User named ann whose items list holds one Item named
     * pen.
     */
    private static User user(String name, String itemName) {
        User user = new User();
        user.setName(name);
        Item item = new Item();
        item.setName(itemName);
        user.getItems().add(item);
        return user;
    }

    @Test
    public void beanIsStoredAsJsonAndReadBackWithClassMap() {
        helper.put("test_bean", user("ann", "pen"));

        // The read without classMap is checked only for the top-level name.
        assertEquals("ann", ((User) helper.get("test_bean", User.class)).getName());
        User read = (User) helper.get("test_bean", User.class, classMap);
        assertEquals("pen", ((Item) read.getItems().get(0)).getName());
    }

    @Test
    public void arrayIsReadBackByGetArrayAndGetList() {
        helper.putArray("test_array", new User[] {user("ann", "pen"), user("bob", "cup")});

        // Order is kept, so index 0 is ann and index 1 is bob.
        Object[] read = helper.getArray("test_array", User.class);
        assertEquals(2, read.length);
        assertEquals("bob", ((User) read[1]).getName());
        List<Object> list = helper.getList("test_array", User.class, classMap);
        assertEquals("cup", ((Item) ((User) list.get(1)).getItems().get(0)).getName());
        assertEquals("ann", ((User) helper.getList("test_array", User.class).get(0)).getName());
    }

    @Test
    public void putWithSecondsLeavesExpiry() {
        helper.put("test_bean", user("ann", "pen"), 100);
        helper.putArray("test_array", new User[] {user("ann", "pen")}, 100);

        for (String key : new String[] {"test_bean", "test_array"}) {
            // A ttl from 1 to 100 shows the seconds argument set an expiry; Redis reports -1 for a
            // key with no expiry and -2 for a missing key.
            long ttl = helper.getJedis().ttl(key);
            assertTrue(key + " ttl " + ttl, ttl > 0 && ttl <= 100);
        }
    }

    @Test
    public void existsKeyAfterPut() {
        assertFalse(helper.existsKey("test_bean"));
        helper.put("test_bean", user("ann", "pen"));
        assertTrue(helper.existsKey("test_bean"));
    }

    @Test
    public void missingKeyGivesNullAndEmptyArrayGivesEmptyList() {
        // borrow deleted these keys, so each of the three reads finds nothing and returns null.
        assertNull(helper.get("test_bean", User.class));
        assertNull(helper.getArray("test_array", User.class));
        assertNull(helper.getList("test_array", User.class, classMap));

        // A stored empty array is not a missing key: getList gives an empty list here rather than
        // null.
        helper.putArray("test_empty", new User[0]);
        assertTrue(helper.getList("test_empty", User.class).isEmpty());
    }

    @Test
    public void arrayToListOfNullOrEmptyIsEmptyList() {
        assertTrue(CollectionUtils.arrayToList(null).isEmpty());
        assertTrue(CollectionUtils.arrayToList(new Object[0]).isEmpty());
    }
}
