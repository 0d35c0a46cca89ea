/*
 * Converts beans and arrays to JSON strings and back through json-lib, each method being one call
 * into JSONObject or JSONArray. The overloads that take classMap tell json-lib which class to
 * build for the entries of the named list properties.
 */
package com.prilerio.tools.json;

import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

public class JsonBeanUtils {
	private JsonBeanUtils() {
	}

	public static String beanToJson(Object bean) {
		return JSONObject.fromObject(bean).toString();
	}

	public static String beanArrayToJson(Object beans) {
		return JSONArray.fromObject(beans).toString();
	}

	public static Object jsonToBean(String json, Class beanClass) {
		return JSONObject.toBean(JSONObject.fromObject(json), beanClass);
	}

	public static Object jsonToBean(String json, Class beanClass,
			Map<String, Class> classMap) {
		return JSONObject.toBean(JSONObject.fromObject(json), beanClass,
				classMap);
	}

	/**
	 * Declared as Object, but the result is an array of beanClass elements; callers cast it to
	 * Object[].
	 */
	public static Object jsonTobeanArray(String json, Class beanClass) {
		return JSONArray.toArray(JSONArray.fromObject(json), beanClass);
	}

	public static Object jsonTobeanArray(String json, Class beanClass,
			Map<String, Class> classMap) {
		return JSONArray.toArray(JSONArray.fromObject(json), beanClass,
				classMap);
	}
}
