/*
 * Exposes the thirteen named children of hottest_article_holder_layout, under a RelativeLayout
 * root, as final typed fields. Callers get an instance either through one of the two inflate
 * methods or by calling bind on a root that is already inflated; both paths end in bind. bind
 * checks each ID in order, from frame_iv to tv_title, and stops at the first one absent, so it
 * never returns a partly filled binding. The field types must match the view types in the layout,
 * because each lookup result is assigned straight to its declared type.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class HottestArticleHolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameIv;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final TextView tvColumn;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvImgNum;

  /**
   * This field holds a LinearLayout, not a TextView, so only LinearLayout members are reachable
   * through it without a cast.
   */
  @NonNull
  public final LinearLayout tvInfo;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so bind is the only way in, and bind passes only views it has
   * found.
   */
  private HottestArticleHolderBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout frameIv,
      @NonNull ImageView iv, @NonNull ImageView ivVideo, @NonNull LinearLayout llNum, @NonNull TextView tvColumn,
      @NonNull TextView tvDuration, @NonNull TextView tvImgNum, @NonNull LinearLayout tvInfo,
      @NonNull TextView tvLabel, @NonNull TextView tvRead, @NonNull TextView tvTag, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.frameIv = frameIv;
    this.iv = iv;
    this.ivVideo = ivVideo;
    this.llNum = llNum;
    this.tvColumn = tvColumn;
    this.tvDuration = tvDuration;
    this.tvImgNum = tvImgNum;
    this.tvInfo = tvInfo;
    this.tvLabel = tvLabel;
    this.tvRead = tvRead;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HottestArticleHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HottestArticleHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, with parent used only for layout params. When
    // attachToParent is true it is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.hottest_article_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HottestArticleHolderBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each of the thirteen lookups. If, say, tv_read is missing, the nine
    // lookups before it succeed and id equals R.id.tv_read at the break, so the message reports
    // that name. tv_tag, tv_time and tv_title are then never searched.
    missingId: {
      id = R.id.frame_iv;
      FrameLayout frameIv = rootView.findViewById(id);
      if (frameIv == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.ll_num;
      LinearLayout llNum = rootView.findViewById(id);
      if (llNum == null) {
        break missingId;
      }

      id = R.id.tv_column;
      TextView tvColumn = rootView.findViewById(id);
      if (tvColumn == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_img_num;
      TextView tvImgNum = rootView.findViewById(id);
      if (tvImgNum == null) {
        break missingId;
      }

      id = R.id.tv_info;
      // findViewById's generic result is cast on assignment, so a tv_info view that is not a
      // LinearLayout throws ClassCastException rather than reaching the null check.
      LinearLayout tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = rootView.findViewById(id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The arguments follow the constructor's order. Since many of them are TextView, swapping
      // two would still compile but wire the wrong views to the fields.
      return new HottestArticleHolderBinding((RelativeLayout) rootView, frameIv, iv, ivVideo, llNum,
          tvColumn, tvDuration, tvImgNum, tvInfo, tvLabel, tvRead, tvTag, tvTime, tvTitle);
    }
    // getResourceName turns the int ID into its full resource name for the message. It runs only
    // on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
