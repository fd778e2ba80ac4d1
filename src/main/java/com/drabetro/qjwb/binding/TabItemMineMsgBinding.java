/*
 * Inflates or wraps the tab item layout and keeps final references to its number and title text
 * views. Both inflate overloads end in bind, which looks up the two views under the root, casts
 * the root to LinearLayout and throws a NullPointerException naming the first missing id.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabetro.qjwb.R;
import androidx.viewbinding.ViewBinding;

public final class TabItemMineMsgBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final TextView tabNum;

  @androidx.annotation.NonNull
  public final TextView tabTitle;

  private TabItemMineMsgBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView tabNum, @androidx.annotation.NonNull TextView tabTitle) {
    this.rootView = rootView;
    this.tabNum = tabNum;
    this.tabTitle = tabTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static TabItemMineMsgBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the parent only lends layout parameters, then adds the view when
   * attachToParent is true; that path needs a non-null parent because addView is called on it.
   */
  @androidx.annotation.NonNull
  public static TabItemMineMsgBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tab_item_mine_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static TabItemMineMsgBinding bind(@androidx.annotation.NonNull View rootView) {
    // On the first missing view, leave the block and report its resource name.
    int id;
    missingId: {
      // The id is assigned before each lookup so a break leaves it on the absent view; if
      // tv_tab_num is missing, tv_tab_title is never checked and the message names tv_tab_num.
      id = R.id.tv_tab_num;
      TextView tabNum = rootView.findViewById(id);
      if (tabNum == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      TextView tabTitle = rootView.findViewById(id);
      if (tabTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the tab layout's top view is not a LinearLayout.
      return new TabItemMineMsgBinding((LinearLayout) rootView, tabNum, tabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
