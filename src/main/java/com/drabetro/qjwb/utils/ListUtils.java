/*
 * Null-tolerant emptiness checks for lists, where null counts as empty.
 */
package com.drabetro.qjwb.utils;

import java.util.List;

public class ListUtils {
    public static boolean isEmpty(List list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(List list) {
        return !isEmpty(list);
    }
}
