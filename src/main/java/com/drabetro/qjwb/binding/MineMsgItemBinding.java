/*
 * Binds the mine_msg_item_msg layout, a LinearLayout with a publish-time text and a title text.
 * Both factory methods end in bind, which finds the two views by id and is the only caller of the
 * private constructor, so an instance always holds both.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class MineMsgItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView publishTimeText;

  @NonNull
  public final TextView titleText;

  private MineMsgItemBinding(@NonNull LinearLayout rootView, @NonNull TextView publishTimeText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.publishTimeText = publishTimeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static MineMsgItemBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. With attachToParent true the root is added after
    // inflation, and a null parent then throws.
    View root = inflater.inflate(R.layout.mine_msg_item_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineMsgItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // msg_publishTime is sought before msg_title, so if both are missing the message names
    // msg_publishTime. If the root is not a LinearLayout, the cast at the return throws
    // ClassCastException instead.
    missingId: {
      id = R.id.msg_publishTime;
      TextView publishTimeText = rootView.findViewById(id);
      if (publishTimeText == null) {
        break missingId;
      }

      id = R.id.msg_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new MineMsgItemBinding((LinearLayout) rootView, publishTimeText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
