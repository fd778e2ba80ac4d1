/*
 * Binds the layout_main_tab view tree to seventeen typed fields (image, text and container views)
 * plus its LinearLayout root. inflate builds the tree and passes the root to bind. bind looks up
 * each id in a fixed order below that root, and at the first lookup that returns null it stops and
 * throws with that id's resource name. The fields are final and set once in the private
 * constructor, so a binding either holds every view or is never created.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class LayoutMainTabBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that type, which lets getRoot return it
   * without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTabCityCalendar;

  @NonNull
  public final ImageView ivTabHelp;

  @NonNull
  public final ImageView ivTabMe;

  @NonNull
  public final ImageView ivTabNews;

  @NonNull
  public final ImageView ivTabReporter;

  @NonNull
  public final ImageView ivTabReporterBig;

  @NonNull
  public final LinearLayout llTabReporter;

  @NonNull
  public final LinearLayout tabMainCityCalendar;

  @NonNull
  public final LinearLayout tabMainHelp;

  @NonNull
  public final LinearLayout tabMainMe;

  @NonNull
  public final LinearLayout tabMainNews;

  /**
   * Unlike the other tab containers this one is a FrameLayout. The layout must declare it as a
   * FrameLayout or a subclass, or the assignment in bind fails with ClassCastException instead of
   * the missing-view error.
   */
  @NonNull
  public final FrameLayout tabMainReporter;

  @NonNull
  public final TextView tvTabCityCalendar;

  @NonNull
  public final TextView tvTabHelp;

  @NonNull
  public final TextView tvTabMe;

  @NonNull
  public final TextView tvTabNews;

  @NonNull
  public final TextView tvTabReporter;

  /**
   * Many parameters share a type, so two ImageViews or two TextViews passed in swapped positions
   * would still compile and quietly mix up fields; the call in bind keeps the same order as these
   * parameters.
   */
  private LayoutMainTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTabCityCalendar,
      @NonNull ImageView ivTabHelp, @NonNull ImageView ivTabMe, @NonNull ImageView ivTabNews,
      @NonNull ImageView ivTabReporter, @NonNull ImageView ivTabReporterBig,
      @NonNull LinearLayout llTabReporter, @NonNull LinearLayout tabMainCityCalendar,
      @NonNull LinearLayout tabMainHelp, @NonNull LinearLayout tabMainMe,
      @NonNull LinearLayout tabMainNews, @NonNull FrameLayout tabMainReporter,
      @NonNull TextView tvTabCityCalendar, @NonNull TextView tvTabHelp, @NonNull TextView tvTabMe,
      @NonNull TextView tvTabNews, @NonNull TextView tvTabReporter) {
    this.rootView = rootView;
    this.ivTabCityCalendar = ivTabCityCalendar;
    this.ivTabHelp = ivTabHelp;
    this.ivTabMe = ivTabMe;
    this.ivTabNews = ivTabNews;
    this.ivTabReporter = ivTabReporter;
    this.ivTabReporterBig = ivTabReporterBig;
    this.llTabReporter = llTabReporter;
    this.tabMainCityCalendar = tabMainCityCalendar;
    this.tabMainHelp = tabMainHelp;
    this.tabMainMe = tabMainMe;
    this.tabMainNews = tabMainNews;
    this.tabMainReporter = tabMainReporter;
    this.tvTabCityCalendar = tvTabCityCalendar;
    this.tvTabHelp = tvTabHelp;
    this.tvTabMe = tvTabMe;
    this.tvTabNews = tvTabNews;
    this.tvTabReporter = tvTabReporter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params for the root, but the
    // attach flag is always false here.
    View root = inflater.inflate(R.layout.layout_main_tab, parent, false);
    // Attaching by hand after inflating means the inflater returns the layout's root rather than
    // the parent, and bind gets the right view; a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainTabBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups run in this order, so when several views are missing only the earliest one is
    // reported; if both iv_tab_me and tv_tab_help are absent, id holds iv_tab_me when the block is
    // left and the later lookups never run.
    missingId: {
      id = R.id.iv_tab_city_calendar;
      // findViewById checks the root itself and all its descendants, so a view can sit at any
      // depth of the layout.
      ImageView ivTabCityCalendar = rootView.findViewById(id);
      if (ivTabCityCalendar == null) {
        break missingId;
      }

      id = R.id.iv_tab_help;
      ImageView ivTabHelp = rootView.findViewById(id);
      if (ivTabHelp == null) {
        break missingId;
      }

      id = R.id.iv_tab_me;
      ImageView ivTabMe = rootView.findViewById(id);
      if (ivTabMe == null) {
        break missingId;
      }

      id = R.id.iv_tab_news;
      ImageView ivTabNews = rootView.findViewById(id);
      if (ivTabNews == null) {
        break missingId;
      }

      id = R.id.iv_tab_reporter;
      ImageView ivTabReporter = rootView.findViewById(id);
      if (ivTabReporter == null) {
        break missingId;
      }

      id = R.id.iv_tab_reporter_big;
      ImageView ivTabReporterBig = rootView.findViewById(id);
      if (ivTabReporterBig == null) {
        break missingId;
      }

      id = R.id.ll_tab_reporter;
      LinearLayout llTabReporter = rootView.findViewById(id);
      if (llTabReporter == null) {
        break missingId;
      }

      id = R.id.tab_main_city_calendar;
      LinearLayout tabMainCityCalendar = rootView.findViewById(id);
      if (tabMainCityCalendar == null) {
        break missingId;
      }

      id = R.id.tab_main_help;
      LinearLayout tabMainHelp = rootView.findViewById(id);
      if (tabMainHelp == null) {
        break missingId;
      }

      id = R.id.tab_main_me;
      LinearLayout tabMainMe = rootView.findViewById(id);
      if (tabMainMe == null) {
        break missingId;
      }

      id = R.id.tab_main_news;
      LinearLayout tabMainNews = rootView.findViewById(id);
      if (tabMainNews == null) {
        break missingId;
      }

      id = R.id.tab_main_reporter;
      // The generic findViewById result is cast to the declared type on assignment, so a wrong
      // view class here throws ClassCastException, not the missing-view exception.
      FrameLayout tabMainReporter = rootView.findViewById(id);
      if (tabMainReporter == null) {
        break missingId;
      }

      id = R.id.tv_tab_city_calendar;
      TextView tvTabCityCalendar = rootView.findViewById(id);
      if (tvTabCityCalendar == null) {
        break missingId;
      }

      id = R.id.tv_tab_help;
      TextView tvTabHelp = rootView.findViewById(id);
      if (tvTabHelp == null) {
        break missingId;
      }

      id = R.id.tv_tab_me;
      TextView tvTabMe = rootView.findViewById(id);
      if (tvTabMe == null) {
        break missingId;
      }

      id = R.id.tv_tab_news;
      TextView tvTabNews = rootView.findViewById(id);
      if (tvTabNews == null) {
        break missingId;
      }

      id = R.id.tv_tab_reporter;
      TextView tvTabReporter = rootView.findViewById(id);
      if (tvTabReporter == null) {
        break missingId;
      }

      return new LayoutMainTabBinding((LinearLayout) rootView, ivTabCityCalendar, ivTabHelp,
          ivTabMe, ivTabNews, ivTabReporter, ivTabReporterBig, llTabReporter, tabMainCityCalendar,
          tabMainHelp, tabMainMe, tabMainNews, tabMainReporter, tvTabCityCalendar, tvTabHelp,
          tvTabMe, tvTabNews, tvTabReporter);
    }
    // getResourceName gives the full name in the form package:id/entry; if only the last lookup
    // fails, the message ends in id/tv_tab_reporter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
