/*
 * Binds the item_chat_receive_speech_layout layout, rooted in a LinearLayout, to an object with
 * six typed child references. Both inflate methods inflate that layout and pass its root to bind.
 * bind looks up each child by id in a fixed order and throws, naming the first missing one, rather
 * than returning a partial binding.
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

public final class ItemChatReceiveSpeechBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final ImageView animSpeech;

  @androidx.annotation.NonNull
  public final ImageView ivItemChatReceive;

  @androidx.annotation.NonNull
  public final TextView tvItemChatName;

  @androidx.annotation.NonNull
  public final TextView tvItemChatTime;

  @androidx.annotation.NonNull
  public final TextView tvSpeechDuration;

  /**
   * Plain View, so whatever class the layout uses under view_unread is accepted.
   */
  @androidx.annotation.NonNull
  public final View viewUnread;

  /**
   * Private, and only bind calls it, so no field of an instance is null.
   */
  private ItemChatReceiveSpeechBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull ImageView animSpeech, @androidx.annotation.NonNull ImageView ivItemChatReceive,
      @androidx.annotation.NonNull TextView tvItemChatName, @androidx.annotation.NonNull TextView tvItemChatTime,
      @androidx.annotation.NonNull TextView tvSpeechDuration, @androidx.annotation.NonNull View viewUnread) {
    this.root = root;
    this.animSpeech = animSpeech;
    this.ivItemChatReceive = ivItemChatReceive;
    this.tvItemChatName = tvItemChatName;
    this.tvItemChatTime = tvItemChatTime;
    this.tvSpeechDuration = tvSpeechDuration;
    this.viewUnread = viewUnread;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static ItemChatReceiveSpeechBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // No parent: the root's layout attributes yield no layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemChatReceiveSpeechBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout root, not the parent, comes back for bind. A true
    // attachToParent requires a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.item_chat_receive_speech_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemChatReceiveSpeechBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If several ids are absent, the earliest in this sequence is reported: with both
      // anim_speech and view_unread missing, the message names anim_speech.
      id = R.id.anim_speech;
      ImageView animSpeech = rootView.findViewById(id);
      if (animSpeech == null) {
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

      id = R.id.tv_speech_duration;
      TextView tvSpeechDuration = rootView.findViewById(id);
      if (tvSpeechDuration == null) {
        break missingId;
      }

      id = R.id.view_unread;
      View viewUnread = rootView.findViewById(id);
      if (viewUnread == null) {
        break missingId;
      }

      // The cast is checked last, after all six lookups; a non-LinearLayout root throws
      // ClassCastException here instead of the missing-view exception.
      return new ItemChatReceiveSpeechBinding((LinearLayout) rootView, animSpeech,
          ivItemChatReceive, tvItemChatName, tvItemChatTime, tvSpeechDuration, viewUnread);
    }
    // getResourceName turns the id left by the failed step into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
