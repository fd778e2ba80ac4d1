/*
 * Binds a received text chat message row, giving direct access to its image, content, name and
 * time views. Construction always goes through bind, whether from a fresh inflate or an already
 * inflated row view. The lookups therefore happen once, when the binding is created, and the
 * fields are reused afterwards.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class ItemChatReceiveTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemChatReceive;

  @NonNull
  public final TextView tvItemChatContent;

  @NonNull
  public final TextView tvItemChatName;

  @NonNull
  public final TextView tvItemChatTime;

  /**
   * Private so that an instance can only come from bind, which has already checked every argument
   * for null.
   */
  private ItemChatReceiveTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivItemChatReceive,
      @NonNull TextView tvItemChatContent, @NonNull TextView tvItemChatName, @NonNull TextView tvItemChatTime) {
    this.rootView = rootView;
    this.ivItemChatReceive = ivItemChatReceive;
    this.tvItemChatContent = tvItemChatContent;
    this.tvItemChatName = tvItemChatName;
    this.tvItemChatTime = tvItemChatTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatReceiveTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatReceiveTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false gives the row layout params sized for that
    // parent and leaves attachment to the caller. Passing true adds the row immediately.
    View root = inflater.inflate(R.layout.item_chat_receive_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatReceiveTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_item_chat_receive;
      ImageView ivItemChatReceive = rootView.findViewById(id);
      if (ivItemChatReceive == null) {
        break missingId;
      }

      id = R.id.tv_item_chat_content;
      TextView tvItemChatContent = rootView.findViewById(id);
      if (tvItemChatContent == null) {
        break missingId;
      }

      id = R.id.tv_item_chat_name;
      TextView tvItemChatName = rootView.findViewById(id);
      if (tvItemChatName == null) {
        break missingId;
      }

      // Time is checked last, so a row missing both name and time reports tv_item_chat_name. The
      // message comes from getResourceName, which returns a full package:id/name string.
      id = R.id.tv_item_chat_time;
      TextView tvItemChatTime = rootView.findViewById(id);
      if (tvItemChatTime == null) {
        break missingId;
      }

      return new ItemChatReceiveTextBinding((LinearLayout) rootView, ivItemChatReceive,
          tvItemChatContent, tvItemChatName, tvItemChatTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
