/*
 * Holds the views of the dialog_loading_indicator layout: a success image, a LoadingIndicatorView
 * and two title text views under a RelativeLayout root. Both inflate overloads create the tree and
 * pass it to bind. bind looks up the four children in declaration order and builds the instance
 * only if all of them exist. The first absent child is reported by resource name in a
 * NullPointerException, and no later child is searched for.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.ui.widget.load.LoadingIndicatorView;

public final class DialogLoadingIndicatorBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView ivSuccess;

  @androidx.annotation.NonNull
  public final LoadingIndicatorView livLoading;

  @androidx.annotation.NonNull
  public final TextView tvTitle;

  @androidx.annotation.NonNull
  public final TextView tvTitleRight;

  /**
   * Private constructor, reached only from bind after all four lookups have returned non-null
   * views.
   */
  private DialogLoadingIndicatorBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull ImageView ivSuccess,
      @androidx.annotation.NonNull LoadingIndicatorView livLoading, @androidx.annotation.NonNull TextView tvTitle,
      @androidx.annotation.NonNull TextView tvTitleRight) {
    this.rootView = rootView;
    this.ivSuccess = ivSuccess;
    this.livLoading = livLoading;
    this.tvTitle = tvTitle;
    this.tvTitleRight = tvTitleRight;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static DialogLoadingIndicatorBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static DialogLoadingIndicatorBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only shapes the root's layout params. Attaching is a separate step
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_loading_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static DialogLoadingIndicatorBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the child being looked up, so a missing one can be reported by name.
    int id;
    // Any break jumps past the return to the throw. Example: with iv_success and liv_loading found
    // but tv_title absent, id holds R.id.tv_title and tv_title_right is never looked up.
    missingId: {
      id = R.id.iv_success;
      ImageView ivSuccess = rootView.findViewById(id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.liv_loading;
      // findViewById is generic, so this assignment carries an implicit cast. A view of another
      // type under liv_loading would throw ClassCastException here.
      LoadingIndicatorView livLoading = rootView.findViewById(id);
      if (livLoading == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_right;
      TextView tvTitleRight = rootView.findViewById(id);
      if (tvTitleRight == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws.
      return new DialogLoadingIndicatorBinding((RelativeLayout) rootView, ivSuccess, livLoading,
          tvTitle, tvTitleRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
