/*
 * Collects request parameters: put turns any key into text with String.valueOf, so a null key is
 * stored as "null". toMap returns a separate HashMap.
 */
package com.calbedor.ta.proguard;

import java.util.HashMap;
import java.util.Map;

/**
 * Request parameters keyed by text; toMap gives a copy.
 */
public class BaseParams {
  private final Map<String, Object> params = new HashMap<>();

  public Object put(Object key, Object value) {
    return params.put(String.valueOf(key), value);
  }

  public void putAll(Map<? extends String, ?> paramMap) {
    params.putAll(paramMap);
  }

  public Map<String, Object> toMap() {
    return new HashMap<>(params);
  }
}
