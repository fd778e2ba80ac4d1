/*
 * Wraps the sent-text chat item layout, keeping final references to its seven required child views
 * so the code filling the item can set them directly. Both inflate overloads lead to bind, which
 * resolves the views in a fixed order under the root and builds the object only when every one is
 * present. A missing view stops the search at that point and raises a NullPointerException naming
 * its resource, so only the first gap is reported even if several are absent.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.drabetro.qjwb.R;
import androidx.viewbinding.ViewBinding;

public final class ChatSendTextItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView avatar;

  @androidx.annotation.NonNull
  public final ImageView retry;

  @androidx.annotation.NonNull
  public final ProgressBar sending;

  @androidx.annotation.NonNull
  public final ImageView sensitive;

  @androidx.annotation.NonNull
  public final TextView contentText;

  @androidx.annotation.NonNull
  public final TextView nameText;

  @androidx.annotation.NonNull
  public final TextView timeText;

  private ChatSendTextItemBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull ImageView avatar, @androidx.annotation.NonNull ImageView retry,
      @androidx.annotation.NonNull ProgressBar sending, @androidx.annotation.NonNull ImageView sensitive,
      @androidx.annotation.NonNull TextView contentText, @androidx.annotation.NonNull TextView nameText,
      @androidx.annotation.NonNull TextView timeText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.retry = retry;
    this.sending = sending;
    this.sensitive = sensitive;
    this.contentText = contentText;
    this.nameText = nameText;
    this.timeText = timeText;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ChatSendTextItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach fixed to false so the parent only provides layout parameters, then adds
   * the view itself when asked; attachToParent true with a null parent fails with a
   * NullPointerException at addView.
   */
  @androidx.annotation.NonNull
  public static ChatSendTextItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_send_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ChatSendTextItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // On the first missing view, leave the block and report its resource name.
    int id;
    // id is declared outside the labeled block so its last assignment survives the break and
    // reaches getResourceName.
    missingId: {
      // findViewById is generic, so its result is cast to the declared type at this assignment; a
      // view with this id but of another class throws ClassCastException instead of yielding null.
      id = R.id.iv_item_chat_avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      // Lookups run in this fixed order: if both retry and sending were absent, the break here
      // leaves id at iv_item_chat_retry and sending is never checked.
      id = R.id.iv_item_chat_retry;
      ImageView retry = rootView.findViewById(id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.iv_item_chat_sending;
      ProgressBar sending = rootView.findViewById(id);
      if (sending == null) {
        break missingId;
      }

      id = R.id.iv_item_chat_sensitive;
      ImageView sensitive = rootView.findViewById(id);
      if (sensitive == null) {
        break missingId;
      }

      id = R.id.tv_item_chat_content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_item_chat_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_item_chat_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded; the root cast throws ClassCastException if
      // the layout's top view is not a LinearLayout.
      return new ChatSendTextItemBinding((LinearLayout) rootView, avatar, retry, sending, sensitive,
          contentText, nameText, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
