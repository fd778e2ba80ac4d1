/*
 * Sends stored events to the server in batches of up to BATCH and deletes only the batches the
 * server accepted. Each pass reads a batch and parses every stored string as a JSON object. It
 * posts the array with the SDK's ids, channel and extra info, then deletes those ids. The run ends
 * on an empty store, a refused reply, a short batch or any exception; whatever was not deleted is
 * left for the next run.
 */
package com.calbedor.ta.proguard.u;

import com.calbedor.ta.TA;
import com.calbedor.ta.TAConfig;
import com.calbedor.ta.proguard.EventStore;
import com.calbedor.ta.proguard.Keys;
import com.calbedor.ta.proguard.Providers;
import com.calbedor.ta.proguard.SdkContext;
import com.calbedor.ta.proguard.net.HttpResponse;
import com.calbedor.ta.proguard.utils.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sends the stored events in batches and deletes each batch the server accepted. A failed batch
 * stays stored for the next upload.
 */
public class UploadTask implements Runnable {
  /**
   * A batch shorter than this is taken to mean the store is drained, so no further query is made.
   */
  private static final int BATCH = 50;

  @Override
  public void run() {
    SdkContext sdk = SdkContext.getInstance();
    EventStore store = Providers.getStore();
    // Without an SDK context or a usable store nothing is read or sent.
    if (sdk == null || !store.isAvailable()) {
      return;
    }
    TAConfig config = TA.getConfig();
    String extras = config == null ? null : config.getExtraInfo();
    try {
      while (true) {
        EventStore.StoredEvent[] events = store.queryEvents(BATCH);
        if (events.length == 0) {
          return;
        }
        JSONArray data = new JSONArray();
        long[] ids = new long[events.length];
        String appKey = null;
        for (int i = 0; i < events.length; i++) {
          JSONObject event = new JSONObject(events[i].getData());
          // The app key comes from the first event in the batch that carries one; if events 0 and
          // 1 lack it and event 2 has it, event 2's key goes with the whole batch.
          if (appKey == null) {
            appKey = event.optString(Keys.AK, null);
          }
          data.put(event);
          // ids[i] matches the i-th entry of data, so the deletion removes exactly the events that
          // were sent.
          ids[i] = events[i].getId();
        }
        HttpResponse response = Providers.getApiService().postEvent(sdk.getMpId(), sdk.getUuid(), appKey,
            extras, sdk.getChannel(), data.toString());
        if (!response.isSuccess()) {
          Logger.info("upload refused: " + response.getCode());
          return;
        }
        // Deleting only after a 2xx reply means a failure before this line leads to the batch
        // being sent again rather than lost.
        store.deleteEvents(ids);
        // For example, 50 events sent starts another pass, while 37 ends the run.
        if (events.length < BATCH) {
          return;
        }
      }
    } catch (Exception e) {
      // A stored event that is not valid JSON, or a network error, ends the whole run and the
      // current batch stays stored.
      Logger.warn("upload events error.", e);
    }
  }
}
