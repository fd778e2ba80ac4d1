/*
 * Gives typed access to the views of the item_week_redpacket_list layout, a LinearLayout row whose
 * seven required children include the custom RedPacketButton used as the task status view. The
 * inflate overloads create the tree and delegate to bind, which looks up each child by ID from the
 * icon through to the status button. The constructor runs only when every lookup returned a view,
 * so all public fields of a returned binding are set.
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
import com.h24.me.widget.RedPacketButton;

public final class ItemWeekRedpacketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final RedPacketButton taskStatusView;

  private ItemWeekRedpacketBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon, @NonNull TextView tvTitle, @NonNull TextView tvDescription, @NonNull TextView tvCount, @NonNull TextView tvCountdown, @NonNull ImageView ivStatus, @NonNull RedPacketButton taskStatusView) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.tvDescription = tvDescription;
    this.tvCount = tvCount;
    this.tvCountdown = tvCountdown;
    this.ivStatus = ivStatus;
    this.taskStatusView = taskStatusView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeekRedpacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeekRedpacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater itself; the parent, if given, only supplies layout
    // params, and attachToParent true then requires it to be non-null.
    View root = inflater.inflate(R.layout.item_week_redpacket_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeekRedpacketBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup leaves the block with id naming that view, so the check order fixes which
    // ID is reported when several are missing.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = rootView.findViewById(id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.task_status_view;
      // findViewById is generic, so the result is cast to RedPacketButton on assignment; a view
      // with this ID of another type throws ClassCastException before the null check.
      RedPacketButton taskStatusView = rootView.findViewById(id);
      if (taskStatusView == null) {
        break missingId;
      }

      return new ItemWeekRedpacketBinding((LinearLayout) rootView, ivIcon, tvTitle, tvDescription, tvCount, tvCountdown, ivStatus, taskStatusView);
    }
    // The exception message ends with the resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
