/*
 * Passes JSON conversion to JsonUtils in both directions; serializing null gives "{}", an empty
 * object, not the text "null".
 */
package com.h24.common.request.config;

import com.drabetro.qjwb.utils.JsonUtils;

import java.lang.reflect.Type;

import network.client.JsonParser;

/**
 * Json转换器
 */
public class JsonConverter implements JsonParser {


    @Override
    public <T> T fromJson(String json, Type resultType) {

        return JsonUtils.fromJsonType(json, resultType);
    }

    @Override
    public String toJson(Object obj) {
        String json;
        if (obj != null) {
            json = JsonUtils.toJson(obj);
        } else {
            json = "{}";
        }
        return json;
    }
}
