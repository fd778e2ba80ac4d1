/*
 * Looks up the single ImageView of the video holder by id when constructed, and nulls it on
 * unbind. A missing view or one of the wrong type makes the constructor throw. A second unbind
 * throws because target is already cleared.
 */
package com.h24.melrotix.plaza;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class PostMediaAdapter$VideoViewHolder_ViewBinding implements Unbinder {
    private PostMediaAdapter.VideoViewHolder target;

    @UiThread
    public PostMediaAdapter$VideoViewHolder_ViewBinding(PostMediaAdapter.VideoViewHolder target, View source) {
        this.target = target;

        target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mImageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PostMediaAdapter.VideoViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field, so any repeat call is rejected.
        this.target = null;

        target.mImageView = null;
    }
}
