/*
 * Single-method callback that receives a TRSAccountInfo when the user changes.
 */
package com.calbedor.ta.proguard;

import com.calbedor.ta.entity.TRSAccountInfo;

public interface UserListener {
  void onUserChanged(TRSAccountInfo accountInfo);
}
