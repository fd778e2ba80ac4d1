/*
 * Storage contract for event maps. StoredEvent pairs a long id with a data string through
 * package-private fields.
 */
package com.calbedor.ta.proguard;

import java.util.Map;

public interface EventStore {
  boolean isAvailable();

  long insertEvent(Map<String, Object> event);

  StoredEvent[] queryEvents(int limit);

  int deleteEvents(long[] ids);

  class StoredEvent {
    long id;
    String data;

    StoredEvent(long id, String data) {
      this.id = id;
      this.data = data;
    }

    public String getData() {
      return data;
    }

    public long getId() {
      return id;
    }
  }
}
