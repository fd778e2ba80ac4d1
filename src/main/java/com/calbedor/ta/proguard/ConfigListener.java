package com.calbedor.ta.proguard;

import com.calbedor.ta.TAConfig;

/**
 * Notified with the updated SDK config.
 */
public interface ConfigListener {
  void onConfigUpdated(TAConfig config);
}
