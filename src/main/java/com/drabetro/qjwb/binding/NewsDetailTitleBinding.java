/*
 * Binds layout_news_detail_title_activity, a LinearLayout root with a frame, two images and five
 * text views. inflate hands the root to bind, which checks eight ids from fl_active_focus to
 * tv_active_title in order. The first absent id ends the lookups and is reported in a
 * NullPointerException. Otherwise the eight views go to the private constructor in the same order
 * as the fields.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drabetro.qjwb.R;

import androidx.viewbinding.ViewBinding;

public final class NewsDetailTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Resolved from R.id.fl_active_focus; it is the only FrameLayout in this binding.
   */
  @NonNull
  public final FrameLayout activeFocus;

  @NonNull
  public final ImageView focusImage;

  /**
   * Resolved from R.id.iv_active_focus_blur, while focusImage comes from R.id.iv_active_focus.
   */
  @NonNull
  public final ImageView focusBlurImage;

  /**
   * The five text fields map to the tv_active_ ids without that prefix, for example address to
   * tv_active_address and dateDetail to tv_active_date_detail.
   */
  @NonNull
  public final TextView address;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dateDetail;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  private NewsDetailTitleBinding(@NonNull LinearLayout root, @NonNull FrameLayout activeFocus,
      @NonNull ImageView focusImage, @NonNull ImageView focusBlurImage, @NonNull TextView address,
      @NonNull TextView date, @NonNull TextView dateDetail, @NonNull TextView price, @NonNull TextView title) {
    this.root = root;
    this.activeFocus = activeFocus;
    this.focusImage = focusImage;
    this.focusBlurImage = focusBlurImage;
    this.address = address;
    this.date = date;
    this.dateDetail = dateDetail;
    this.price = price;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static NewsDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent while not attaching lets it provide layout parameters; attachToParent
    // true with a null parent would fail at addView below.
    View root = inflater.inflate(R.layout.layout_news_detail_title_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDetailTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fl_active_focus;
      FrameLayout activeFocus = rootView.findViewById(id);
      if (activeFocus == null) {
        break missingId;
      }

      id = R.id.iv_active_focus;
      ImageView focusImage = rootView.findViewById(id);
      if (focusImage == null) {
        break missingId;
      }

      id = R.id.iv_active_focus_blur;
      ImageView focusBlurImage = rootView.findViewById(id);
      if (focusBlurImage == null) {
        break missingId;
      }

      id = R.id.tv_active_address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      // Example: with the four views above present but tv_active_date absent, the block breaks
      // here and the message names tv_active_date. dateDetail, price and title are never looked
      // up.
      id = R.id.tv_active_date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.tv_active_date_detail;
      TextView dateDetail = rootView.findViewById(id);
      if (dateDetail == null) {
        break missingId;
      }

      id = R.id.tv_active_price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tv_active_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new NewsDetailTitleBinding((LinearLayout) rootView, activeFocus, focusImage,
          focusBlurImage, address, date, dateDetail, price, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
