/*
 * Share callback with start, result, cancel and error methods, each given the SHARE_MEDIA target.
 */
package com.drabetro.qjwb.common.listener.v;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface ShareEventListener {

    void onResult(SHARE_MEDIA target);

    void onError(SHARE_MEDIA target, String msg);

    void onCancel(SHARE_MEDIA target);

    void onStart(SHARE_MEDIA target);
}
