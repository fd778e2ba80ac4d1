/*
 * Looks up the search activity's views by id into its fields and routes clicks on the clear and
 * cancel buttons to onViewClicked through debouncing listeners. One constructor binds against the
 * window's decor view; the other accepts any root view. unbind nulls every bound field and removes
 * both click listeners. A second call throws IllegalStateException, because the first one clears
 * target.
 */
package com.h24.melrotix.search;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;
import com.google.android.flexbox.FlexboxLayout;

public class CommunitySearchActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind so the fields can be cleared; null afterwards marks the binding as
     * released.
     */
    private CommunitySearchActivity target;

    /**
     * Kept so unbind can remove the click listeners these views were given.
     */
    private View viewSearchCancel;
    private View viewIvClear;

    @UiThread
    public CommunitySearchActivity_ViewBinding(CommunitySearchActivity target) {
        // Passes the decor view as the root, so lookups cover the whole window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommunitySearchActivity_ViewBinding(final CommunitySearchActivity target, View source) {
        this.target = target;

        View view;
        // findRequired lookups fail with an IllegalStateException if the layout has no view with
        // the id; the text names the field for that error.
        target.mInputSearch = Utils.findRequiredViewAsType(source, R.id.input_search, "field 'mInputSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'onViewClicked'");
        target.mIvClear = Utils.castView(view, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
        viewIvClear = view;
        // DebouncingOnClickListener ignores a click that follows another too quickly, so a rapid
        // double tap triggers onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search_cancel, "field 'mTvSearchCancel' and method 'onViewClicked'");
        target.mTvSearchCancel = Utils.castView(view, R.id.tv_search_cancel, "field 'mTvSearchCancel'", TextView.class);
        viewSearchCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mGroupHistory = Utils.findRequiredViewAsType(source, R.id.group_history, "field 'mGroupHistory'", Group.class);
        target.mFlexHistory = Utils.findRequiredViewAsType(source, R.id.flex_history, "field 'mFlexHistory'", FlexboxLayout.class);
        target.mGroupResult = Utils.findRequiredViewAsType(source, R.id.group_result, "field 'mGroupResult'", Group.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mViewTranslucent = Utils.findRequiredView(source, R.id.view_translucent, "field 'mViewTranslucent'");
        target.mRecyclerHint = Utils.findRequiredViewAsType(source, R.id.recycler_hint, "field 'mRecyclerHint'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunitySearchActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mInputSearch = null;
        target.mIvClear = null;
        target.mTvSearchCancel = null;
        target.mGroupHistory = null;
        target.mFlexHistory = null;
        target.mGroupResult = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.mViewTranslucent = null;
        target.mRecyclerHint = null;

        // Removing the listeners stops these views from holding the activity through the click
        // callbacks.
        viewIvClear.setOnClickListener(null);
        viewIvClear = null;
        viewSearchCancel.setOnClickListener(null);
        viewSearchCancel = null;
    }
}
