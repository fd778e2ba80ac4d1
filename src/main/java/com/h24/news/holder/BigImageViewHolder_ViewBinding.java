/*
 * Fills the view fields of a BigImageViewHolder from a source view and clears them again. The
 * constructor looks up each id and assigns the matching field, and unbind sets those fields to
 * null. Only one unbind call succeeds, because unbind drops the target before clearing the fields.
 */
package com.h24.news.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class BigImageViewHolder_ViewBinding implements Unbinder {
    /**
     * target becomes null after unbind, and that null is what makes a second unbind fail.
     */
    private BigImageViewHolder target;

    @UiThread
    public BigImageViewHolder_ViewBinding(BigImageViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is
        // not of the given class. The quoted text names the field in that message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.iv, "field 'imageView'", ImageView.class);
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
        target.tvColumn = Utils.findRequiredViewAsType(source, R.id.tv_column, "field 'tvColumn'", TextView.class);
        target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvImgNum = Utils.findRequiredViewAsType(source, R.id.tv_img_num, "field 'tvImgNum'", TextView.class);
        target.llNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'llNum'", LinearLayout.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BigImageViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so any later unbind call hits the check above.
        this.target = null;

        // Nulling the fields drops the holder's references to the views, so the views are not kept
        // alive through the holder.
        target.tvTitle = null;
        target.imageView = null;
        target.tvTag = null;
        target.tvColumn = null;
        target.tvRead = null;
        target.tvTime = null;
        target.tvImgNum = null;
        target.llNum = null;
        target.tvStatus = null;
    }
}
