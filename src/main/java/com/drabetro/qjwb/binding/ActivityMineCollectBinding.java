/*
 * Gives typed access to the activity_mine_collect layout, a LinearLayout root holding a TabLayout
 * and a NoAnimViewPager. inflate creates the view tree without letting the inflater attach it,
 * optionally adds it to the parent, and hands it to bind. bind looks up both children and fails
 * with a NullPointerException naming the first absent id.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.ui.widget.NoAnimViewPager;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMineCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final NoAnimViewPager content;

  private ActivityMineCollectBinding(@NonNull LinearLayout root, @NonNull TabLayout tabs,
      @NonNull NoAnimViewPager content) {
    this.root = root;
    this.tabs = tabs;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMineCollectBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the code after the block can report which one was not
    // found. findViewById searches the root and all its descendants.
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabs = rootView.findViewById(R.id.tab_layout);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.vp_content;
      NoAnimViewPager content = rootView.findViewById(R.id.vp_content);
      if (content == null) {
        break missingId;
      }

      return new ActivityMineCollectBinding((LinearLayout) rootView, tabs, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityMineCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while parent still supplies its
    // layout params. Attachment is done below by addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mine_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
