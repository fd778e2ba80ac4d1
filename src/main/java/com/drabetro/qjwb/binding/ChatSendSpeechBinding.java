/*
 * Holds the views of item_chat_send_speech_layout as typed fields, so callers skip repeated
 * lookups. Both inflate overloads end in bind, which looks up seven required ids under the root.
 * It either builds the object with every field set or throws with the first missing id's name.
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
import androidx.viewbinding.ViewBinding;
import com.drabetro.qjwb.R;

public final class ChatSendSpeechBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvSpeechDuration;

  @NonNull
  public final ImageView ivSpeechAnim;

  @NonNull
  public final ProgressBar sendingProgress;

  @NonNull
  public final ImageView ivItemChatRetry;

  private ChatSendSpeechBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTime, @NonNull ImageView ivAvatar, @NonNull TextView tvUsername, @NonNull TextView tvSpeechDuration, @NonNull ImageView ivSpeechAnim, @NonNull ProgressBar sendingProgress, @NonNull ImageView ivItemChatRetry) {
    this.rootView = rootView;
    this.tvTime = tvTime;
    this.ivAvatar = ivAvatar;
    this.tvUsername = tvUsername;
    this.tvSpeechDuration = tvSpeechDuration;
    this.ivSpeechAnim = ivSpeechAnim;
    this.sendingProgress = sendingProgress;
    this.ivItemChatRetry = ivItemChatRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSendSpeechBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatSendSpeechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root, which bind needs, while
    // parent still supplies layout params. Attaching happens after, through addView, which throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_chat_send_speech_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatSendSpeechBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves the block here with id still set to the id that returned null; the
    // only way out without a break is the return inside the block.
    missingId: {
      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_speech_duration;
      TextView tvSpeechDuration = rootView.findViewById(id);
      if (tvSpeechDuration == null) {
        break missingId;
      }

      id = R.id.iv_speech_anim;
      ImageView ivSpeechAnim = rootView.findViewById(id);
      if (ivSpeechAnim == null) {
        break missingId;
      }

      id = R.id.sending_progress;
      ProgressBar sendingProgress = rootView.findViewById(id);
      if (sendingProgress == null) {
        break missingId;
      }

      id = R.id.iv_item_chat_retry;
      ImageView ivItemChatRetry = rootView.findViewById(id);
      if (ivItemChatRetry == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a root of another type throws
      // ClassCastException. Arguments follow the constructor's parameter order, and several share
      // a type, so a swap would still compile.
      return new ChatSendSpeechBinding((LinearLayout) rootView, tvTime, ivAvatar, tvUsername, tvSpeechDuration, ivSpeechAnim, sendingProgress, ivItemChatRetry);
    }
    // getResourceName turns the numeric id into its full resource name for the message; an id not
    // in the resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
