/*
 * Binds item_chat_receive_picture_layout, a LinearLayout-rooted row with two image views and name
 * and time text views, into typed final fields. Both inflate overloads end in bind. bind resolves
 * the four ids in order and throws with the first missing resource name. The private constructor
 * is reached only when all four were found.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class ChatReceivePictureItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final ImageView ivItemChatPicture;

  @androidx.annotation.NonNull
  public final ImageView ivItemChatReceive;

  @androidx.annotation.NonNull
  public final TextView tvItemChatName;

  @androidx.annotation.NonNull
  public final TextView tvItemChatTime;

  private ChatReceivePictureItemBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull ImageView ivItemChatPicture,
      @androidx.annotation.NonNull ImageView ivItemChatReceive,
      @androidx.annotation.NonNull TextView tvItemChatName, @androidx.annotation.NonNull TextView tvItemChatTime) {
    this.root = root;
    this.ivItemChatPicture = ivItemChatPicture;
    this.ivItemChatReceive = ivItemChatReceive;
    this.tvItemChatName = tvItemChatName;
    this.tvItemChatTime = tvItemChatTime;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static ChatReceivePictureItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container LayoutParams until something adds it to a
    // view group.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ChatReceivePictureItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the row itself instead of the parent. Attaching
    // happens by hand, and a true attachToParent with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.item_chat_receive_picture_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ChatReceivePictureItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // The first missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.iv_item_chat_picture;
      // findViewById searches the root and all its descendants, and the result is cast to the
      // declared type. An id that sits on a different widget class therefore throws
      // ClassCastException here.
      ImageView ivItemChatPicture = rootView.findViewById(id);
      if (ivItemChatPicture == null) {
        break missingId;
      }

      id = R.id.iv_item_chat_receive;
      ImageView ivItemChatReceive = rootView.findViewById(id);
      if (ivItemChatReceive == null) {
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

      // The root cast comes last, so a root that is not a LinearLayout fails with
      // ClassCastException, not the missing-view message.
      return new ChatReceivePictureItemBinding((LinearLayout) rootView, ivItemChatPicture,
          ivItemChatReceive, tvItemChatName, tvItemChatTime);
    }
    // The message carries the full resource name of the id left in id when the block was exited.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
