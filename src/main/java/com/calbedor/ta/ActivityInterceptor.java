/*
 * Hook that receives an activity with its TRSPageInfo and returns page info; TA.setInterceptor
 * registers it.
 */
package com.calbedor.ta;

import android.app.Activity;

import com.calbedor.ta.entity.TRSPageInfo;

public interface ActivityInterceptor {
  TRSPageInfo intercept(Activity activity, TRSPageInfo pageInfo);
}
