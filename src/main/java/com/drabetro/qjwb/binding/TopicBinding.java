/*
 * Binds activity_topic, a RelativeLayout holding a RecyclerView, a TipView and a section wrapped
 * in its own TabRecyclerBinding. Both inflate paths end in bind, which finds recycler, then
 * tab_recycler, then tipView. The tab_recycler view is found as a plain View and passed to
 * TabRecyclerBinding.bind, so that field holds a binding, not a view.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;
import com.h24.detail.widget.TipView;

public final class TopicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  /**
   * This field is a binding, not a view. The tab_recycler view is reached through this object
   * rather than directly.
   */
  @NonNull
  public final TabRecyclerBinding tabRecycler;

  @NonNull
  public final TipView tipView;

  private TopicBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView recycler,
      @NonNull TabRecyclerBinding tabRecycler, @NonNull TipView tipView) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.tabRecycler = tabRecycler;
    this.tipView = tipView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tab_recycler;
      // This null check runs before TabRecyclerBinding.bind, so a missing tab_recycler is reported
      // by its own ID instead of being passed on to the other binding.
      View tabRecycler = rootView.findViewById(id);
      if (tabRecycler == null) {
        break missingId;
      }
      // This runs before tipView is looked up, so if TabRecyclerBinding.bind throws, tipView is
      // never checked.
      TabRecyclerBinding binding_tabRecycler = TabRecyclerBinding.bind(tabRecycler);

      id = R.id.tipView;
      TipView tipView = rootView.findViewById(id);
      if (tipView == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout, and the nested binding is passed in place of the
      // raw tab_recycler view.
      return new TopicBinding((RelativeLayout) rootView, recycler, binding_tabRecycler, tipView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
