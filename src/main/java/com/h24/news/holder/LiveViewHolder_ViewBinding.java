/*
 * Connects LiveViewHolder's view fields and its click handler to the views of one inflated row,
 * and undoes that on unbind. The constructor looks up each required view by id and assigns it to
 * the holder's field. It also attaches a DebouncingOnClickListener to tv_comment and to iv_share,
 * and both forward to onViewClicked. unbind clears the holder reference first, then every field,
 * then both listeners, and a second call throws.
 */
package com.h24.news.holder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class LiveViewHolder_ViewBinding implements Unbinder {
    private LiveViewHolder target;

    /**
     * These are kept so that unbind can detach the click listeners. iv_share has no field on the
     * holder, so viewIvShare is the only reference to it.
     */
    private View viewTvComment;
    private View viewIvShare;

    @UiThread
    public LiveViewHolder_ViewBinding(final LiveViewHolder target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivLive = Utils.findRequiredViewAsType(source, R.id.iv_live, "field 'ivLive'", ImageView.class);
        target.tvColumn = Utils.findRequiredViewAsType(source, R.id.tv_column, "field 'tvColumn'", TextView.class);
        target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
        // tv_comment is both a field and a click target, so it is found once as a plain View and
        // then cast. The description names both uses for the error thrown when the id is missing.
        view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
        target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
        viewTvComment = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
        viewIvShare = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveViewHolder target = this.target;
        // target is nulled before the fields are cleared, so a repeated unbind fails with this
        // exception instead of clearing everything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivLive = null;
        target.tvColumn = null;
        target.tvRead = null;
        target.tvComment = null;
        target.tvTag = null;
        target.ivStatus = null;
        target.tvTime = null;

        viewTvComment.setOnClickListener(null);
        viewTvComment = null;
        viewIvShare.setOnClickListener(null);
        viewIvShare = null;
    }
}
