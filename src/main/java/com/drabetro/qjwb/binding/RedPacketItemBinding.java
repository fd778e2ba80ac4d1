/*
 * Gives typed access to the five id-bearing views of the item_red_packet layout under a
 * RelativeLayout root. The inflate overloads create the layout, optionally attach it to a parent
 * and delegate to bind. bind resolves packet_btn_status, packet_content, packet_icon,
 * packet_img_status and packet_title in that order. It then builds the binding through the private
 * constructor, or throws on the first absent id. A binding keeps these references unchanged for
 * its lifetime.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.drabetro.qjwb.R;

public final class RedPacketItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnStatusText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView titleText;

  private RedPacketItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnStatusText,
      @NonNull TextView contentText, @NonNull ImageView iconImage, @NonNull ImageView statusImage,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.btnStatusText = btnStatusText;
    this.contentText = contentText;
    this.iconImage = iconImage;
    this.statusImage = statusImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedPacketItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedPacketItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false means a given parent only contributes layout params, and the
    // addView below attaches when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedPacketItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null result breaks to the throw after the block, skipping the rest. If packet_icon is
    // missing, the two text views were found and id is R.id.packet_icon when the message is built.
    missingId: {
      id = R.id.packet_btn_status;
      TextView btnStatusText = rootView.findViewById(id);
      if (btnStatusText == null) {
        break missingId;
      }

      id = R.id.packet_content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.packet_icon;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.packet_img_status;
      ImageView statusImage = rootView.findViewById(id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.packet_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a RelativeLayout.
      return new RedPacketItemBinding((RelativeLayout) rootView, btnStatusText, contentText,
          iconImage, statusImage, titleText);
    }
    // This is reached only through a break, so the resource name is that of the first view not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
