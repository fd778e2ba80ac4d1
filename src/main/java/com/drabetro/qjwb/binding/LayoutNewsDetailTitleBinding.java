/*
 * Binds layout_news_detail_title, exposing a RelativeLayout root and eight children: two images, a
 * LinearLayout and five text views. inflate creates the tree and hands it to bind, or a caller
 * passes an existing tree to bind directly. bind checks each id in field order and returns only
 * once all eight are found.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

/**
 * Every public field is final and set once in the private constructor, so the references cannot be
 * swapped after bind returns.
 */
public final class LayoutNewsDetailTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivColumnIcon;

  @NonNull
  public final ImageView ivDraftRight;

  @NonNull
  public final LinearLayout llReportInfo;

  @NonNull
  public final TextView tvColumnName;

  @NonNull
  public final TextView tvDraft;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives references that bind has already null-checked, in the same order as the fields.
   */
  private LayoutNewsDetailTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivColumnIcon, @NonNull ImageView ivDraftRight,
      @NonNull LinearLayout llReportInfo, @NonNull TextView tvColumnName,
      @NonNull TextView tvDraft, @NonNull TextView tvSubscribe, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivColumnIcon = ivColumnIcon;
    this.ivDraftRight = ivDraftRight;
    this.llReportInfo = llReportInfo;
    this.tvColumnName = tvColumnName;
    this.tvDraft = tvDraft;
    this.tvSubscribe = tvSubscribe;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root that parent's layout params while leaving it
    // detached unless attachToParent is true.
    View root = inflater.inflate(R.layout.layout_news_detail_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsDetailTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order matters only for error reporting: the first id found missing is the one
      // named, and id is written just before each break.
      ImageView ivColumnIcon = rootView.findViewById(R.id.iv_column_icon);
      if (ivColumnIcon == null) {
        id = R.id.iv_column_icon;
        break missingId;
      }

      ImageView ivDraftRight = rootView.findViewById(R.id.iv_draft_right);
      if (ivDraftRight == null) {
        id = R.id.iv_draft_right;
        break missingId;
      }

      LinearLayout llReportInfo = rootView.findViewById(R.id.ll_report_info);
      if (llReportInfo == null) {
        id = R.id.ll_report_info;
        break missingId;
      }

      TextView tvColumnName = rootView.findViewById(R.id.tv_column_name);
      if (tvColumnName == null) {
        id = R.id.tv_column_name;
        break missingId;
      }

      TextView tvDraft = rootView.findViewById(R.id.tv_draft);
      if (tvDraft == null) {
        id = R.id.tv_draft;
        break missingId;
      }

      TextView tvSubscribe = rootView.findViewById(R.id.tv_subscribe);
      if (tvSubscribe == null) {
        id = R.id.tv_subscribe;
        break missingId;
      }

      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        id = R.id.tv_time;
        break missingId;
      }

      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      // Reached only when every lookup returned non-null; the cast throws ClassCastException if
      // the bound root is not a RelativeLayout.
      return new LayoutNewsDetailTitleBinding((RelativeLayout) rootView, ivColumnIcon, ivDraftRight,
          llReportInfo, tvColumnName, tvDraft, tvSubscribe, tvTime, tvTitle);
    }
    // For example, if tv_time is absent, the four earlier lookups and the ones before them
    // succeed, id holds R.id.tv_time, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
