/*
 * Binds the news_manager_channel_item layout, a FrameLayout with a cross icon and a text view.
 * inflate and inflateWithParent inflate the layout and call bind, which looks each child up by id
 * and is the only place the private constructor is used.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class NewsManagerChannelItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView crossIcon;

  @NonNull
  public final TextView text;

  private NewsManagerChannelItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView crossIcon,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.crossIcon = crossIcon;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsManagerChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static NewsManagerChannelItemBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView call below, not by the inflater, so attachToParent true
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.news_manager_channel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsManagerChannelItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // iv_cross is sought first, so it is the one named when both children are missing. After a
    // miss, getResourceName turns the kept id into its resource name for the message.
    missingId: {
      id = R.id.iv_cross;
      ImageView crossIcon = rootView.findViewById(id);
      if (crossIcon == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new NewsManagerChannelItemBinding((FrameLayout) rootView, crossIcon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
