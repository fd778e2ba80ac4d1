/*
 * Assigns RecommendColumnItemViewHolder's four view fields from a source view by id and sets them
 * back to null in unbind, which can succeed only once.
 */
package com.h24.news.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class RecommendColumnItemViewHolder_ViewBinding implements Unbinder {
    private RecommendColumnItemViewHolder target;

    @UiThread
    public RecommendColumnItemViewHolder_ViewBinding(RecommendColumnItemViewHolder target, View source) {
        this.target = target;
        // Each lookup throws IllegalStateException if the id is absent or the view has a different
        // type.
        target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvReadNumber = Utils.findRequiredViewAsType(source, R.id.tv_read_number, "field 'tvReadNumber'", TextView.class);
        target.tvAuthorName = Utils.findRequiredViewAsType(source, R.id.tv_author_name, "field 'tvAuthorName'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RecommendColumnItemViewHolder target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPicture = null;
        target.tvTitle = null;
        target.tvReadNumber = null;
        target.tvAuthorName = null;
    }
}
