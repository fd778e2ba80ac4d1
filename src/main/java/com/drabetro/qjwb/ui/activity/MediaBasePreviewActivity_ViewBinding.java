/*
 * Connects MediaBasePreviewActivity's view fields and click handlers to views looked up by id
 * under a root view, then undoes that link. The constructor finds each required view and casts it
 * to its field type. For the send, submit and back buttons it keeps the view and attaches a
 * debouncing listener that forwards to the activity's onClick or onBack. unbind may run only once
 * per binding: it clears the activity's fields, detaches the three listeners and throws if called
 * again.
 */
package com.drabetro.qjwb.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.ui.widget.photoview.HackyViewPager;

public class MediaBasePreviewActivity_ViewBinding implements Unbinder {
    private MediaBasePreviewActivity target;
    /**
     * These three references exist only so unbind can detach the click listeners it attached.
     */
    private View sendView;
    private View submitView;
    private View backView;

    @UiThread
    public MediaBasePreviewActivity_ViewBinding(MediaBasePreviewActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MediaBasePreviewActivity_ViewBinding(final MediaBasePreviewActivity target, View view) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'mViewPager'", HackyViewPager.class);
        // The description string names both the field and the method. It is only used to label the
        // error when the id cannot be found.
        View btnSend = Utils.findRequiredView(view, R.id.btn_send, "field 'btnSend' and method 'onClick'");
        target.btnSend = Utils.castView(btnSend, R.id.btn_send, "field 'btnSend'", TextView.class);
        sendView = btnSend;
        // The debouncing listener ignores repeat clicks in quick succession before forwarding the
        // view to the activity's shared onClick.
        btnSend.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // panelDone, mViewDisabled and mTopBarView are bound as plain View, so no cast check is
        // applied.
        target.panelDone = Utils.findRequiredView(view, R.id.panel_done, "field 'panelDone'");
        target.mViewDisabled = Utils.findRequiredView(view, R.id.view_disabled, "field 'mViewDisabled'");
        View btnSubmit = Utils.findRequiredView(view, R.id.btn_submit, "field 'mFinishView' and method 'onClick'");
        target.mFinishView = Utils.castView(btnSubmit, R.id.btn_submit, "field 'mFinishView'", TextView.class);
        submitView = btnSubmit;
        btnSubmit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mThumbnailView = Utils.findRequiredViewAsType(view, R.id.preview_select_image, "field 'mThumbnailView'", RecyclerView.class);
        target.mBottomContainer = Utils.findRequiredViewAsType(view, R.id.preview_bottom_container, "field 'mBottomContainer'", ViewGroup.class);
        target.cb_selector = Utils.findRequiredViewAsType(view, R.id.cb_selector, "field 'cb_selector'", CheckedTextView.class);
        target.mTitleView = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTitleView'", TextView.class);
        target.mTopBarView = Utils.findRequiredView(view, R.id.top_bar, "field 'mTopBarView'");
        // The back button has no field on the activity; it is bound only for its onBack handler.
        View iv_back = Utils.findRequiredView(view, R.id.iv_back, "method 'onBack'");
        backView = iv_back;
        iv_back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MediaBasePreviewActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before anything else means a second unbind call hits the guard above.
        this.target = null;

        target.mViewPager = null;
        target.btnSend = null;
        target.panelDone = null;
        target.mViewDisabled = null;
        target.mFinishView = null;
        target.mThumbnailView = null;
        target.mBottomContainer = null;
        target.cb_selector = null;
        target.mTitleView = null;
        target.mTopBarView = null;

        // Detaching listeners stops the views from holding anonymous listeners that reference the
        // activity after unbinding.
        sendView.setOnClickListener(null);
        sendView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
