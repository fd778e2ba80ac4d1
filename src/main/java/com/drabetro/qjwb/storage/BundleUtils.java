/*
 * Builds a one-entry Bundle from a key and a value, choosing the Bundle put method from the
 * value's runtime type.
 */
package com.drabetro.qjwb.storage;

import android.os.Bundle;

import java.io.Serializable;

public class BundleUtils {

    /**
     * 将kv保存到Bundle
     *
     * @param key   key
     * @param value value
     * @param <T>   value类型
     */
    public static <T> Bundle create(String key, T value) {
        return putValue(new Bundle(), key, value);
    }

    /**
     * Types are tried in order, ending with Serializable. A null value, or one that fits none of
     * them, leaves the Bundle empty. A null bundle is replaced by a new one.
     */
    private static <T> Bundle putValue(Bundle bundle, String key, T value) {
        if (null == bundle) {
            bundle = new Bundle();
        }
        if (value instanceof Integer) {
            bundle.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            bundle.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            bundle.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            bundle.putLong(key, (Long) value);
        } else if (value instanceof String) {
            bundle.putString(key, (String) value);
        } else if (value instanceof Byte) {
            bundle.putByte(key, (Byte) value);
        } else if (value instanceof Serializable) {
            bundle.putSerializable(key, (Serializable) value);
        }

        return bundle;
    }

}
