/*
 * Keeps one process-wide factory and one JedisPool in static fields. getInstance must run before
 * getJedis, returnResource or closePool, because they all use the static pool. Connections are
 * borrowed with getJedis and handed back with returnResource.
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
    private static int TIMEOUT = 12000;    //超时时间

    /**
     * A non-null argument overwrites its static default before getInstance builds the pool, and a
     * null keeps the default.
     */
    private JedisPoolConnectionFactory(String host, Integer port, Integer timeout) {
        super();
        if (host != null)HOST = host;
        if (port != null)PORT = port;
        if (timeout != null)TIMEOUT = timeout;
    }

    public Jedis getJedis() {
        return pool.getResource();
    }

    public void returnResource(Jedis jedis) {
        pool.returnResource(jedis);
    }

    public void closePool() {
        pool.destroy();
    }

    public static JedisPoolConnectionFactory getInstance(String host, Integer port) {
        return getInstance(host, port, null);
    }

    /**
     * Host, port and timeout only take effect while instance is still null, and later calls return
     * the existing factory and pool.
     */
    public static JedisPoolConnectionFactory getInstance(String host, Integer port, Integer timeout) {
        if (null == instance){
            instance = new JedisPoolConnectionFactory(host, port, timeout);
        }
        if (null == config || null == pool){
            config = new JedisPoolConfig();
            // The pool validates each connection before handing it out.
            config.setTestOnBorrow(true);
            pool = new JedisPool(config, HOST, PORT, TIMEOUT);
        }
        return instance;
    }
}
