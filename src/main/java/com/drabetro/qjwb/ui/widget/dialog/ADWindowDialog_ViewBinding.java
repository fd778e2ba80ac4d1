/*
 * Wires ADWindowDialog's two image views from an inflated layout. The constructor looks up each
 * id, stores the view in the dialog's field and attaches a debouncing click listener that calls
 * onViewClicked. unbind undoes all of this and may run only once.
 */
package com.drabetro.qjwb.ui.widget.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class ADWindowDialog_ViewBinding implements Unbinder {
    private ADWindowDialog target;

    private View viewAd;
    private View viewClose;

    @UiThread
    public ADWindowDialog_ViewBinding(final ADWindowDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and this description names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.iv_ad, "field 'ivAd' and method 'onViewClicked'");
        target.ivAd = Utils.castView(view, R.id.iv_ad, "field 'ivAd'", ImageView.class);
        // Stored here so unbind can still detach the listener after the dialog's field is cleared.
        viewAd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ADWindowDialog target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAd = null;
        target.ivClose = null;

        viewAd.setOnClickListener(null);
        viewAd = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
