/*
 * Inflates or attaches the activity_group_main layout and exposes its views as final fields, so
 * callers can reach each view without their own lookups. Both inflate overloads end in bind. bind
 * looks up each required child in a fixed order and either builds the binding or throws, naming
 * the first ID it could not find. The root view also fills mainLayout, so those two fields hold
 * the same ConstraintLayout.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class ActivityGroupMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root once and passes it for both constructor
   * arguments.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPosting;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvTitle;

  private ActivityGroupMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainLayout, @NonNull ImageView ivBack, @NonNull ImageView ivPosting,
      @NonNull ImageView ivShare, @NonNull RecyclerView recycler, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.ivBack = ivBack;
    this.ivPosting = ivPosting;
    this.ivShare = ivShare;
    this.recycler = recycler;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the new root is neither attached nor given layout params by a
   * container.
   */
  @NonNull
  public static ActivityGroupMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added here only when asked. A
    // caller passing true must therefore supply a non-null parent.
    View root = inflater.inflate(R.layout.activity_group_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupMainBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break the message below can name the
    // missing view. For example, if iv_share is absent, id still equals R.id.iv_share when the
    // block exits.
    int id;
    missingId: {
      // The root is the view itself, so no lookup is needed. The cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_posting;
      ImageView ivPosting = rootView.findViewById(id);
      if (ivPosting == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityGroupMainBinding((ConstraintLayout) rootView, mainLayout, ivBack,
          ivPosting, ivShare, recycler, tvTitle);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
