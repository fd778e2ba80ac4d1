// Stand-in for the Umeng share SDK's UMImage (the share SDK is not served by a registry): an image
// to share, given by its address, with an optional thumbnail.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public enum CompressStyle {
        SCALE
    }

    public CompressStyle compressStyle;

    private final String imageUrl;
    private UMImage thumb;

    public UMImage(Context context, String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
