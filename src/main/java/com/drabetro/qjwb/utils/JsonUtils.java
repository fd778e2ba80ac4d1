/*
 * Wraps one shared Gson instance for parsing and writing JSON. Methods that take a Class pass it
 * straight to Gson. fromJsonList and fromJsonWithParams instead build a ParameterizedType through
 * parameterizedTypeOf, so Gson keeps element types that erasure would otherwise lose.
 */
package com.drabetro.qjwb.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Json解析工具
 */
public class JsonUtils {

    /**
     * Shared by every method; a Gson instance can be used from several threads.
     */
    private static Gson GSON = new Gson();

    /**
     * json 转列表
     */
    public static <T> List<T> fromJsonList(String json, Class<T> mClass) {
        return GSON.fromJson(json, parameterizedTypeOf(List.class, mClass));
    }

    /**
     * json 转对象
     */
    public static <T> T fromJsonElement(JsonElement json, Class<T> mClass) {
        return GSON.fromJson(json, mClass);
    }

    public static <T> T fromJson(String json, Class<T> mClass) {
        return GSON.fromJson(json, mClass);
    }

    /**
     * json 转对象/列表
     */
    public static <T> T fromJsonWithParams(String json, Class<T> mClass, Class<?>... type) {
        return GSON.fromJson(json, parameterizedTypeOf(mClass, type));
    }

    /**
     * json 转对象
     */
    public static <T> T fromJsonType(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    /**
     * 对象转 json
     */
    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }

    /**
     * Builds a type such as List<String> for fromJsonList(json, String.class): raw is List, args
     * holds String, and the null owner marks a top-level type.
     */
    private static ParameterizedType parameterizedTypeOf(final Class raw,
                                                         final Type... args) {
        return new ParameterizedType() {
            public Type getRawType() {
                return raw;
            }

            public Type[] getActualTypeArguments() {
                return args;
            }

            public Type getOwnerType() {
                return null;
            }
        };
    }

}
