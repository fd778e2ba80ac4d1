/*
 * Abstract ShareEventListener whose four methods do nothing, so subclasses override only the share
 * outcomes they care about.
 */
package com.drabetro.qjwb.common.listener.v;

import com.umeng.socialize.bean.SHARE_MEDIA;

public abstract class ShareEventAdapter implements ShareEventListener {
    @Override
    public void onResult(SHARE_MEDIA target) {

    }

    @Override
    public void onError(SHARE_MEDIA target, String msg) {

    }

    @Override
    public void onCancel(SHARE_MEDIA target) {

    }

    @Override
    public void onStart(SHARE_MEDIA target) {

    }
}
