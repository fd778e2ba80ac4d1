/*
 * Wires the two buttons of a PushNoticeDialog, found by id in a source view, to the dialog's
 * onBtnClick handler, which receives the clicked view. The buttons are held only here and not in
 * the dialog, so that unbind can detach their listeners. unbind can be called once.
 */
package com.drabetro.qjwb.ui.widget.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class PushNoticeDialog_ViewBinding implements Unbinder {
    private PushNoticeDialog target;

    private View leftButtonView;
    private View rightButtonView;

    @UiThread
    public PushNoticeDialog_ViewBinding(PushNoticeDialog target) {
        // Uses the window's decor view as the search root, so the dialog's window must exist and
        // already hold its content layout when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PushNoticeDialog_ViewBinding(final PushNoticeDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.dialog_left_btn, "method 'onBtnClick'");
        leftButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_right_btn, "method 'onBtnClick'");
        rightButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        PushNoticeDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target marks the binding as released, so a repeat call hits the check above.
        this.target = null;

        leftButtonView.setOnClickListener(null);
        leftButtonView = null;
        rightButtonView.setOnClickListener(null);
        rightButtonView = null;
    }
}
