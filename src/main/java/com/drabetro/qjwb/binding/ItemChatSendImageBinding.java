/*
 * Binds a chat-list item layout, rooted at a LinearLayout, to its avatar, picture, retry icon,
 * sending progress bar, name and time views. The inflate overloads create the item view,
 * optionally add it to a parent, then call bind. bind resolves the six children in order and fails
 * with a NullPointerException naming the first missing id. It stores the results in final fields
 * through the private constructor.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drabetro.qjwb.R;

import androidx.viewbinding.ViewBinding;

public final class ItemChatSendImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemChatAvatar;

  @NonNull
  public final ImageView ivItemChatPicture;

  @NonNull
  public final ImageView ivItemChatRetry;

  /**
   * Filled from the id iv_item_chat_sending, not from an id matching the field name. Changing that
   * id in the layout affects this field.
   */
  @NonNull
  public final ProgressBar progressSending;

  @NonNull
  public final TextView tvItemChatName;

  @NonNull
  public final TextView tvItemChatTime;

  private ItemChatSendImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivItemChatAvatar,
      @NonNull ImageView ivItemChatPicture, @NonNull ImageView ivItemChatRetry,
      @NonNull ProgressBar progressSending, @NonNull TextView tvItemChatName,
      @NonNull TextView tvItemChatTime) {
    this.rootView = rootView;
    this.ivItemChatAvatar = ivItemChatAvatar;
    this.ivItemChatPicture = ivItemChatPicture;
    this.ivItemChatRetry = ivItemChatRetry;
    this.progressSending = progressSending;
    this.tvItemChatName = tvItemChatName;
    this.tvItemChatTime = tvItemChatTime;
  }

  /**
   * Runs the six lookups from iv_item_chat_avatar to tv_item_chat_time. Only the first absent id
   * is reported, even if later ones are also missing.
   */
  @NonNull
  public static ItemChatSendImageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.iv_item_chat_avatar;
      ImageView ivItemChatAvatar = rootView.findViewById(id);
      if (ivItemChatAvatar == null) {
        break missingId;
      }

      id = R.id.iv_item_chat_picture;
      ImageView ivItemChatPicture = rootView.findViewById(id);
      if (ivItemChatPicture == null) {
        break missingId;
      }

      id = R.id.iv_item_chat_retry;
      ImageView ivItemChatRetry = rootView.findViewById(id);
      if (ivItemChatRetry == null) {
        break missingId;
      }

      // The view with this id must be a ProgressBar. Any other class throws ClassCastException
      // here rather than the missing-view exception.
      id = R.id.iv_item_chat_sending;
      ProgressBar progressSending = rootView.findViewById(id);
      if (progressSending == null) {
        break missingId;
      }

      id = R.id.tv_item_chat_name;
      TextView tvItemChatName = rootView.findViewById(id);
      if (tvItemChatName == null) {
        break missingId;
      }

      id = R.id.tv_item_chat_time;
      TextView tvItemChatTime = rootView.findViewById(id);
      if (tvItemChatTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six children exist.
      return new ItemChatSendImageBinding((LinearLayout) rootView, ivItemChatAvatar,
          ivItemChatPicture, ivItemChatRetry, progressSending, tvItemChatName, tvItemChatTime);
    }
    // For example, a layout without iv_item_chat_retry leaves id at R.id.iv_item_chat_retry after
    // two successful lookups. Its resource name is then appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemChatSendImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatSendImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams without attaching the view. When attachToParent is true,
    // the root is added before bind runs, and parent must not be null.
    View root = inflater.inflate(R.layout.item_chat_send_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
