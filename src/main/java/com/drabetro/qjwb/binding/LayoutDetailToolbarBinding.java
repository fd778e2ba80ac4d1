/*
 * Binds a detail-page toolbar whose LinearLayout root holds ImageViews for back, more, column and
 * tops, and TextViews for award and column. inflate builds layout_detail_toolbar and passes it to
 * bind. bind looks up six children by ID and exposes the root twice, as getRoot() and as the
 * container field. Lookups stop at the first missing ID, which is reported by name in a
 * NullPointerException.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabetro.qjwb.R;

public final class LayoutDetailToolbarBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final TextView award;

  /**
   * container is the root view itself, not a child; it is the same object that getRoot() returns.
   */
  @androidx.annotation.NonNull
  public final LinearLayout container;

  @androidx.annotation.NonNull
  public final ImageView back;

  @androidx.annotation.NonNull
  public final ImageView columnIcon;

  @androidx.annotation.NonNull
  public final TextView columnText;

  @androidx.annotation.NonNull
  public final ImageView moreButton;

  @androidx.annotation.NonNull
  public final ImageView topsIcon;

  private LayoutDetailToolbarBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView award, @androidx.annotation.NonNull LinearLayout container,
      @androidx.annotation.NonNull ImageView back, @androidx.annotation.NonNull ImageView columnIcon,
      @androidx.annotation.NonNull TextView columnText, @androidx.annotation.NonNull ImageView moreButton,
      @androidx.annotation.NonNull ImageView topsIcon) {
    this.root = rootView;
    this.award = award;
    this.container = container;
    this.back = back;
    this.columnIcon = columnIcon;
    this.columnText = columnText;
    this.moreButton = moreButton;
    this.topsIcon = topsIcon;
  }

  @androidx.annotation.NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static LayoutDetailToolbarBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in alphabetical ID order, not field order, so when several views are missing
      // the error names the earliest one here, starting with btn_more.
      id = R.id.btn_more;
      ImageView moreButton = rootView.findViewById(id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv_column;
      ImageView columnIcon = rootView.findViewById(id);
      if (columnIcon == null) {
        break missingId;
      }

      id = R.id.iv_tops_fm;
      ImageView topsIcon = rootView.findViewById(id);
      if (topsIcon == null) {
        break missingId;
      }

      // This cast runs after four lookups succeed but before tv_award and tv_column are checked,
      // so a root that is not a LinearLayout throws ClassCastException even if those two are also
      // missing.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_award;
      TextView award = rootView.findViewById(id);
      if (award == null) {
        break missingId;
      }

      id = R.id.tv_column;
      TextView columnText = rootView.findViewById(id);
      if (columnText == null) {
        break missingId;
      }

      // rootView is passed both as the root and as container, so the two fields always reference
      // one view.
      return new LayoutDetailToolbarBinding((LinearLayout) rootView, award, container, back,
          columnIcon, columnText, moreButton, topsIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static LayoutDetailToolbarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LayoutDetailToolbarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that bind always gets the toolbar root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_detail_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
