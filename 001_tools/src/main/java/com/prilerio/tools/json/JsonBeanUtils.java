package com.prilerio.tools.json;

import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/**
 * Turns beans into JSON and back through json-lib. classMap maps a property name to the class of
 * the elements of that property's list.
 */
public class JsonBeanUtils {

    private JsonBeanUtils() {

    }

    public static String beanToJson(Object bean) {
        return JSONObject.fromObject(bean).toString();
    }

    public static String beanArrayToJson(Object beans) {
        return JSONArray.fromObject(beans).toString();
    }

    public static Object jsonToBean(String json, Class clazz) {
        return JSONObject.toBean(JSONObject.fromObject(json), clazz);
    }

    public static Object jsonToBean(String json, Class clazz, Map<String, Class> classMap) {
        return JSONObject.toBean(JSONObject.fromObject(json), clazz, classMap);
    }

    /**
     * Returns an Object[] of clazz.
     */
    public static Object jsonTobeanArray(String json, Class clazz) {
        return JSONArray.toArray(JSONArray.fromObject(json), clazz);
    }

    public static Object jsonTobeanArray(String json, Class clazz, Map<String, Class> classMap) {
        return JSONArray.toArray(JSONArray.fromObject(json), clazz, classMap);
    }
}
