/*
 * Single-method callback that receives a TRSPageInfo through onAction.
 */
package com.calbedor.ta.proguard;

import com.calbedor.ta.entity.TRSPageInfo;

public interface ActionListener {
  void onAction(TRSPageInfo pageInfo);
}
