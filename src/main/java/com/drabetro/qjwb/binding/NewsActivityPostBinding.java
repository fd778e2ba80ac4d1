/*
 * Binds the news-post activity layout, a ConstraintLayout root with three ImageViews
 * (ivBaoliaoPost, ivClose, ivReportPost), to final fields. Both inflate overloads inflate
 * R.layout.news_activity_post and hand the result to bind. bind looks up the three ids in order
 * and only builds the binding when all are found, so every instance holds three non-null
 * ImageViews.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class NewsActivityPostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBaoliaoPost;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivReportPost;

  private NewsActivityPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBaoliaoPost, @NonNull ImageView ivClose,
      @NonNull ImageView ivReportPost) {
    this.rootView = rootView;
    this.ivBaoliaoPost = ivBaoliaoPost;
    this.ivClose = ivClose;
    this.ivReportPost = ivReportPost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsActivityPostBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the returned view; attaching is done below only on request
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.news_activity_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivityPostBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // If a view with one of these ids exists but is not an ImageView, the implicit cast throws
      // ClassCastException rather than the missing-view error. If iv_close and iv_report_post are
      // both missing, only iv_close is named, since it is checked first.
      id = R.id.iv_baoliao_post;
      ImageView ivBaoliaoPost = rootView.findViewById(id);
      if (ivBaoliaoPost == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_report_post;
      ImageView ivReportPost = rootView.findViewById(id);
      if (ivReportPost == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if the layout's root type differs.
      return new NewsActivityPostBinding((ConstraintLayout) rootView, ivBaoliaoPost, ivClose,
          ivReportPost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
