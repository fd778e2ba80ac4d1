/*
 * Connects a PrivacyDialog to its layout: the constructor finds the disagree button, agree button
 * and content text in the given source view and stores them in the dialog's fields. Clicks on both
 * buttons go to the dialog's single onViewClicked handler, which can tell them apart by the view
 * passed in. unbind reverses all of this and may be called only once.
 */
package com.drabetro.qjwb.ui.widget.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class PrivacyDialog_ViewBinding implements Unbinder {
    private PrivacyDialog target;

    /**
     * Kept apart from the dialog's button fields so unbind can still detach the click listeners
     * after those fields are cleared.
     */
    private View disagreeView;
    private View agreeView;

    @UiThread
    public PrivacyDialog_ViewBinding(final PrivacyDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_disagree, "field 'btnDisagree' and method 'onViewClicked'");
        target.btnDisagree = Utils.castView(view, R.id.btn_disagree, "field 'btnDisagree'", Button.class);
        disagreeView = view;
        // Debounced listener, so a rapid second tap does not reach the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onViewClicked'");
        target.btnAgree = Utils.castView(view, R.id.btn_agree, "field 'btnAgree'", Button.class);
        agreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PrivacyDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind fail with the exception above instead of
        // touching released views.
        this.target = null;

        target.btnDisagree = null;
        target.btnAgree = null;
        target.tvContent = null;

        disagreeView.setOnClickListener(null);
        disagreeView = null;
        agreeView.setOnClickListener(null);
        agreeView = null;
    }
}
