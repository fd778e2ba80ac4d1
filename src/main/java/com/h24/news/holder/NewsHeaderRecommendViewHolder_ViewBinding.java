/*
 * Assigns the iv image view to NewsHeaderRecommendViewHolder.iv on construction and nulls it on
 * unbind. A missing id throws with the field description, and unbinding twice throws
 * IllegalStateException.
 */
package com.h24.news.holder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class NewsHeaderRecommendViewHolder_ViewBinding implements Unbinder {
    private NewsHeaderRecommendViewHolder target;

    @UiThread
    public NewsHeaderRecommendViewHolder_ViewBinding(NewsHeaderRecommendViewHolder target, View source) {
        this.target = target;

        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsHeaderRecommendViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first so that a second call hits the exception above.
        this.target = null;

        target.iv = null;
    }
}
