/*
 * Receives a bitmap loaded for one image source of a rich text view and wraps it as a rounded
 * drawable sized to the view's current image box. It stores the drawable in the soft cache under
 * the source URL, then re-renders the text so the image getter finds it there. A failed load
 * caches a placeholder instead, so the next render finds a cache entry and does not start another
 * load.
 */
package com.h24.melrotix.post.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.drabetro.qjwb.utils.cache.SoftCache;

class ImageLoadTarget extends CustomTarget<Bitmap> {

    final ImageLoadTask imageLoadTask;

    ImageLoadTarget(ImageLoadTask imageLoadTask) {
        this.imageLoadTask = imageLoadTask;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(imageLoadTask.richTextView.getContext().getResources(), resource);
        drawable.setCornerRadius(RichTextView.cornerRadius);
        // The bitmap was decoded at a quarter of the view size but is drawn at the full width and
        // height.
        drawable.setBounds(0, 0, imageLoadTask.richTextView.viewWidth, imageLoadTask.richTextView.viewHeight);
        SoftCache.getInstance().put(imageLoadTask.url, drawable);
        imageLoadTask.richTextView.renderText();
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        SoftCache.getInstance().put(imageLoadTask.url, imageLoadTask.richTextView.createPlaceholder());
        imageLoadTask.richTextView.renderText();
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {

    }
}
