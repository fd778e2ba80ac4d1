/*
 * Binds mine_bbtun_msg_item_comment, a LinearLayout root with three TextViews for nickname, time
 * and content, exposed as final fields. inflate creates the layout and hands it to bind, which
 * looks up each view in turn and throws NullPointerException naming the first id it cannot find.
 */
package com.drabetro.qjwb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.drabetro.qjwb.R;

public final class MineBbtunMsgItemCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvContent;

  private MineBbtunMsgItemCommentBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNickName, @NonNull TextView tvTime, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvNickName = tvNickName;
    this.tvTime = tvTime;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineBbtunMsgItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineBbtunMsgItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added on the next line when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.mine_bbtun_msg_item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineBbtunMsgItemCommentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run tv_nick_name, tv_time, tv_content in that order, and id keeps the last one
    // tried, so the message names the first view that was not found.
    missingId: {
      id = R.id.tv_nick_name;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new MineBbtunMsgItemCommentBinding((LinearLayout) rootView, tvNickName, tvTime, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
