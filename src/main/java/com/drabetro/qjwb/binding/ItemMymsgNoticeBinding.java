/*
 * Wraps a notice message row whose root is a RelativeLayout holding title, content and publish
 * time texts. inflate creates the row and delegates to bind. bind resolves the three texts in a
 * fixed order and throws a NullPointerException naming the first absent ID.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class ItemMymsgNoticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView msgContent;

  @NonNull
  public final TextView msgPublishTime;

  @NonNull
  public final TextView msgTitle;

  private ItemMymsgNoticeBinding(@NonNull RelativeLayout rootView, @NonNull TextView msgContent,
      @NonNull TextView msgPublishTime, @NonNull TextView msgTitle) {
    this.rootView = rootView;
    this.msgContent = msgContent;
    this.msgPublishTime = msgPublishTime;
    this.msgTitle = msgTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMymsgNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMymsgNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The no-parent overload passes null here, so the row gets no parent-derived layout params and
    // is never attached.
    View root = inflater.inflate(R.layout.item_mymsg_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMymsgNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.msg_content;
      TextView msgContent = rootView.findViewById(id);
      if (msgContent == null) {
        break missingId;
      }

      // The ID keeps its mixed case, msg_publishTime, and must match the layout exactly. It fills
      // the msgPublishTime field.
      id = R.id.msg_publishTime;
      TextView msgPublishTime = rootView.findViewById(id);
      if (msgPublishTime == null) {
        break missingId;
      }

      id = R.id.msg_title;
      TextView msgTitle = rootView.findViewById(id);
      if (msgTitle == null) {
        break missingId;
      }

      return new ItemMymsgNoticeBinding((RelativeLayout) rootView, msgContent, msgPublishTime,
          msgTitle);
    }
    // Reached only through a break, so id is always the ID whose lookup just returned null. For
    // example, if msg_title alone is missing, content and publish time are found first and the
    // message names msg_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
