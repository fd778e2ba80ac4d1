/*
 * Looks up the single ImageView of the image holder by id when constructed, and nulls it on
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

public class PostMediaAdapter$ImageViewHolder_ViewBinding implements Unbinder {
    private PostMediaAdapter.ImageViewHolder target;

    @UiThread
    public PostMediaAdapter$ImageViewHolder_ViewBinding(PostMediaAdapter.ImageViewHolder target, View source) {
        this.target = target;

        target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PostMediaAdapter.ImageViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field, so any repeat call is rejected.
        this.target = null;

        target.mImage = null;
    }
}
