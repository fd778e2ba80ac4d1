/*
 * Holds direct references to the views of the activity_audio_home layout so callers can reach its
 * image views, seek bar, scroll view and text views without their own lookups. Either inflate
 * overload builds the layout and hands the new root to bind, which looks each required view up by
 * id in a fixed order and passes them all to the private constructor. bind can also be called on a
 * root that was inflated elsewhere. Once built, the binding holds no other state and its fields
 * never change, so one instance can be kept for as long as the root view lives.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drabetro.qjwb.R;

/**
 * 音频主界面
 */
public final class ActivityAudioHomeBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout so getRoot can return the concrete layout type;
   * bind casts the supplied root to this type.
   */
  @androidx.annotation.NonNull
  private final ConstraintLayout root;

  @androidx.annotation.NonNull
  public final ImageView ivImage;

  @androidx.annotation.NonNull
  public final ImageView ivNext;

  @androidx.annotation.NonNull
  public final ImageView ivPlay;

  @androidx.annotation.NonNull
  public final ImageView ivPrev;

  @androidx.annotation.NonNull
  public final SeekBar progress;

  @androidx.annotation.NonNull
  public final ScrollView scrollView;

  @androidx.annotation.NonNull
  public final TextView tvCurrent;

  @androidx.annotation.NonNull
  public final TextView tvDuration;

  @androidx.annotation.NonNull
  public final TextView tvForward;

  @androidx.annotation.NonNull
  public final TextView tvLinkOriginal;

  @androidx.annotation.NonNull
  public final TextView tvNewsTime;

  @androidx.annotation.NonNull
  public final TextView tvPlayerList;

  @androidx.annotation.NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityAudioHomeBinding(@androidx.annotation.NonNull ConstraintLayout root,
      @androidx.annotation.NonNull ImageView ivImage, @androidx.annotation.NonNull ImageView ivNext,
      @androidx.annotation.NonNull ImageView ivPlay, @androidx.annotation.NonNull ImageView ivPrev,
      @androidx.annotation.NonNull SeekBar progress, @androidx.annotation.NonNull ScrollView scrollView,
      @androidx.annotation.NonNull TextView tvCurrent, @androidx.annotation.NonNull TextView tvDuration,
      @androidx.annotation.NonNull TextView tvForward, @androidx.annotation.NonNull TextView tvLinkOriginal,
      @androidx.annotation.NonNull TextView tvNewsTime, @androidx.annotation.NonNull TextView tvPlayerList,
      @androidx.annotation.NonNull TextView tvTitle) {
    this.root = root;
    this.ivImage = ivImage;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.ivPrev = ivPrev;
    this.progress = progress;
    this.scrollView = scrollView;
    this.tvCurrent = tvCurrent;
    this.tvDuration = tvDuration;
    this.tvForward = tvForward;
    this.tvLinkOriginal = tvLinkOriginal;
    this.tvNewsTime = tvNewsTime;
    this.tvPlayerList = tvPlayerList;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same root view that bind received, narrowed to ConstraintLayout as a covariant
   * override of ViewBinding.getRoot.
   */
  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root is left unattached and its layout_ attributes get no
   * container to build layout params from.
   */
  @androidx.annotation.NonNull
  public static ActivityAudioHomeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityAudioHomeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from the
    // parent's type while still returning the root itself rather than the parent; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_audio_home, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the freshly inflated root applies the same lookups and missing-view check as for a
    // root supplied by a caller.
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants, so each id may sit at any depth;
   * rootView itself must be a ConstraintLayout, or the cast before the return throws
   * ClassCastException.
   */
  @androidx.annotation.NonNull
  public static ActivityAudioHomeBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path below and skips the
    // constructor; reaching the return means all thirteen views were found.
    missingId: {
      id = R.id.iv_image;
      // The generic result of findViewById is cast on assignment, so a view of another class with
      // this id throws ClassCastException here rather than being reported as missing.
      ImageView ivImage = rootView.findViewById(R.id.iv_image);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = rootView.findViewById(R.id.iv_next);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(R.id.iv_play);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_prev;
      ImageView ivPrev = rootView.findViewById(R.id.iv_prev);
      if (ivPrev == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progress = rootView.findViewById(R.id.progress);
      if (progress == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(R.id.scroll_view);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = rootView.findViewById(R.id.tv_current);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(R.id.tv_duration);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_forward;
      TextView tvForward = rootView.findViewById(R.id.tv_forward);
      if (tvForward == null) {
        break missingId;
      }

      id = R.id.tv_link_original;
      TextView tvLinkOriginal = rootView.findViewById(R.id.tv_link_original);
      if (tvLinkOriginal == null) {
        break missingId;
      }

      id = R.id.tv_news_time;
      TextView tvNewsTime = rootView.findViewById(R.id.tv_news_time);
      if (tvNewsTime == null) {
        break missingId;
      }

      id = R.id.tv_player_list;
      TextView tvPlayerList = rootView.findViewById(R.id.tv_player_list);
      if (tvPlayerList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Every argument is known to be non-null at this point; only the root cast can still fail.
      return new ActivityAudioHomeBinding((ConstraintLayout) rootView, ivImage, ivNext, ivPlay,
          ivPrev, progress, scrollView, tvCurrent, tvDuration, tvForward, tvLinkOriginal,
          tvNewsTime, tvPlayerList, tvTitle);
    }
    // Only the first missing id in check order is reported. getResourceName gives the
    // package:type/entry form, e.g. com.drabetro.qjwb:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing inside bind catches this, so it propagates to whoever called bind or either inflate
    // overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
