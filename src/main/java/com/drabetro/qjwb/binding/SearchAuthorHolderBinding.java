/*
 * Binds search_author_holder_layout, a LinearLayout root with an icon and three text views for the
 * name, info and attention label. inflate creates the tree and bind finds the four children in
 * order. bind returns the binding only when all are present. Otherwise it throws a
 * NullPointerException with the resource name of the first one missing.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class SearchAuthorHolderBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView ivIcon;

  @androidx.annotation.NonNull
  public final TextView tvAttention;

  @androidx.annotation.NonNull
  public final TextView tvInfo;

  @androidx.annotation.NonNull
  public final TextView tvName;

  /**
   * Private, so instances exist only after bind has found all four views.
   */
  private SearchAuthorHolderBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull ImageView ivIcon, @androidx.annotation.NonNull TextView tvAttention,
      @androidx.annotation.NonNull TextView tvInfo, @androidx.annotation.NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvAttention = tvAttention;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static SearchAuthorHolderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached and without container-derived layout params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static SearchAuthorHolderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout params here. Attaching is done afterwards and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.search_author_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static SearchAuthorHolderBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the child being looked up, so a missing one can be reported by name.
    int id;
    // Breaking out of this block skips the return and leads to the throw, with id holding the
    // failed lookup.
    missingId: {
      // The ivIcon field is filled from the id iv, so renaming either the field or the layout id
      // needs the other side checked.
      id = R.id.iv;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      TextView tvAttention = rootView.findViewById(id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Any root type other than LinearLayout makes this cast throw ClassCastException.
      return new SearchAuthorHolderBinding((LinearLayout) rootView, ivIcon, tvAttention, tvInfo,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
