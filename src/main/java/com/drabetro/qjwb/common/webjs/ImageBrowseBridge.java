/*
 * Lets page script open the native image viewer. The bridge, registered under NAME, holds a
 * context and an image URL array, supplied at construction or later through setImageUrls.
 * imageBrowse starts ImageBrowseActivity with that array and the requested index.
 */
package com.drabetro.qjwb.common.webjs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.drabetro.qjwb.ui.activity.ImageBrowseActivity;
import com.drabetro.qjwb.utils.click.RateLimiter;

public class ImageBrowseBridge {
    public static final String NAME = "h24_image";

    private Context context;
    private String[] imageUrls;

    public ImageBrowseBridge(Context context) {
        this.context = context;
    }

    public ImageBrowseBridge(Context context, String[] imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    public void setImageUrls(String[] imageUrls) {
        this.imageUrls = imageUrls;
    }

    @JavascriptInterface
    public void imageBrowse(int index) {
        if (RateLimiter.isRapidClick()) return;
        // Without a context or a non-empty URL array there is nothing to show, so the call is
        // dropped.
        if (context == null || imageUrls == null || imageUrls.length <= 0) {
            return;
        }
        Intent intent = ImageBrowseActivity.newIntent(context, imageUrls, index);
        // A non-activity context needs a new task to start an activity
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

}
