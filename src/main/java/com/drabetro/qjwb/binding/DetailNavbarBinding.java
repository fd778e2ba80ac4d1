/*
 * Holds typed references to the views of the layout_detail_navbar layout so callers can reach them
 * without their own lookups. Both inflate overloads inflate the layout detached, add it to the
 * parent only on request, and pass the root to bind. bind looks up each required child by ID and
 * calls the private constructor only when all of them were found. A null lookup makes bind throw a
 * NullPointerException naming the missing resource, so every field of a returned binding is set.
 * The root must be a ConstraintLayout, and navContainer refers to that same root object.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class DetailNavbarBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final Barrier barrierSay;

  @androidx.annotation.NonNull
  public final LinearLayout commentContainer;

  @androidx.annotation.NonNull
  public final ImageView collectIcon;

  @androidx.annotation.NonNull
  public final ImageView commentIcon;

  @androidx.annotation.NonNull
  public final ImageView praiseIcon;

  @androidx.annotation.NonNull
  public final ImageView shareIcon;

  @androidx.annotation.NonNull
  public final TextView commentingText;

  @androidx.annotation.NonNull
  public final TextView numText;

  /**
   * Not a child view: bind stores the cast root here, so this field and getRoot() return the same
   * object.
   */
  @androidx.annotation.NonNull
  public final ConstraintLayout navContainer;

  @androidx.annotation.NonNull
  public final View placeView;

  private DetailNavbarBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull Barrier barrierSay, @androidx.annotation.NonNull LinearLayout commentContainer,
      @androidx.annotation.NonNull ImageView collectIcon, @androidx.annotation.NonNull ImageView commentIcon,
      @androidx.annotation.NonNull ImageView praiseIcon, @androidx.annotation.NonNull ImageView shareIcon,
      @androidx.annotation.NonNull TextView commentingText, @androidx.annotation.NonNull TextView numText,
      @androidx.annotation.NonNull ConstraintLayout navContainer, @androidx.annotation.NonNull View placeView) {
    this.rootView = rootView;
    this.barrierSay = barrierSay;
    this.commentContainer = commentContainer;
    this.collectIcon = collectIcon;
    this.commentIcon = commentIcon;
    this.praiseIcon = praiseIcon;
    this.shareIcon = shareIcon;
    this.commentingText = commentingText;
    this.numText = numText;
    this.navContainer = navContainer;
    this.placeView = placeView;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static DetailNavbarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root gets no layout params from a parent and stays
    // unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static DetailNavbarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the next step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_detail_navbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static DetailNavbarBinding bind(@androidx.annotation.NonNull View rootView) {
    // Set before every lookup, so after a break it holds the ID of the view that was not found.
    int id;
    // Every failed lookup breaks out of this block; only a full set of views reaches the return
    // inside it.
    missingId: {
      id = R.id.barrier_say;
      Barrier barrierSay = rootView.findViewById(id);
      if (barrierSay == null) {
        break missingId;
      }

      id = R.id.container_comment;
      LinearLayout commentContainer = rootView.findViewById(id);
      if (commentContainer == null) {
        break missingId;
      }

      id = R.id.nav_iv_collect;
      ImageView collectIcon = rootView.findViewById(id);
      if (collectIcon == null) {
        break missingId;
      }

      id = R.id.nav_iv_comments;
      ImageView commentIcon = rootView.findViewById(id);
      if (commentIcon == null) {
        break missingId;
      }

      id = R.id.nav_iv_praise;
      ImageView praiseIcon = rootView.findViewById(id);
      if (praiseIcon == null) {
        break missingId;
      }

      id = R.id.nav_iv_share;
      ImageView shareIcon = rootView.findViewById(id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.nav_tv_commenting;
      TextView commentingText = rootView.findViewById(id);
      if (commentingText == null) {
        break missingId;
      }

      id = R.id.nav_tv_num;
      TextView numText = rootView.findViewById(id);
      if (numText == null) {
        break missingId;
      }

      // Reuses the root instead of searching for a child. A root of another type throws
      // ClassCastException here, before the view_place lookup runs.
      ConstraintLayout navContainer = (ConstraintLayout) rootView;

      id = R.id.view_place;
      View placeView = rootView.findViewById(id);
      if (placeView == null) {
        break missingId;
      }

      return new DetailNavbarBinding((ConstraintLayout) rootView, barrierSay, commentContainer,
          collectIcon, commentIcon, praiseIcon, shareIcon, commentingText, numText, navContainer,
          placeView);
    }
    // Turns the int ID into its resource name for the message. For example, a layout lacking
    // nav_tv_num leaves id at R.id.nav_tv_num, and the exception names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
