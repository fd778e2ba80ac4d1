/*
 * Binds the personal page layout, whose root is a RefreshLayout. It exposes an app bar, follow,
 * back and share controls, an avatar, a data row, a content list and five text views. bind
 * searches the tree for twelve children by id in a fixed order and takes the refresh layout from
 * the root itself. It throws with the resource name of the first id not found. Both inflate
 * methods inflate the layout, optionally attach it to a parent, and call bind.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;
import com.google.android.material.appbar.AppBarLayout;
import com.welveria.refresh.RefreshLayout;

/**
 * A view binding for layout file {@code activity_personal.xml}.
 */
public final class PersonalBinding implements ViewBinding {
  /**
   * This is the same object as refreshLayout; bind passes the cast root for both.
   */
  @NonNull
  private final RefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Declared as a TextView, though its id is btn_follow.
   */
  @NonNull
  public final TextView btnFollow;

  /**
   * Found under id ibtn_back. btnShare is likewise found under ibtn_share.
   */
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnShare;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llData;

  /**
   * Not looked up by id; bind takes it from the root view passed in.
   */
  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvBio;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumArticle;

  @NonNull
  public final TextView tvNumAttention;

  @NonNull
  public final TextView tvNumRead;

  /**
   * Private, so every instance comes from bind, after all twelve lookups and the root cast have
   * succeeded.
   */
  private PersonalBinding(
      @NonNull RefreshLayout rootView,
      @NonNull AppBarLayout appBar,
      @NonNull TextView btnFollow,
      @NonNull ImageButton btnBack,
      @NonNull ImageButton btnShare,
      @NonNull ImageView ivAvatar,
      @NonNull LinearLayout llData,
      @NonNull RefreshLayout refreshLayout,
      @NonNull RecyclerView rvContent,
      @NonNull TextView tvBio,
      @NonNull TextView tvName,
      @NonNull TextView tvNumArticle,
      @NonNull TextView tvNumAttention,
      @NonNull TextView tvNumRead) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnFollow = btnFollow;
    this.btnBack = btnBack;
    this.btnShare = btnShare;
    this.ivAvatar = ivAvatar;
    this.llData = llData;
    this.refreshLayout = refreshLayout;
    this.rvContent = rvContent;
    this.tvBio = tvBio;
    this.tvName = tvName;
    this.tvNumArticle = tvNumArticle;
    this.tvNumAttention = tvNumAttention;
    this.tvNumRead = tvNumRead;
  }

  @NonNull
  @Override
  public RefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
// Each failed lookup breaks out of this labeled block, skipping the constructor. id then names the
// view that was not found. For example, if rv_content is absent, id is R.id.rv_content and the
// message reports it.
missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_follow;
      TextView btnFollow = rootView.findViewById(id);
      if (btnFollow == null) {
        break missingId;
      }

      // The id and the field name differ by the leading i, so a rename in the layout must follow
      // the id, not the field.
      id = R.id.ibtn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.ibtn_share;
      ImageButton btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout llData = rootView.findViewById(id);
      if (llData == null) {
        break missingId;
      }

      // The root is cast, not searched. A root of another type throws ClassCastException here,
      // after the six earlier lookups have passed and before the later ones run.
      RefreshLayout refreshLayout = (RefreshLayout) rootView;

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_bio;
      TextView tvBio = rootView.findViewById(id);
      if (tvBio == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num_article;
      TextView tvNumArticle = rootView.findViewById(id);
      if (tvNumArticle == null) {
        break missingId;
      }

      id = R.id.tv_num_attention;
      TextView tvNumAttention = rootView.findViewById(id);
      if (tvNumAttention == null) {
        break missingId;
      }

      id = R.id.tv_num_read;
      TextView tvNumRead = rootView.findViewById(id);
      if (tvNumRead == null) {
        break missingId;
      }

      // refreshLayout is passed twice, once as the root and once as the public field, so both
      // refer to the one view.
      return new PersonalBinding(refreshLayout, appBar, btnFollow, btnBack, btnShare, ivAvatar,
          llData, refreshLayout, rvContent, tvBio, tvName, tvNumArticle, tvNumAttention, tvNumRead);
    }
    // Reached only through a break. The message carries the package:type/entry name of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params. attachToParent set to true requires a
    // non-null parent for addView below.
    View root = inflater.inflate(R.layout.activity_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
