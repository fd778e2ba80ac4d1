/*
 * Holds typed references to seventeen views of melrotix_activity_post: five dividers, three
 * EditText inputs, a ConstraintLayout Group, an image RecyclerView, two NestedScrollViews, an
 * ImageView and four TextViews. Both inflate overloads end in bind, which looks up the children by
 * id in a fixed order. bind throws, naming the first absent id, so every public field is non-null
 * once construction succeeds.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

/**
 * Binds melrotix_activity_post. rootScroll is the root NestedScrollView itself, while scrollContent
 * is a NestedScrollView looked up by id under it.
 */
public final class MelrotixActivityPostBinding implements ViewBinding {
  /**
   * Same object as rootScroll; this field backs getRoot, while rootScroll is the public handle to
   * the same view.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final View divider0;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final EditText content;

  @NonNull
  public final EditText title;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility applies to the views it
   * references in the layout.
   */
  @NonNull
  public final Group phoneGroup;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final NestedScrollView rootScroll;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final TextView groupHint;

  @NonNull
  public final EditText phone;

  @NonNull
  public final TextView phoneHint;

  @NonNull
  public final TextView postGroup;

  @NonNull
  public final TextView submit;

  /**
   * Receives the root twice, once as rootView and once as rootScroll, so both fields point at one
   * view.
   */
  private MelrotixActivityPostBinding(@NonNull NestedScrollView rootView, @NonNull View divider0,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull View divider4, @NonNull EditText content, @NonNull EditText title,
      @NonNull Group phoneGroup, @NonNull ImageView clear, @NonNull RecyclerView imageList,
      @NonNull NestedScrollView rootScroll, @NonNull NestedScrollView scrollContent,
      @NonNull TextView groupHint, @NonNull EditText phone, @NonNull TextView phoneHint,
      @NonNull TextView postGroup, @NonNull TextView submit) {
    this.rootView = rootView;
    this.divider0 = divider0;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.content = content;
    this.title = title;
    this.phoneGroup = phoneGroup;
    this.clear = clear;
    this.imageList = imageList;
    this.rootScroll = rootScroll;
    this.scrollContent = scrollContent;
    this.groupHint = groupHint;
    this.phone = phone;
    this.phoneHint = phoneHint;
    this.postGroup = postGroup;
    this.submit = submit;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MelrotixActivityPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MelrotixActivityPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent used only for layout params; addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.melrotix_activity_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MelrotixActivityPostBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      // The five dividers are checked first, in index order, and then the inputs; the first null
      // in this sequence decides the reported id, so with divider_3 and et_title both absent the
      // message names divider_3.
      View divider0 = rootView.findViewById(R.id.divider_0);
      if (divider0 == null) {
        id = R.id.divider_0;
        break missingId;
      }

      View divider1 = rootView.findViewById(R.id.divider_1);
      if (divider1 == null) {
        id = R.id.divider_1;
        break missingId;
      }

      View divider2 = rootView.findViewById(R.id.divider_2);
      if (divider2 == null) {
        id = R.id.divider_2;
        break missingId;
      }

      View divider3 = rootView.findViewById(R.id.divider_3);
      if (divider3 == null) {
        id = R.id.divider_3;
        break missingId;
      }

      View divider4 = rootView.findViewById(R.id.divider_4);
      if (divider4 == null) {
        id = R.id.divider_4;
        break missingId;
      }

      EditText content = rootView.findViewById(R.id.et_content);
      if (content == null) {
        id = R.id.et_content;
        break missingId;
      }

      EditText title = rootView.findViewById(R.id.et_title);
      if (title == null) {
        id = R.id.et_title;
        break missingId;
      }

      Group phoneGroup = rootView.findViewById(R.id.group_phone);
      if (phoneGroup == null) {
        id = R.id.group_phone;
        break missingId;
      }

      ImageView clear = rootView.findViewById(R.id.iv_clear);
      if (clear == null) {
        id = R.id.iv_clear;
        break missingId;
      }

      RecyclerView imageList = rootView.findViewById(R.id.recycler_image);
      if (imageList == null) {
        id = R.id.recycler_image;
        break missingId;
      }

      // The root cast sits between lookups, so a root that is not a NestedScrollView throws a
      // ClassCastException before scroll_content and the later ids are ever checked.
      NestedScrollView rootScroll = (NestedScrollView) rootView;

      // Must exist under the id scroll_content; its absence is reported like any other missing
      // view, whereas rootScroll needs no check.
      NestedScrollView scrollContent = rootView.findViewById(R.id.scroll_content);
      if (scrollContent == null) {
        id = R.id.scroll_content;
        break missingId;
      }

      TextView groupHint = rootView.findViewById(R.id.tv_group_hint);
      if (groupHint == null) {
        id = R.id.tv_group_hint;
        break missingId;
      }

      // Each lookup result is cast to its declared type on assignment, so a view under tv_phone
      // that is not an EditText throws a ClassCastException here instead of returning null.
      EditText phone = rootView.findViewById(R.id.tv_phone);
      if (phone == null) {
        id = R.id.tv_phone;
        break missingId;
      }

      TextView phoneHint = rootView.findViewById(R.id.tv_phone_hint);
      if (phoneHint == null) {
        id = R.id.tv_phone_hint;
        break missingId;
      }

      TextView postGroup = rootView.findViewById(R.id.tv_post_group);
      if (postGroup == null) {
        id = R.id.tv_post_group;
        break missingId;
      }

      TextView submit = rootView.findViewById(R.id.tv_submit);
      if (submit == null) {
        id = R.id.tv_submit;
        break missingId;
      }

      // Arguments must follow the constructor's order exactly; same-typed views such as the five
      // dividers would be swapped silently if reordered.
      return new MelrotixActivityPostBinding((NestedScrollView) rootView, divider0, divider1, divider2,
          divider3, divider4, content, title, phoneGroup, clear, imageList, rootScroll,
          scrollContent, groupHint, phone, phoneHint, postGroup, submit);
    }
    // Reached only through a break, with id holding the resource id of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
