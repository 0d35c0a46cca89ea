/*
 * Helpers for turning arrays into lists.
 */
package com.prilerio.tools.utils;

import java.util.ArrayList;
import java.util.List;

public class CollectionUtils {

    private CollectionUtils() {

    }

    /**
     * Null or empty input gives a new empty list, and otherwise the elements are copied in order.
     */
    public static List<Object> arrayToList(Object[] objArr) {
        List<Object> list = new ArrayList<>();
        if (objArr != null) {
            if (objArr.length < 1) {
                return list;
            }
            for (Object obj : objArr) {
                list.add(obj);
            }
        }
        return list;
    }
}
