/*
 * Wraps a single Uri as the event payload, handed to the base constructor unchanged.
 */
package com.miravik.zj24h.domain.eventbus;

import android.net.Uri;

import com.miravik.zj24h.domain.eventbus.base.EventBase;

/**
 * 从预览界面过来的单个返回
 */
public class MediaPrevSingle extends EventBase<Uri> {

    public MediaPrevSingle(Uri data) {
        super(data);
    }
}
