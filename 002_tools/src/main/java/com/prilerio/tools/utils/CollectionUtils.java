/*
 * Turns an array into a fresh ArrayList and returns an empty list, never null, when the array is
 * null or empty.
 */
package com.prilerio.tools.utils;

import java.util.ArrayList;
import java.util.List;

public class CollectionUtils {
	private CollectionUtils() {
	}

	public static List<Object> arrayToList(Object[] arr) {
		List<Object> list = new ArrayList<Object>();
		if ((arr == null) || (arr.length < 1)) {
			return list;
		}
		for (Object object : arr) {
			list.add(object);
		}
		return list;
	}
}
