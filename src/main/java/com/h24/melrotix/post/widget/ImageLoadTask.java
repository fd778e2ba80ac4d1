/*
 * Runnable posted to the view that starts a Glide bitmap load for one URL, decoded at a quarter of
 * the view's current image width and height.
 */
package com.h24.melrotix.post.widget;

import com.bumptech.glide.Glide;

class ImageLoadTask implements Runnable {

    final RichTextView richTextView;
    final String url;

    ImageLoadTask(RichTextView richTextView, String url) {
        this.richTextView = richTextView;
        this.url = url;
    }

    @Override
    public void run() {
        Glide.with(richTextView.getContext()).asBitmap().load(url).override(richTextView.viewWidth / 4, richTextView.viewHeight / 4).into(new ImageLoadTarget(this));
    }
}
