/*
 * Binds the ten view fields of GroupTabHeader and wires the title and login views to onViewClicked
 * through debouncing listeners. The two clickable views are kept in fields so that unbind can
 * remove their listeners. unbind clears the fields and the listeners, and throws if called a
 * second time.
 */
package com.h24.melrotix.group;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class GroupTabHeader_ViewBinding implements Unbinder {
    private GroupTabHeader target;

    /**
     * Kept only so unbind can detach the click listeners. Both fields are nulled there.
     */
    private View titleView;
    private View loginView;

    @UiThread
    public GroupTabHeader_ViewBinding(GroupTabHeader target, View source) {
        this.target = target;

        target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
        target.mViewRedDot = Utils.findRequiredView(source, R.id.view_red_dot, "field 'mViewRedDot'");
        // A single lookup serves both the field and the click hook, so the error text names both.
        View titleView = Utils.findRequiredView(source, R.id.cl_title, "field 'mClTitle' and method 'onViewClicked'");
        // castView throws if the view with this id is not a ConstraintLayout.
        target.mClTitle = Utils.castView(titleView, R.id.cl_title, "field 'mClTitle'", ConstraintLayout.class);
        this.titleView = titleView;
        // The debouncing listener filters quick repeat clicks. onViewClicked then applies its own
        // RateLimiter check as well.
        titleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        // The divider id comes from a different R class. A layout without a view of that id makes
        // this constructor throw.
        target.mDivider = Utils.findRequiredView(source, com.huawei.hms.R.id.divider, "field 'mDivider'");
        target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
        View loginView = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
        target.mBtnLogin = Utils.castView(loginView, R.id.btn_login, "field 'mBtnLogin'", Button.class);
        this.loginView = loginView;
        loginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.mRlLogin = Utils.findRequiredViewAsType(source, R.id.rl_login, "field 'mRlLogin'", RelativeLayout.class);
        target.mGroup = Utils.findRequiredView(source, R.id.cl_right, "field 'mGroup'");
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupTabHeader target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a second unbind fails at the check above.
        this.target = null;

        target.mIvArrow = null;
        target.mTvCount = null;
        target.mViewRedDot = null;
        target.mClTitle = null;
        target.mRecycler = null;
        target.mDivider = null;
        target.mTvEmpty = null;
        target.mBtnLogin = null;
        target.mRlLogin = null;
        target.mGroup = null;

        // The listeners are removed so the views stop calling into the unbound header.
        titleView.setOnClickListener(null);
        titleView = null;
        loginView.setOnClickListener(null);
        loginView = null;
    }
}
