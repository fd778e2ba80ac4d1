/*
 * Binds item_lv_loading_more, a FrameLayout root holding a ProgressBar and two RelativeLayouts,
 * one under rl_more_error and one under rl_more_loading. Callers get these three views as fields
 * once bind has found them all. This class only exposes them and does not change their visibility.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class ItemLvLoadingMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RelativeLayout error;

  @NonNull
  public final RelativeLayout loadingMore;

  private ItemLvLoadingMoreBinding(@NonNull FrameLayout root, @NonNull ProgressBar loading,
      @NonNull RelativeLayout error, @NonNull RelativeLayout loadingMore) {
    this.root = root;
    this.loading = loading;
    this.error = error;
    this.loadingMore = loadingMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLvLoadingMoreBinding bind(@NonNull View rootView) {
    int id;
    // id always names the lookup in progress. For instance, if loading_pb and rl_more_error exist
    // but rl_more_loading does not, the break leaves id equal to R.id.rl_more_loading, and that
    // name ends up in the message.
    missingId: {
      id = R.id.loading_pb;
      ProgressBar loading = rootView.findViewById(R.id.loading_pb);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rl_more_error;
      RelativeLayout error = rootView.findViewById(R.id.rl_more_error);
      if (error == null) {
        break missingId;
      }

      id = R.id.rl_more_loading;
      RelativeLayout loadingMore = rootView.findViewById(R.id.rl_more_loading);
      if (loadingMore == null) {
        break missingId;
      }

      return new ItemLvLoadingMoreBinding((FrameLayout) rootView, loading, error, loadingMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemLvLoadingMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created without a parent and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLvLoadingMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_lv_loading_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
