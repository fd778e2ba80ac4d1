/*
 * Finds the image, video and cancel views by id and routes each tap to the dialog's onItemClick
 * with the tapped view, so that handler tells the buttons apart by the view it receives. The views
 * are held here only so unbind can detach their listeners, and a second unbind throws.
 */
package com.h24.melrotix.post.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

/**
 * This binding wires all three buttons to onItemClick. The dialog keeps no fields for them.
 */
public class PostOperationDialog_ViewBinding implements Unbinder {
    private PostOperationDialog target;

    private View tvImage;
    private View tvVideo;
    private View tvCancel;

    @UiThread
    public PostOperationDialog_ViewBinding(PostOperationDialog target) {
        // Without an explicit root, views are looked up in the dialog window's decor view, so the
        // dialog's content must already contain all three ids when binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PostOperationDialog_ViewBinding(final PostOperationDialog target, View source) {
        this.target = target;

        View view;
        // The string names the bound method and appears in the error thrown when the view is
        // missing.
        view = Utils.findRequiredView(source, R.id.tv_image, "method 'onItemClick'");
        tvImage = view;
        // The debounced listener drops a tap that arrives before the previous one is handled, so
        // onItemClick and dismiss run once per quick burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onItemClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_video, "method 'onItemClick'");
        tvVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onItemClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onItemClick'");
        tvCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onItemClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PostOperationDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Listeners are removed before the references are dropped, so the views no longer call
        // into the dialog after unbind.
        tvImage.setOnClickListener(null);
        tvImage = null;
        tvVideo.setOnClickListener(null);
        tvVideo = null;
        tvCancel.setOnClickListener(null);
        tvCancel = null;
    }
}
