/*
 * Binds the five view fields of a NewsDetailTitleHolder from a source view. The column-name,
 * subscribe and column-icon views each get a debounced listener. Each listener passes the clicked
 * view to onViewClicked(View), and the holder tells the three apart by id. unbind works once: it
 * nulls the holder's fields, then removes and forgets all three listeners, and a second call
 * throws.
 */
package com.h24.detail.holder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

/**
 * @describe 普通模板标题holder
 */
public class NewsDetailTitleHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a repeat unbind is detected.
     */
    private NewsDetailTitleHolder target;

    /**
     * The three click views are kept here so unbind can detach their listeners after the holder
     * fields are cleared.
     */
    private View viewColumnName;
    private View viewColumnIcon;
    private View viewSubscribe;

    @UiThread
    public NewsDetailTitleHolder_ViewBinding(final NewsDetailTitleHolder target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        // Throws if tv_column_name is missing; the message names the field and the click method
        // that depend on it.
        view = Utils.findRequiredView(source, R.id.tv_column_name, "field 'mTvColumnName' and method 'onViewClicked'");
        target.mTvColumnName = Utils.castView(view, R.id.tv_column_name, "field 'mTvColumnName'", TextView.class);
        viewColumnName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passing v lets the one handler switch on view.getId() for all three views.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_subscribe, "field 'mTvSubscribe' and method 'onViewClicked'");
        target.mTvSubscribe = Utils.castView(view, R.id.tv_subscribe, "field 'mTvSubscribe'", TextView.class);
        viewSubscribe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_column_icon, "field 'ivColumnIcon' and method 'onViewClicked'");
        target.ivColumnIcon = Utils.castView(view, R.id.iv_column_icon, "field 'ivColumnIcon'", ImageView.class);
        viewColumnIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsDetailTitleHolder target = this.target;
        // A second unbind throws here instead of touching already-cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvTime = null;
        target.mTvColumnName = null;
        target.mTvSubscribe = null;
        target.ivColumnIcon = null;

        // Detaching each listener drops that listener's reference to the holder.
        viewColumnName.setOnClickListener(null);
        viewColumnName = null;
        viewSubscribe.setOnClickListener(null);
        viewSubscribe = null;
        viewColumnIcon.setOnClickListener(null);
        viewColumnIcon = null;
    }
}
