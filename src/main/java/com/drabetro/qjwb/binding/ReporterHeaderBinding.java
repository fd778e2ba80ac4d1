/*
 * Holds typed references to the seven required children of the reporter_main_header_layout layout,
 * which sit under a ConstraintLayout root: two ImageViews and five TextViews. Both inflate
 * overloads inflate the layout and call bind. bind finds the children one by one and builds the
 * binding only when all seven are present. Any absent child stops the lookup at once, and a
 * NullPointerException names its id.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

/**
 * Use the {@link ReporterHeaderBinding#inflate} static method to create a new instance of
 * this class.
 */
public final class ReporterHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView groupIcon;

  @NonNull
  public final TextView groupDesc;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView replyPercent;

  @NonNull
  public final TextView replyRate;

  /**
   * Text view found under id tv_report. Like the other fields, it is final and assigned once in
   * the private constructor.
   */
  @NonNull
  public final TextView report;

  private ReporterHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView background,
      @NonNull ImageView groupIcon, @NonNull TextView groupDesc, @NonNull TextView groupName,
      @NonNull TextView replyPercent, @NonNull TextView replyRate, @NonNull TextView report) {
    this.rootView = rootView;
    this.background = background;
    this.groupIcon = groupIcon;
    this.groupDesc = groupDesc;
    this.groupName = groupName;
    this.replyPercent = replyPercent;
    this.replyRate = replyRate;
    this.report = report;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReporterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReporterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching happens below, and fails with
    // NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.reporter_main_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReporterHeaderBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      // Lookups go iv_bg, iv_group_icon, tv_group_desc, tv_group_name, tv_reply_percent,
      // tv_reply_rate, tv_report. If iv_group_icon is absent, none of the five text views are
      // looked up and the message names iv_group_icon.
      id = R.id.iv_bg;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.iv_group_icon;
      ImageView groupIcon = rootView.findViewById(id);
      if (groupIcon == null) {
        break missingId;
      }

      id = R.id.tv_group_desc;
      TextView groupDesc = rootView.findViewById(id);
      if (groupDesc == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView groupName = rootView.findViewById(id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.tv_reply_percent;
      TextView replyPercent = rootView.findViewById(id);
      if (replyPercent == null) {
        break missingId;
      }

      id = R.id.tv_reply_rate;
      TextView replyRate = rootView.findViewById(id);
      if (replyRate == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView report = rootView.findViewById(id);
      if (report == null) {
        break missingId;
      }

      return new ReporterHeaderBinding((ConstraintLayout) rootView, background, groupIcon,
          groupDesc, groupName, replyPercent, replyRate, report);
    }
    // getResourceName resolves the numeric id to its resource name for the message. For an id with
    // no resource, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
