package com.calbedor.ta.proguard.u;

import com.calbedor.ta.TA;
import com.calbedor.ta.proguard.utils.Logger;

/**
 * Runs one callback under the given thread name; a failure is logged, not thrown.
 */
public class AsyncRunnable implements Runnable {
  private final String taskName;
  private final TA.Callback callback;

  public AsyncRunnable(String taskName, TA.Callback callback) {
    this.taskName = taskName;
    this.callback = callback;
  }

  @Override
  public void run() {
    if (taskName != null) {
      Thread.currentThread().setName(taskName);
    }
    try {
      if (callback != null) {
        callback.call();
      }
    } catch (Exception e) {
      Logger.warn("async task " + taskName + " failed.", e);
    }
  }
}
