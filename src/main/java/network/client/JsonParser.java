/*
 * Converts objects to JSON text, and JSON text back to objects of a given reflected type.
 */
package network.client;

import java.lang.reflect.Type;

/**
 * json解析器
 */
public interface JsonParser {

    String toJson(Object object);

    <T> T fromJson(String json, Type type);

}
