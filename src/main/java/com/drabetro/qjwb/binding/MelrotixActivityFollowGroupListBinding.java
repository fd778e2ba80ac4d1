/*
 * Holds a follow-group list screen whose single RecyclerView is both root and content. bind guards
 * against null, then casts instead of searching, so it never consults resource IDs and cannot
 * report a missing view. inflate builds the layout, optionally adds it to a parent, and binds the
 * resulting root.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

/**
 * Binding for melrotix_activity_follow_group_list, whose root is the RecyclerView itself. getRoot
 * and followGroupList are the same instance.
 */
public final class MelrotixActivityFollowGroupListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView followGroupList;

  private MelrotixActivityFollowGroupListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView followGroupList) {
    this.rootView = rootView;
    this.followGroupList = followGroupList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static MelrotixActivityFollowGroupListBinding bind(@NonNull View rootView) {
    // Explicit check because the cast below would accept null and produce a binding with null
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view that is not a RecyclerView fails here with ClassCastException, the only failure mode
    // besides null.
    RecyclerView followGroupList = (RecyclerView) rootView;

    return new MelrotixActivityFollowGroupListBinding((RecyclerView) rootView, followGroupList);
  }

  @NonNull
  public static MelrotixActivityFollowGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MelrotixActivityFollowGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The detached inflate returns the RecyclerView itself; attaching afterwards does not change
    // what bind receives.
    View root = inflater.inflate(R.layout.melrotix_activity_follow_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
