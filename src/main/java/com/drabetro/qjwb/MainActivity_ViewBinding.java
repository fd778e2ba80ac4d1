/*
 * Binds MainActivity's tab views to its fields, sends taps on the five tab containers to its
 * onClick, and later undoes that wiring. The constructor looks up each view by id under a root
 * view and fails at once if one is missing or has the wrong type. Each tab container is also
 * stored in this object's own fields, so unbind can still reach it after the activity's fields are
 * nulled. unbind works once; a second call throws.
 */
package com.drabetro.qjwb;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then doubles as the "already unbound" marker.
   */
  private MainActivity target;

  /**
   * Kept here rather than read back from the activity, because unbind nulls the activity's fields
   * before it detaches listeners.
   */
  private View tabMainNewsView;

  private View tabMainDaysView;

  private View tabMainHelpView;

  private View tabMainVideoView;

  private View tabMainMeView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The window's decor view is the search root, so this works only once the activity's content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the error message thrown when the id is not found
    // under source.
    view = Utils.findRequiredView(source, R.id.tab_main_news, "field 'tabMainNews' and method 'onClick'");
    // Fails if the view found for this id is not a LinearLayout.
    target.tabMainNews = Utils.castView(view, R.id.tab_main_news, "field 'tabMainNews'", LinearLayout.class);
    tabMainNewsView = view;
    // The debouncing listener drops a tap that comes too soon after another debounced tap. All
    // five tabs share the single target.onClick, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_main_days, "field 'tabMainDays' and method 'onClick'");
    target.tabMainDays = Utils.castView(view, R.id.tab_main_days, "field 'tabMainDays'", LinearLayout.class);
    tabMainDaysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_main_help, "field 'tabMainHelp' and method 'onClick'");
    target.tabMainHelp = Utils.castView(view, R.id.tab_main_help, "field 'tabMainHelp'", LinearLayout.class);
    tabMainHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_main_video, "field 'tabMainVideo' and method 'onClick'");
    target.tabMainVideo = Utils.castView(view, R.id.tab_main_video, "field 'tabMainVideo'", LinearLayout.class);
    tabMainVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_main_me, "field 'tabMainMe' and method 'onClick'");
    target.tabMainMe = Utils.castView(view, R.id.tab_main_me, "field 'tabMainMe'", LinearLayout.class);
    tabMainMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These icon and label views get no listener, so they need no field of their own here and are
    // only assigned to the activity.
    target.ivTabNews = Utils.findRequiredViewAsType(source, R.id.iv_tab_news, "field 'ivTabNews'", ImageView.class);
    target.tvTabNews = Utils.findRequiredViewAsType(source, R.id.tv_tab_news, "field 'tvTabNews'", TextView.class);
    target.ivTabDays = Utils.findRequiredViewAsType(source, R.id.iv_tab_days, "field 'ivTabDays'", ImageView.class);
    target.tvTabDays = Utils.findRequiredViewAsType(source, R.id.tv_tab_days, "field 'tvTabDays'", TextView.class);
    target.tvTabHelp = Utils.findRequiredViewAsType(source, R.id.tv_tab_help, "field 'tvTabHelp'", TextView.class);
    target.ivTabHelp = Utils.findRequiredViewAsType(source, R.id.iv_tab_help, "field 'ivTabHelp'", ImageView.class);
    target.ivTabVideo = Utils.findRequiredViewAsType(source, R.id.iv_tab_video, "field 'ivTabVideo'", ImageView.class);
    target.tvTabVideo = Utils.findRequiredViewAsType(source, R.id.tv_tab_video, "field 'tvTabVideo'", TextView.class);
    target.ivTabMe = Utils.findRequiredViewAsType(source, R.id.iv_tab_me, "field 'ivTabMe'", ImageView.class);
    target.tvTabMe = Utils.findRequiredViewAsType(source, R.id.tv_tab_me, "field 'tvTabMe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit the already-nulled view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so even if a later step fails, this binding already counts as unbound.
    this.target = null;

    target.tabMainNews = null;
    target.tabMainDays = null;
    target.tabMainHelp = null;
    target.tabMainVideo = null;
    target.tabMainMe = null;
    target.ivTabNews = null;
    target.tvTabNews = null;
    target.ivTabDays = null;
    target.tvTabDays = null;
    target.tvTabHelp = null;
    target.ivTabHelp = null;
    target.ivTabVideo = null;
    target.tvTabVideo = null;
    target.ivTabMe = null;
    target.tvTabMe = null;

    // Removing each listener drops the anonymous listener, which holds a reference to the
    // activity, from the view.
    tabMainNewsView.setOnClickListener(null);
    tabMainNewsView = null;
    tabMainDaysView.setOnClickListener(null);
    tabMainDaysView = null;
    tabMainHelpView.setOnClickListener(null);
    tabMainHelpView = null;
    tabMainVideoView.setOnClickListener(null);
    tabMainVideoView = null;
    tabMainMeView.setOnClickListener(null);
    tabMainMeView = null;
  }
}
