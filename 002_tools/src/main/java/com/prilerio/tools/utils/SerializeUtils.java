/*
 * Turns an object into Java serialization bytes and back, rethrowing any failure, such as an
 * object that is not Serializable or bytes that cannot be read, as a RuntimeException.
 */
package com.prilerio.tools.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SerializeUtils {
	private SerializeUtils() {
	}

	public static byte[] serialize(Object obj) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(baos);
			oos.writeObject(obj);
			// Closing flushes the stream's buffered data into baos; without it toByteArray could
			// return incomplete bytes.
			oos.close();
			return baos.toByteArray();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static Object unserialize(byte[] bytes) {
		// Null in gives null out rather than an exception.
		if (bytes == null) {
			return null;
		}
		try {
			ObjectInputStream ois = new ObjectInputStream(
					new ByteArrayInputStream(bytes));
			return ois.readObject();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
