/*
 * Inflates the topic title layout and holds its RelativeLayout root together with two ImageViews
 * and two TextViews located under it. Callers get a holder through inflate, which passes the new
 * root to bind, or by calling bind on an existing view. bind checks btn_expand, iv_focus, tv_intro
 * and tv_title in that order and throws for the first absent one.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class TopicTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed ImageView, matching the lookup in bind, so a view with this ID that is not an ImageView
   * fails with ClassCastException.
   */
  @NonNull
  public final ImageView btnExpand;

  @NonNull
  public final ImageView ivFocus;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvTitle;

  private TopicTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnExpand,
      @NonNull ImageView ivFocus, @NonNull TextView tvIntro, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnExpand = btnExpand;
    this.ivFocus = ivFocus;
    this.tvIntro = tvIntro;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent provides layout parameters only; the root is attached through addView when requested,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_topic_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicTitleBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_expand;
      ImageView btnExpand = rootView.findViewById(id);
      if (btnExpand == null) {
        break missingId;
      }

      id = R.id.iv_focus;
      ImageView ivFocus = rootView.findViewById(id);
      if (ivFocus == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the layout root is not a RelativeLayout.
      return new TopicTitleBinding((RelativeLayout) rootView, btnExpand, ivFocus, tvIntro, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
