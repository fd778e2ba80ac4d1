/*
 * Connects an AccountCancellationActivity to its layout: it finds the checkbox, the apply button
 * and the web view in the source view and puts them in the activity's fields. Debounced clicks on
 * the apply button call onViewClicked. unbind nulls those fields and removes the listener, and
 * calling it twice throws.
 */
package com.h24.me.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.ui.widget.webview.H24WebView;

public class AccountCancellationActivity_ViewBinding implements Unbinder {
    private AccountCancellationActivity target;

    private View viewApply;

    @UiThread
    public AccountCancellationActivity_ViewBinding(AccountCancellationActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountCancellationActivity_ViewBinding(final AccountCancellationActivity target, View source) {
        this.target = target;

        View view;
        target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckbox'", CheckBox.class);
        // The button is fetched as a plain view first so the same reference can get the click
        // listener and be kept for unbind.
        view = Utils.findRequiredView(source, R.id.btn_apply_cancellation, "field 'mBtnApply' and method 'onViewClicked'");
        target.mBtnApply = Utils.castView(view, R.id.btn_apply_cancellation, "field 'mBtnApply'", Button.class);
        viewApply = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // A missing view here fails binding just like the lookups before it.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", H24WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountCancellationActivity target = this.target;
        // target turns null after the first unbind, which is how a repeat call is detected.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mCheckbox = null;
        target.mBtnApply = null;
        target.mWebView = null;

        viewApply.setOnClickListener(null);
        viewApply = null;
    }
}
