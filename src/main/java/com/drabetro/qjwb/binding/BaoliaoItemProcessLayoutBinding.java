/*
 * Binds baoliao_item_process_layout, a LinearLayout root with seven children: a plain View, three
 * ImageViews and three TextViews. inflate creates the tree and forwards the root to bind, which
 * resolves each id in field order and either builds the holder or throws naming the first id not
 * found.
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

public final class BaoliaoItemProcessLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so the line id is accepted on any view class.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final ImageView certIcon;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView eventIcon;

  @NonNull
  public final TextView eventName;

  @NonNull
  public final TextView time;

  private BaoliaoItemProcessLayoutBinding(@NonNull LinearLayout rootView, @NonNull View line, @NonNull ImageView userIcon, @NonNull ImageView certIcon, @NonNull TextView userName, @NonNull ImageView eventIcon, @NonNull TextView eventName, @NonNull TextView time) {
    this.rootView = rootView;
    this.line = line;
    this.userIcon = userIcon;
    this.certIcon = certIcon;
    this.userName = userName;
    this.eventIcon = eventIcon;
    this.eventName = eventName;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaoliaoItemProcessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaoliaoItemProcessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached so inflate returns the root, not parent; addView below attaches it
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.baoliao_item_process_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaoliaoItemProcessLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // line is checked first; if it and event_name are both missing, the message names line.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.user_icon;
      ImageView userIcon = rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.cert_icon;
      ImageView certIcon = rootView.findViewById(id);
      if (certIcon == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.event_icon;
      ImageView eventIcon = rootView.findViewById(id);
      if (eventIcon == null) {
        break missingId;
      }

      id = R.id.event_name;
      TextView eventName = rootView.findViewById(id);
      if (eventName == null) {
        break missingId;
      }

      // A view with id time that is not a TextView makes this assignment throw ClassCastException,
      // not the missing-view error.
      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // The root must be a LinearLayout; other roots throw ClassCastException here.
      return new BaoliaoItemProcessLayoutBinding((LinearLayout) rootView, line, userIcon, certIcon, userName, eventIcon, eventName, time);
    }
    // Reached only by break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
