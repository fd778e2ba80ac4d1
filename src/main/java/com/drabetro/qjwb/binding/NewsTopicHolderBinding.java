/*
 * Binds the topic icon, title and bottom info views of the news topic item. bind resolves each
 * view by id before constructing the instance, so a returned binding never holds a null field.
 * inflate is a convenience that first creates the tree from the layout resource.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;
import com.h24.news.widget.NewsBottomInfoLayout;

public final class NewsTopicHolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView topicIcon;

  @NonNull
  public final NewsBottomInfoLayout infoLayout;

  @NonNull
  public final TextView titleView;

  private NewsTopicHolderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView topicIcon,
      @NonNull NewsBottomInfoLayout infoLayout, @NonNull TextView titleView) {
    this.root = rootView;
    this.topicIcon = topicIcon;
    this.infoLayout = infoLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static NewsTopicHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsTopicHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps attachment under the
    // caller's flag; a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.news_topic_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsTopicHolderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_topic;
      ImageView topicIcon = rootView.findViewById(id);
      if (topicIcon == null) {
        break missingId;
      }

      id = R.id.tv_info;
      // Here this id is read as a NewsBottomInfoLayout, while the article binding reads the same
      // id name as a LinearLayout; each type holds only within its own layout.
      NewsBottomInfoLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, or it throws ClassCastException.
      return new NewsTopicHolderBinding((RelativeLayout) rootView, topicIcon, infoLayout, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
