/*
 * Inflates or attaches the activity_setting layout, whose root is a ScrollView, and holds its
 * buttons, font radio controls, message-push switch and text views as non-null final fields. Both
 * inflate overloads end in bind. bind searches the root's subtree for each child in turn and stops
 * at the first missing one, throwing a NullPointerException that names it. Instances exist only
 * through bind, so a binding that is returned always has every field set.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.ui.widget.SettingSwitchView;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout btnClearCache;

  @NonNull
  public final RelativeLayout btnSettingAbout;

  @NonNull
  public final RelativeLayout btnSettingCheckupdate;

  @NonNull
  public final RelativeLayout btnSettingPrivacy;

  @NonNull
  public final RelativeLayout btnSettingProtocal;

  /**
   * Holds the three font RadioButtons bound below. They are also exposed as separate fields, so
   * callers can read or check them without going through the group.
   */
  @NonNull
  public final RadioGroup groupFont;

  /**
   * Looked up by its own ID, separate from groupFont. Any link between the buttons and their
   * indicator images is left to callers, since nothing here connects them.
   */
  @NonNull
  public final LinearLayout groupFontIndicator;

  @NonNull
  public final LinearLayout lySetting;

  @NonNull
  public final RelativeLayout panelFontPreview;

  @NonNull
  public final RadioButton radioSettingFontLarge;

  /**
   * The ImageView whose ID shares the radio button's name plus an indicator suffix. It is kept as
   * its own field and is not tied to the button by this class.
   */
  @NonNull
  public final ImageView radioSettingFontLargeIndicator;

  @NonNull
  public final RadioButton radioSettingFontSmall;

  @NonNull
  public final ImageView radioSettingFontSmallIndicator;

  @NonNull
  public final RadioButton radioSettingFontStandard;

  @NonNull
  public final ImageView radioSettingFontStandardIndicator;

  /**
   * A custom view type from this app. The typed findViewById result is assigned to this class, so
   * a layout declaring a different class there fails with ClassCastException inside bind.
   */
  @NonNull
  public final SettingSwitchView switchMessagePush;

  @NonNull
  public final TextView tvSettingCacheSize;

  @NonNull
  public final TextView tvSettingFontPreview;

  private ActivitySettingBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout btnClearCache, @NonNull RelativeLayout btnSettingAbout,
      @NonNull RelativeLayout btnSettingCheckupdate, @NonNull RelativeLayout btnSettingPrivacy,
      @NonNull RelativeLayout btnSettingProtocal, @NonNull RadioGroup groupFont,
      @NonNull LinearLayout groupFontIndicator, @NonNull LinearLayout lySetting,
      @NonNull RelativeLayout panelFontPreview, @NonNull RadioButton radioSettingFontLarge,
      @NonNull ImageView radioSettingFontLargeIndicator, @NonNull RadioButton radioSettingFontSmall,
      @NonNull ImageView radioSettingFontSmallIndicator, @NonNull RadioButton radioSettingFontStandard,
      @NonNull ImageView radioSettingFontStandardIndicator,
      @NonNull SettingSwitchView switchMessagePush, @NonNull TextView tvSettingCacheSize,
      @NonNull TextView tvSettingFontPreview) {
    this.rootView = rootView;
    this.btnClearCache = btnClearCache;
    this.btnSettingAbout = btnSettingAbout;
    this.btnSettingCheckupdate = btnSettingCheckupdate;
    this.btnSettingPrivacy = btnSettingPrivacy;
    this.btnSettingProtocal = btnSettingProtocal;
    this.groupFont = groupFont;
    this.groupFontIndicator = groupFontIndicator;
    this.lySetting = lySetting;
    this.panelFontPreview = panelFontPreview;
    this.radioSettingFontLarge = radioSettingFontLarge;
    this.radioSettingFontLargeIndicator = radioSettingFontLargeIndicator;
    this.radioSettingFontSmall = radioSettingFontSmall;
    this.radioSettingFontSmallIndicator = radioSettingFontSmallIndicator;
    this.radioSettingFontStandard = radioSettingFontStandard;
    this.radioSettingFontStandardIndicator = radioSettingFontStandardIndicator;
    this.switchMessagePush = switchMessagePush;
    this.tvSettingCacheSize = tvSettingCacheSize;
    this.tvSettingFontPreview = tvSettingFontPreview;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The caller is responsible for placing getRoot()
    // in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; the view is added by hand below when the flag
    // is true. In that case parent must not be null.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Tracks the ID of the lookup in progress, so a break leaves the failing ID here for the
    // message.
    int id;
    missingId: {
      // Lookups run in alphabetical ID order, and only the first absent view is reported. If both
      // btn_setting_about and ly_setting are missing, the message names btn_setting_about.
      id = R.id.btn_clear_cache;
      RelativeLayout btnClearCache = rootView.findViewById(id);
      if (btnClearCache == null) {
        break missingId;
      }

      id = R.id.btn_setting_about;
      RelativeLayout btnSettingAbout = rootView.findViewById(id);
      if (btnSettingAbout == null) {
        break missingId;
      }

      id = R.id.btn_setting_checkupdate;
      RelativeLayout btnSettingCheckupdate = rootView.findViewById(id);
      if (btnSettingCheckupdate == null) {
        break missingId;
      }

      id = R.id.btn_setting_privacy;
      RelativeLayout btnSettingPrivacy = rootView.findViewById(id);
      if (btnSettingPrivacy == null) {
        break missingId;
      }

      id = R.id.btn_setting_protocal;
      RelativeLayout btnSettingProtocal = rootView.findViewById(id);
      if (btnSettingProtocal == null) {
        break missingId;
      }

      // findViewById searches the whole subtree under the root, so these views can sit at any
      // depth inside the ScrollView.
      id = R.id.group_font;
      RadioGroup groupFont = rootView.findViewById(id);
      if (groupFont == null) {
        break missingId;
      }

      id = R.id.group_font_indicator;
      LinearLayout groupFontIndicator = rootView.findViewById(id);
      if (groupFontIndicator == null) {
        break missingId;
      }

      id = R.id.ly_setting;
      LinearLayout lySetting = rootView.findViewById(id);
      if (lySetting == null) {
        break missingId;
      }

      id = R.id.panel_font_preview;
      RelativeLayout panelFontPreview = rootView.findViewById(id);
      if (panelFontPreview == null) {
        break missingId;
      }

      id = R.id.radio_setting_font_large;
      RadioButton radioSettingFontLarge = rootView.findViewById(id);
      if (radioSettingFontLarge == null) {
        break missingId;
      }

      id = R.id.radio_setting_font_large_indicator;
      ImageView radioSettingFontLargeIndicator = rootView.findViewById(id);
      if (radioSettingFontLargeIndicator == null) {
        break missingId;
      }

      id = R.id.radio_setting_font_small;
      RadioButton radioSettingFontSmall = rootView.findViewById(id);
      if (radioSettingFontSmall == null) {
        break missingId;
      }

      id = R.id.radio_setting_font_small_indicator;
      ImageView radioSettingFontSmallIndicator = rootView.findViewById(id);
      if (radioSettingFontSmallIndicator == null) {
        break missingId;
      }

      id = R.id.radio_setting_font_standard;
      RadioButton radioSettingFontStandard = rootView.findViewById(id);
      if (radioSettingFontStandard == null) {
        break missingId;
      }

      id = R.id.radio_setting_font_standard_indicator;
      ImageView radioSettingFontStandardIndicator = rootView.findViewById(id);
      if (radioSettingFontStandardIndicator == null) {
        break missingId;
      }

      id = R.id.switch_message_push;
      // The lookup is typed as SettingSwitchView. A null result still means the ID is absent, and
      // the binding breaks out as for the other views.
      SettingSwitchView switchMessagePush = rootView.findViewById(id);
      if (switchMessagePush == null) {
        break missingId;
      }

      id = R.id.tv_setting_cache_size;
      TextView tvSettingCacheSize = rootView.findViewById(id);
      if (tvSettingCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_setting_font_preview;
      TextView tvSettingFontPreview = rootView.findViewById(id);
      if (tvSettingFontPreview == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up. This throws ClassCastException if the
      // inflated or supplied root is not a ScrollView.
      return new ActivitySettingBinding((ScrollView) rootView, btnClearCache, btnSettingAbout,
          btnSettingCheckupdate, btnSettingPrivacy, btnSettingProtocal, groupFont,
          groupFontIndicator, lySetting, panelFontPreview, radioSettingFontLarge,
          radioSettingFontLargeIndicator, radioSettingFontSmall, radioSettingFontSmallIndicator,
          radioSettingFontStandard, radioSettingFontStandardIndicator, switchMessagePush,
          tvSettingCacheSize, tvSettingFontPreview);
    }
    // Reached only by a break, so id names the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
