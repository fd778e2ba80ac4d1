/*
 * Connects an AccountManageActivity to four account buttons (mobile, Weixin, QQ, Weibo). Each is
 * found in the source view, stored in a field and given a debounced click listener. All four
 * listeners call the same onViewClicked with the clicked view, so the activity tells them apart by
 * that view. unbind nulls the four fields, removes every listener and throws if called again.
 */
package com.h24.me.activity.txz;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class AccountManageActivity_ViewBinding implements Unbinder {
    private AccountManageActivity target;

    /**
     * One saved reference per button, so unbind can remove the exact listener that was set.
     */
    private View viewMobile;
    private View viewQq;
    private View viewWeibo;
    private View viewWeixin;

    @UiThread
    public AccountManageActivity_ViewBinding(AccountManageActivity target) {
        // The decor view is the search root, which requires the activity's layout to be in place
        // already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountManageActivity_ViewBinding(final AccountManageActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup names both the field and the method in its message, because the view serves
        // as both.
        view = Utils.findRequiredView(source, R.id.btn_mobile, "field 'btnMobile' and method 'onViewClicked'");
        target.btnMobile = Utils.castView(view, R.id.btn_mobile, "field 'btnMobile'", TextView.class);
        viewMobile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing p0 through lets a single handler branch on which button was pressed.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_weixin, "field 'btnWeixin' and method 'onViewClicked'");
        target.btnWeixin = Utils.castView(view, R.id.btn_weixin, "field 'btnWeixin'", TextView.class);
        viewWeixin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_qq, "field 'btnQq' and method 'onViewClicked'");
        target.btnQq = Utils.castView(view, R.id.btn_qq, "field 'btnQq'", TextView.class);
        viewQq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_weibo, "field 'btnWeibo' and method 'onViewClicked'");
        target.btnWeibo = Utils.castView(view, R.id.btn_weibo, "field 'btnWeibo'", TextView.class);
        viewWeibo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountManageActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.btnMobile = null;
        target.btnWeixin = null;
        target.btnQq = null;
        target.btnWeibo = null;

        // Listeners are removed in the order they were added; a later null here would mean unbind
        // ran before the constructor finished.
        viewMobile.setOnClickListener(null);
        viewMobile = null;
        viewWeixin.setOnClickListener(null);
        viewWeixin = null;
        viewQq.setOnClickListener(null);
        viewQq = null;
        viewWeibo.setOnClickListener(null);
        viewWeibo = null;
    }
}
