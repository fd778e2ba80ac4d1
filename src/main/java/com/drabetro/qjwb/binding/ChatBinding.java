/*
 * Inflates the activity_microsoft layout and exposes its root RelativeLayout and thirteen required
 * child views as final fields. Both inflate overloads end in bind. bind looks up each child by ID
 * in a fixed order, stops at the first one that is absent and reports that ID in a
 * NullPointerException. A binding is built only after every lookup succeeds, so callers can use
 * any field without null checks.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.ui.widget.IceRecyclerView;
import com.drabetro.qjwb.ui.widget.RecorderButton;

public final class ChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView adPlaceholder;

  @NonNull
  public final ImageView btnIceBack;

  @NonNull
  public final ImageView btnKeyboard;

  @NonNull
  public final ImageView btnPlus;

  @NonNull
  public final RecorderButton btnRecorder;

  @NonNull
  public final ImageView btnSend;

  @NonNull
  public final ImageView btnVoice;

  @NonNull
  public final LinearLayout containerChatBottom;

  @NonNull
  public final ImageView funcGallery;

  @NonNull
  public final ImageView funcShot;

  @NonNull
  public final EditText inputChat;

  @NonNull
  public final LinearLayout panelFunction;

  @NonNull
  public final IceRecyclerView recyclerChat;

  /**
   * Not a child view: bind assigns it the same object it passes as rootView, so this field and
   * getRoot() return one view.
   */
  @NonNull
  public final RelativeLayout rootView_;

  /**
   * Private, so bind, which has already checked every view, is the only way to build an instance.
   */
  private ChatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView adPlaceholder,
      @NonNull ImageView btnIceBack, @NonNull ImageView btnKeyboard, @NonNull ImageView btnPlus,
      @NonNull RecorderButton btnRecorder, @NonNull ImageView btnSend, @NonNull ImageView btnVoice,
      @NonNull LinearLayout containerChatBottom, @NonNull ImageView funcGallery, @NonNull ImageView funcShot,
      @NonNull EditText inputChat, @NonNull LinearLayout panelFunction,
      @NonNull IceRecyclerView recyclerChat, @NonNull RelativeLayout rootView_) {
    this.rootView = rootView;
    this.adPlaceholder = adPlaceholder;
    this.btnIceBack = btnIceBack;
    this.btnKeyboard = btnKeyboard;
    this.btnPlus = btnPlus;
    this.btnRecorder = btnRecorder;
    this.btnSend = btnSend;
    this.btnVoice = btnVoice;
    this.containerChatBottom = containerChatBottom;
    this.funcGallery = funcGallery;
    this.funcShot = funcShot;
    this.inputChat = inputChat;
    this.panelFunction = panelFunction;
    this.recyclerChat = recyclerChat;
    this.rootView_ = rootView_;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching is a separate addView, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_microsoft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatBinding bind(@NonNull View rootView) {
    // Set before each lookup. When a lookup fails, the labeled block is left with id still holding
    // that ID, and the code after the block reports it.
    int id;
    // Each break exits this block early and skips the return. For example, if btn_send is absent,
    // the six earlier lookups have succeeded, id is R.id.btn_send, and the exception names that
    // resource.
    missingId: {
      id = R.id.ad_placeholder;
      ImageView adPlaceholder = rootView.findViewById(id);
      if (adPlaceholder == null) {
        break missingId;
      }

      id = R.id.btn_ice_back;
      ImageView btnIceBack = rootView.findViewById(id);
      if (btnIceBack == null) {
        break missingId;
      }

      id = R.id.btn_keyboard;
      ImageView btnKeyboard = rootView.findViewById(id);
      if (btnKeyboard == null) {
        break missingId;
      }

      id = R.id.btn_plus;
      ImageView btnPlus = rootView.findViewById(id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.btn_recorder;
      // findViewById is generic. A view of another class under this ID fails with
      // ClassCastException on assignment, not with the missing-view error.
      RecorderButton btnRecorder = rootView.findViewById(id);
      if (btnRecorder == null) {
        break missingId;
      }

      id = R.id.btn_send;
      ImageView btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_voice;
      ImageView btnVoice = rootView.findViewById(id);
      if (btnVoice == null) {
        break missingId;
      }

      id = R.id.container_chat_bottom;
      LinearLayout containerChatBottom = rootView.findViewById(id);
      if (containerChatBottom == null) {
        break missingId;
      }

      id = R.id.func_gallery;
      ImageView funcGallery = rootView.findViewById(id);
      if (funcGallery == null) {
        break missingId;
      }

      id = R.id.func_shot;
      ImageView funcShot = rootView.findViewById(id);
      if (funcShot == null) {
        break missingId;
      }

      id = R.id.input_chat;
      EditText inputChat = rootView.findViewById(id);
      if (inputChat == null) {
        break missingId;
      }

      id = R.id.panel_function;
      LinearLayout panelFunction = rootView.findViewById(id);
      if (panelFunction == null) {
        break missingId;
      }

      id = R.id.recycler_chat;
      IceRecyclerView recyclerChat = rootView.findViewById(id);
      if (recyclerChat == null) {
        break missingId;
      }

      // The root itself serves as rootView_, so this cast, like the one in the return below, needs
      // the layout root to be a RelativeLayout.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      return new ChatBinding((RelativeLayout) rootView, adPlaceholder, btnIceBack, btnKeyboard,
          btnPlus, btnRecorder, btnSend, btnVoice, containerChatBottom, funcGallery, funcShot,
          inputChat, panelFunction, recyclerChat, rootView_);
    }
    // Reached only through a break; the full resource name of the failed ID replaces the bare
    // integer in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
