/*
 * Background thread that counts recorded events and posts an UploadTask to its own looper when a
 * batch fills or an immediate upload is requested.
 */
package com.calbedor.ta.proguard;

import android.os.Handler;
import android.os.HandlerThread;

import com.calbedor.ta.TAConfig;
import com.calbedor.ta.proguard.u.UploadTask;
import com.calbedor.ta.proguard.utils.Logger;

public class DataUploader extends HandlerThread implements Uploader {
  private int batchSize = 20;
  private long counter;
  private Handler handler;
  private boolean debugMode;

  DataUploader() {
    super("TaDataUpload");
    // Must start first, since getLooper returns null for a thread that is not alive.
    start();
    counter = 0;
    handler = new Handler(getLooper());
  }

  @Override
  public void onConfigUpdated(TAConfig config) {
    debugMode = config != null && config.isDebug();
    Logger.debug = debugMode;
    // A null config falls back to 20, while a batchSize of 0 makes each record trigger an upload.
    batchSize = (config != null) ? config.getBatchSize() : 20;
  }

  @Override
  public void onDataRecorded(long timestamp, boolean immediate) {
    synchronized (Uploader.class) {
      ++counter;
      // With batchSize 20, the 20th call posts and resets; debug mode posts on every call.
      if (immediate || counter >= (debugMode ? 1 : batchSize)) {
        handler.post(new UploadTask());
        counter = 0;
      }
    }
  }
}
