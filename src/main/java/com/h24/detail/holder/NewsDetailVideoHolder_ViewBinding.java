/*
 * Binds the image and video-type icon views of a NewsDetailVideoHolder from a source view. Neither
 * view gets a listener, so unbind only clears the two fields, and a second call throws.
 */
package com.h24.detail.holder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class NewsDetailVideoHolder_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; the null marks the bindings as cleared.
     */
    private NewsDetailVideoHolder target;

    @UiThread
    public NewsDetailVideoHolder_ViewBinding(NewsDetailVideoHolder target, View source) {
        this.target = target;

        target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
        target.mIvTypeVideo = Utils.findRequiredViewAsType(source, R.id.iv_type_video, "field 'mIvTypeVideo'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsDetailVideoHolder target = this.target;
        // Repeat unbind fails fast rather than silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvImage = null;
        target.mIvTypeVideo = null;
    }
}
