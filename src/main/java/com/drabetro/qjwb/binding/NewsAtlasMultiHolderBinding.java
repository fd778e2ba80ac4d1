/*
 * Binds the views of news_atlas_multi_holder_layout, including a RecyclerView and a
 * NewsBottomInfoLayout, to typed fields on one object. Both inflate overloads end in bind, which
 * checks the six ids in a fixed order and builds the binding only when all of them resolve. A root
 * inflated elsewhere can also be passed to bind directly. The fields are final, so callers can
 * keep one binding and reuse its references instead of repeating lookups.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.qjwb.R;
import com.h24.news.widget.NewsBottomInfoLayout;

public final class NewsAtlasMultiHolderBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Typed as RelativeLayout; bind casts the supplied root to this.
   */
  @androidx.annotation.NonNull
  private final RelativeLayout root;

  @androidx.annotation.NonNull
  public final FrameLayout frameRv;

  @androidx.annotation.NonNull
  public final LinearLayout llNum;

  @androidx.annotation.NonNull
  public final RecyclerView recycler;

  @androidx.annotation.NonNull
  public final TextView tvImgNum;

  /**
   * Declared as NewsBottomInfoLayout, so the view with id tv_info must be of that class.
   */
  @androidx.annotation.NonNull
  public final NewsBottomInfoLayout tvInfo;

  @androidx.annotation.NonNull
  public final TextView tvTitle;

  /**
   * Arguments arrive in the same order in which bind looks them up.
   */
  private NewsAtlasMultiHolderBinding(@androidx.annotation.NonNull RelativeLayout root,
      @androidx.annotation.NonNull FrameLayout frameRv, @androidx.annotation.NonNull LinearLayout llNum,
      @androidx.annotation.NonNull RecyclerView recycler, @androidx.annotation.NonNull TextView tvImgNum,
      @androidx.annotation.NonNull NewsBottomInfoLayout tvInfo, @androidx.annotation.NonNull TextView tvTitle) {
    this.root = root;
    this.frameRv = frameRv;
    this.llNum = llNum;
    this.recycler = recycler;
    this.tvImgNum = tvImgNum;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static NewsAtlasMultiHolderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static NewsAtlasMultiHolderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params, because attachToParent is
    // passed to the inflater as false.
    View root = inflater.inflate(R.layout.news_atlas_multi_holder_layout, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static NewsAtlasMultiHolderBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Order is frame_rv, ll_num, recycler, tv_img_num, tv_info, tv_title; if both recycler and
    // tv_title are absent, only recycler is reported.
    missingId: {
      id = R.id.frame_rv;
      FrameLayout frameRv = rootView.findViewById(R.id.frame_rv);
      if (frameRv == null) {
        break missingId;
      }

      id = R.id.ll_num;
      LinearLayout llNum = rootView.findViewById(R.id.ll_num);
      if (llNum == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(R.id.recycler);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_img_num;
      TextView tvImgNum = rootView.findViewById(R.id.tv_img_num);
      if (tvImgNum == null) {
        break missingId;
      }

      id = R.id.tv_info;
      // The assignment casts to NewsBottomInfoLayout, so a different view class under tv_info
      // throws ClassCastException instead of the missing-view error.
      NewsBottomInfoLayout tvInfo = rootView.findViewById(R.id.tv_info);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root must still be a RelativeLayout for
      // the cast.
      return new NewsAtlasMultiHolderBinding((RelativeLayout) rootView, frameRv, llNum, recycler,
          tvImgNum, tvInfo, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The numeric id is turned back into its resource name before throwing, so the text ends with
    // something like id/tv_info.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
