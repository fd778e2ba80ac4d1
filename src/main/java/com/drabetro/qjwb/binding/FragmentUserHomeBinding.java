/*
 * Binds the user-home fragment layout, a CoordinatorLayout root holding an app bar, a collapsing
 * toolbar, a tab strip, a ViewPager and many ImageView and TextView children, to twenty-eight
 * public final fields. The inflate overloads build the tree from R.layout.fragment_user_home and
 * pass it to bind. Only bind calls the private constructor, and only after looking up every id in
 * a fixed order without hitting a null. Any instance therefore holds only non-null views, and a
 * layout that loses one of these ids fails at binding time with that id's resource name in the
 * message.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.drabetro.qjwb.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public final class FragmentUserHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the layout root to be a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout clUserHeader;

  /**
   * Looked up through R.id.cltoolbar, so the field name does not match the id it comes from.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Typed as plain View, so any widget carrying the divider id satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout groupUserNumber;

  @NonNull
  public final ImageView ivCert;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivToolbarAvatar;

  @NonNull
  public final ImageView ivToolbarBack;

  @NonNull
  public final ImageView ivToolbarShare;

  @NonNull
  public final ImageView ivToolbarTag;

  @NonNull
  public final ImageView ivTopBarBack;

  @NonNull
  public final ImageView ivTopBarShare;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final RelativeLayout rlTopbar;

  @NonNull
  public final Space space;

  /**
   * Looked up through R.id.tabLayout, the only camel-case id here, while the rest use underscores.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNumberFan;

  @NonNull
  public final TextView tvNumberPhrase;

  @NonNull
  public final TextView tvNumberRead;

  @NonNull
  public final TextView tvToolbarFollow;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final TextView tvUserDesc;

  @NonNull
  public final TextView tvUserEdit;

  @NonNull
  public final TextView tvUserFollow;

  @NonNull
  public final TextView tvUserName;

  /**
   * Looked up through R.id.viewpager, all lower case, unlike the field name.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters follow the field order and bind's lookup order. Many share a type, such as the
   * eight ImageViews and nine TextViews, so swapping two of them would still compile but store
   * views in the wrong fields.
   */
  private FragmentUserHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout clUserHeader, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull View divider, @NonNull LinearLayout groupUserNumber, @NonNull ImageView ivCert,
      @NonNull ImageView ivHeader, @NonNull ImageView ivToolbarAvatar,
      @NonNull ImageView ivToolbarBack, @NonNull ImageView ivToolbarShare,
      @NonNull ImageView ivToolbarTag, @NonNull ImageView ivTopBarBack,
      @NonNull ImageView ivTopBarShare, @NonNull ImageView ivUserAvatar,
      @NonNull RelativeLayout rlTopbar, @NonNull Space space, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvNumberFan, @NonNull TextView tvNumberPhrase,
      @NonNull TextView tvNumberRead, @NonNull TextView tvToolbarFollow,
      @NonNull TextView tvToolbarTitle, @NonNull TextView tvUserDesc, @NonNull TextView tvUserEdit,
      @NonNull TextView tvUserFollow, @NonNull TextView tvUserName, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.clUserHeader = clUserHeader;
    this.collapsingToolbar = collapsingToolbar;
    this.divider = divider;
    this.groupUserNumber = groupUserNumber;
    this.ivCert = ivCert;
    this.ivHeader = ivHeader;
    this.ivToolbarAvatar = ivToolbarAvatar;
    this.ivToolbarBack = ivToolbarBack;
    this.ivToolbarShare = ivToolbarShare;
    this.ivToolbarTag = ivToolbarTag;
    this.ivTopBarBack = ivTopBarBack;
    this.ivTopBarShare = ivTopBarShare;
    this.ivUserAvatar = ivUserAvatar;
    this.rlTopbar = rlTopbar;
    this.space = space;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvNumberFan = tvNumberFan;
    this.tvNumberPhrase = tvNumberPhrase;
    this.tvNumberRead = tvNumberRead;
    this.tvToolbarFollow = tvToolbarFollow;
    this.tvToolbarTitle = tvToolbarTitle;
    this.tvUserDesc = tvUserDesc;
    this.tvUserEdit = tvUserEdit;
    this.tvUserFollow = tvUserFollow;
    this.tvUserName = tvUserName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams for the root from its
    // layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root, not parent, which bind needs;
    // parent only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.fragment_user_home, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // findViewById searches the whole subtree, so a view may move deeper, for instance inside
      // the toolbar, as long as its id and type stay the same. If a view with this id exists but
      // is not an AppBarLayout, the implicit cast of the generic result throws ClassCastException
      // instead of the missing-view error.
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      // Lookups stop at the first null, so each call reports only one missing id. For example, if
      // both iv_cert and tv_user_name are absent, only iv_cert is named, because it is checked
      // earlier.
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cl_user_header;
      ConstraintLayout clUserHeader = rootView.findViewById(id);
      if (clUserHeader == null) {
        break missingId;
      }

      // The collapsingToolbar field comes from the cltoolbar id; renaming either one in the layout
      // needs this lookup changed too.
      id = R.id.cltoolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // No narrower type is asked for, so this check only fails when no view has the id.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.group_user_number;
      LinearLayout groupUserNumber = rootView.findViewById(id);
      if (groupUserNumber == null) {
        break missingId;
      }

      id = R.id.iv_cert;
      ImageView ivCert = rootView.findViewById(id);
      if (ivCert == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_avatar;
      ImageView ivToolbarAvatar = rootView.findViewById(id);
      if (ivToolbarAvatar == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_back;
      ImageView ivToolbarBack = rootView.findViewById(id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_share;
      ImageView ivToolbarShare = rootView.findViewById(id);
      if (ivToolbarShare == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_tag;
      ImageView ivToolbarTag = rootView.findViewById(id);
      if (ivToolbarTag == null) {
        break missingId;
      }

      id = R.id.iv_top_bar_back;
      ImageView ivTopBarBack = rootView.findViewById(id);
      if (ivTopBarBack == null) {
        break missingId;
      }

      id = R.id.iv_top_bar_share;
      ImageView ivTopBarShare = rootView.findViewById(id);
      if (ivTopBarShare == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      ImageView ivUserAvatar = rootView.findViewById(id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.rl_topbar;
      RelativeLayout rlTopbar = rootView.findViewById(id);
      if (rlTopbar == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_number_fan;
      TextView tvNumberFan = rootView.findViewById(id);
      if (tvNumberFan == null) {
        break missingId;
      }

      id = R.id.tv_number_phrase;
      TextView tvNumberPhrase = rootView.findViewById(id);
      if (tvNumberPhrase == null) {
        break missingId;
      }

      id = R.id.tv_number_read;
      TextView tvNumberRead = rootView.findViewById(id);
      if (tvNumberRead == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_follow;
      TextView tvToolbarFollow = rootView.findViewById(id);
      if (tvToolbarFollow == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_desc;
      TextView tvUserDesc = rootView.findViewById(id);
      if (tvUserDesc == null) {
        break missingId;
      }

      id = R.id.tv_user_edit;
      TextView tvUserEdit = rootView.findViewById(id);
      if (tvUserEdit == null) {
        break missingId;
      }

      id = R.id.tv_user_follow;
      TextView tvUserFollow = rootView.findViewById(id);
      if (tvUserFollow == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all twenty-eight lookups succeed; the root cast throws
      // ClassCastException if the layout root is not a CoordinatorLayout.
      return new FragmentUserHomeBinding((CoordinatorLayout) rootView, appBar, clUserHeader,
          collapsingToolbar, divider, groupUserNumber, ivCert, ivHeader, ivToolbarAvatar,
          ivToolbarBack, ivToolbarShare, ivToolbarTag, ivTopBarBack, ivTopBarShare, ivUserAvatar,
          rlTopbar, space, tabLayout, toolbar, tvNumberFan, tvNumberPhrase, tvNumberRead,
          tvToolbarFollow, tvToolbarTitle, tvUserDesc, tvUserEdit, tvUserFollow, tvUserName,
          viewPager);
    }
    // The local String shares its name with the block label without conflict, since labels and
    // variables live in separate namespaces. getResourceName turns the int into package:type/entry
    // form, so the message shows the id as named in the layout rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so the failure surfaces at whichever bind or inflate call met the
    // incomplete layout, with no catch forced on callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
