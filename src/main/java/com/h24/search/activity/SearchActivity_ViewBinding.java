/*
 * Connects SearchActivity's annotated fields to views in its layout and routes clicks on the clear
 * button and the search control to the activity's onClick. Each view is looked up by id under a
 * root view, cast to the field's type and assigned directly to the target's fields. Both clickable
 * views are kept here so unbind can detach their listeners. unbind must be called once: it clears
 * every bound field, and a second call throws.
 */
package com.h24.search.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;
import com.google.android.flexbox.FlexboxLayout;

public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null value marks the bindings as already
     * released.
     */
    private SearchActivity target;

    /**
     * Held only so unbind can remove this view's click listener.
     */
    private View clearButtonView;
    private View controlButtonView;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        // Required lookups fail with an exception naming the field when the id is missing or the
        // view has another type, instead of leaving the field null.
        target.searchRoot = Utils.findRequiredViewAsType(source, R.id.search_root, "field 'searchRoot'", FrameLayout.class);
        target.inputSearch = Utils.findRequiredViewAsType(source, R.id.input_search, "field 'inputSearch'", EditText.class);
        View clearButtonView = Utils.findRequiredView(source, R.id.btn_search_clear, "field 'btnSearchClear' and method 'onClick'");
        target.btnSearchClear = Utils.castView(clearButtonView, R.id.btn_search_clear, "field 'btnSearchClear'", ImageView.class);
        this.clearButtonView = clearButtonView;
        // DebouncingOnClickListener drops a click that arrives while a previous click is still
        // being dispatched, so rapid double taps call onClick only once.
        clearButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The control is bound as both a field and a click source. onClick tells it apart from the
        // clear button by view id.
        View controlButtonView = Utils.findRequiredView(source, R.id.tv_search_control, "field 'tvSearchControl' and method 'onClick'");
        target.tvSearchControl = Utils.castView(controlButtonView, R.id.tv_search_control, "field 'tvSearchControl'", TextView.class);
        this.controlButtonView = controlButtonView;
        controlButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.panelSearchHistory = Utils.findRequiredViewAsType(source, R.id.panel_search_history, "field 'panelSearchHistory'", ScrollView.class);
        target.tvTitleHistory = Utils.findRequiredViewAsType(source, R.id.tv_title_history, "field 'tvTitleHistory'", TextView.class);
        target.flexHistory = Utils.findRequiredViewAsType(source, R.id.flex_history, "field 'flexHistory'", FlexboxLayout.class);
        target.flexHot = Utils.findRequiredViewAsType(source, R.id.flex_hot, "field 'flexHot'", FlexboxLayout.class);
        target.hotTitle = Utils.findRequiredViewAsType(source, R.id.tv_hot_title, "field 'hotTitle'", TextView.class);
        target.recyclerSearchHint = Utils.findRequiredViewAsType(source, R.id.recycler_search_hint, "field 'recyclerSearchHint'", RecyclerView.class);
        target.searchResultContainer = Utils.findRequiredViewAsType(source, R.id.search_result_container, "field 'searchResultContainer'", LinearLayout.class);
        target.searchResultTabLayout = Utils.findRequiredViewAsType(source, R.id.search_result_tab_layout, "field 'searchResultTabLayout'", TabLayout.class);
        target.searchResultVp = Utils.findRequiredViewAsType(source, R.id.search_result_vp, "field 'searchResultVp'", ViewPager.class);
        // This field is a plain View, so no cast is needed.
        target.topLine = Utils.findRequiredView(source, R.id.view_top_line, "field 'topLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchActivity target = this.target;
        // Throws on a second call, because the target has already been released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.searchRoot = null;
        target.inputSearch = null;
        target.btnSearchClear = null;
        target.tvSearchControl = null;
        target.panelSearchHistory = null;
        target.tvTitleHistory = null;
        target.flexHistory = null;
        target.flexHot = null;
        target.hotTitle = null;
        target.recyclerSearchHint = null;
        target.searchResultContainer = null;
        target.searchResultTabLayout = null;
        target.searchResultVp = null;
        target.topLine = null;

        // Removing the listeners drops their references to the activity, so the held views no
        // longer keep it alive.
        clearButtonView.setOnClickListener(null);
        clearButtonView = null;
        controlButtonView.setOnClickListener(null);
        controlButtonView = null;
    }
}
