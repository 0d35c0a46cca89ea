package com.prilerio.tools.utils;

import java.util.ArrayList;
import java.util.List;

public class CollectionUtils {
	private CollectionUtils() {
	}

	public static List<Object> arrayToList(Object[] arr) {
		List<Object> list = new ArrayList();
		if ((arr == null) || (arr.length < 1)) {
			return list;
		}
		Object[] os = arr;
		int length = arr.length;
		for (int i = 0; i < length; i++) {
			Object object = os[i];
			list.add(object);
		}
		return list;
	}
}
