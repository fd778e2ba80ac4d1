/*
 * Connects a SearchActivity to its laid-out views: bind hands the finder, activity and source to a
 * new unbinder, whose constructor looks up each required view by id, casts it and stores it in the
 * activity's field. Two of these views, the clear button and the search control, also get click
 * listeners that forward to the activity's onClick. The unbinder keeps its own references to those
 * two views so that unbind can detach their listeners after nulling every field. unbind works only
 * once.
 */
package com.miravik.zj24h.ui.activity;

import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.flexbox.FlexboxLayout;
import com.miravik.zj24h.R;

/**
 * All view lookup happens in the constructor of the returned unbinder, and the caller keeps that
 * object to release the bindings later.
 */
public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new SearchActivityUnbinder<>(target, finder, source);
  }

  protected static class SearchActivityUnbinder<T extends SearchActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the clear button's listener, because the activity's own field
     * for this view is nulled before the listeners are detached.
     */
    private View clearButtonView;

    private View searchControlView;

    protected SearchActivityUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.inputSearch = finder.findRequiredViewAsType(source, R.id.input_search, "field 'inputSearch'", EditText.class);
      // A view that is both a field and a click target is found once and then cast, so the same
      // instance gets the field and the listener. A missing view makes the finder fail with the
      // quoted description.
      view = finder.findRequiredView(source, R.id.btn_search_clear, "field 'btnSearchClear' and method 'onClick'");
      target.btnSearchClear = (ImageView) finder.castView(view, R.id.btn_search_clear, "field 'btnSearchClear'");
      clearButtonView = view;
      // DebouncingOnClickListener drops rapid repeat clicks before they reach target.onClick,
      // which switches on the view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_search_control, "field 'tvSearchControl' and method 'onClick'");
      target.tvSearchControl = (TextView) finder.castView(view, R.id.tv_search_control, "field 'tvSearchControl'");
      searchControlView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.panelSearchHistory = finder.findRequiredViewAsType(source, R.id.panel_search_history, "field 'panelSearchHistory'", ScrollView.class);
      target.tvTitleHistory = finder.findRequiredViewAsType(source, R.id.tv_title_history, "field 'tvTitleHistory'", TextView.class);
      target.flexHistory = finder.findRequiredViewAsType(source, R.id.flex_history, "field 'flexHistory'", FlexboxLayout.class);
      target.flexHot = finder.findRequiredViewAsType(source, R.id.flex_hot, "field 'flexHot'", FlexboxLayout.class);
      target.hotTitle = finder.findRequiredViewAsType(source, R.id.tv_hot_title, "field 'hotTitle'", TextView.class);
      target.recyclerSearchHint = finder.findRequiredViewAsType(source, R.id.recycler_search_hint, "field 'recyclerSearchHint'", RecyclerView.class);
      target.searchResultContainer = finder.findRequiredViewAsType(source, R.id.search_result_container, "field 'searchResultContainer'", LinearLayout.class);
      target.searchResultTabLayout = finder.findRequiredViewAsType(source, R.id.search_result_tab_layout, "field 'searchResultTabLayout'", TabLayout.class);
      target.searchResultVp = finder.findRequiredViewAsType(source, R.id.search_result_vp, "field 'searchResultVp'", ViewPager.class);
      target.progressSearch = finder.findRequiredViewAsType(source, R.id.progress_search, "field 'progressSearch'", ProgressBar.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target doubles as the bound flag. It is nulled at the end, so a second unbind throws
      // instead of touching cleared views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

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
      target.progressSearch = null;

      // The listeners are detached through the unbinder's own references because the activity
      // fields were already nulled above.
      clearButtonView.setOnClickListener(null);
      clearButtonView = null;
      searchControlView.setOnClickListener(null);
      searchControlView = null;

      this.target = null;
    }
  }
}
