/*
 * Binds SettingActivity's font-size choices, preview, push switch, cache-size text and layout
 * views to its fields and attaches click listeners, then releases all of them in unbind. The three
 * font radio buttons are both fields and click sources routed to onFontChecked. The check-update,
 * clear-cache and splash buttons have no field and go to the shared onClick. Build it once the
 * layout is inflated, since every id is required; unbind is valid exactly once.
 */
package com.h24.me.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.ui.widget.SettingSwitchView;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * The six views with listeners are kept here so unbind can still remove each listener after it
   * has nulled the activity's radio fields.
   */
  private View radioSettingFontSmallView;

  private View radioSettingFontStandardView;

  private View radioSettingFontLargeView;

  private View btnSettingCheckupdateView;

  private View btnClearCacheView;

  private View btnSetting24hsplashView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches from the decor view, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Indicators and the preview panel are plain fields; a missing id throws, naming the field
    // from the quoted text.
    target.radioSettingFontSmallIndicator = Utils.findRequiredViewAsType(source, R.id.radio_setting_font_small_indicator, "field 'radioSettingFontSmallIndicator'", ImageView.class);
    target.radioSettingFontStandardIndicator = Utils.findRequiredViewAsType(source, R.id.radio_setting_font_standard_indicator, "field 'radioSettingFontStandardIndicator'", ImageView.class);
    target.radioSettingFontLargeIndicator = Utils.findRequiredViewAsType(source, R.id.radio_setting_font_large_indicator, "field 'radioSettingFontLargeIndicator'", ImageView.class);
    target.panelFontPreview = Utils.findRequiredViewAsType(source, R.id.panel_font_preview, "field 'panelFontPreview'", RelativeLayout.class);
    // A view needed as both field and click source is found untyped first, then castView checks
    // that it is a RadioButton, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.radio_setting_font_small, "field 'radioSettingFontSmall' and method 'onFontChecked'");
    target.radioSettingFontSmall = Utils.castView(view, R.id.radio_setting_font_small, "field 'radioSettingFontSmall'", RadioButton.class);
    radioSettingFontSmallView = view;
    // Font changes come from these clicks, not from check-change events; debouncing drops further
    // clicks on any debounced view until the main thread re-enables them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The three radios share this handler, which must pick the size from v.
        target.onFontChecked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_setting_font_standard, "field 'radioSettingFontStandard' and method 'onFontChecked'");
    target.radioSettingFontStandard = Utils.castView(view, R.id.radio_setting_font_standard, "field 'radioSettingFontStandard'", RadioButton.class);
    radioSettingFontStandardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFontChecked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_setting_font_large, "field 'radioSettingFontLarge' and method 'onFontChecked'");
    target.radioSettingFontLarge = Utils.castView(view, R.id.radio_setting_font_large, "field 'radioSettingFontLarge'", RadioButton.class);
    radioSettingFontLargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFontChecked(v);
      }
    });
    target.tvSettingFontPreview = Utils.findRequiredViewAsType(source, R.id.tv_setting_font_preview, "field 'tvSettingFontPreview'", TextView.class);
    target.groupFontIndicator = Utils.findRequiredViewAsType(source, R.id.group_font_indicator, "field 'groupFontIndicator'", LinearLayout.class);
    target.switchMessagePush = Utils.findRequiredViewAsType(source, R.id.switch_message_push, "field 'switchMessagePush'", SettingSwitchView.class);
    target.tvSettingCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_setting_cache_size, "field 'tvSettingCacheSize'", TextView.class);
    target.lySetting = Utils.findRequiredViewAsType(source, R.id.ly_setting, "field 'lySetting'", LinearLayout.class);
    // These three buttons are bound only for clicks, so the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.btn_setting_checkupdate, "method 'onClick'");
    btnSettingCheckupdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onClick gets the clicked view and must branch on its id across the three buttons.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear_cache, "method 'onClick'");
    btnClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_setting_24hsplash, "method 'onClick'");
    btnSetting24hsplashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // target is cleared before any other work, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioSettingFontSmallIndicator = null;
    target.radioSettingFontStandardIndicator = null;
    target.radioSettingFontLargeIndicator = null;
    target.panelFontPreview = null;
    target.radioSettingFontSmall = null;
    target.radioSettingFontStandard = null;
    target.radioSettingFontLarge = null;
    target.tvSettingFontPreview = null;
    target.groupFontIndicator = null;
    target.switchMessagePush = null;
    target.tvSettingCacheSize = null;
    target.lySetting = null;

    // Listener removal uses the saved views, since the activity's own references were nulled just
    // above.
    radioSettingFontSmallView.setOnClickListener(null);
    radioSettingFontSmallView = null;
    radioSettingFontStandardView.setOnClickListener(null);
    radioSettingFontStandardView = null;
    radioSettingFontLargeView.setOnClickListener(null);
    radioSettingFontLargeView = null;
    btnSettingCheckupdateView.setOnClickListener(null);
    btnSettingCheckupdateView = null;
    btnClearCacheView.setOnClickListener(null);
    btnClearCacheView = null;
    btnSetting24hsplashView.setOnClickListener(null);
    btnSetting24hsplashView = null;
  }
}
