/*
 * Binds layout_topic_group, a LinearLayout root holding a LinearLayout, two recycler views and a
 * text view. inflate builds the tree and passes it to bind, which looks up ll_see_more,
 * rv_topic_group, rv_topic_group_more and tv_title in that order. The binding exists only if all
 * four are found; otherwise the first missing id is reported in a NullPointerException.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class TopicGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSeeMore;

  @NonNull
  public final RecyclerView rvTopicGroup;

  /**
   * This field and rvTopicGroup come from distinct ids, so they are separate RecyclerView
   * instances in the same tree.
   */
  @NonNull
  public final RecyclerView rvTopicGroupMore;

  @NonNull
  public final TextView tvTitle;

  private TopicGroupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSeeMore,
      @NonNull RecyclerView rvTopicGroup, @NonNull RecyclerView rvTopicGroupMore,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llSeeMore = llSeeMore;
    this.rvTopicGroup = rvTopicGroup;
    this.rvTopicGroupMore = rvTopicGroupMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but no attach lets layout params come from parent. attachToParent true
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_topic_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicGroupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // For example, if rv_topic_group_more alone is absent, ll_see_more and rv_topic_group resolve,
    // tv_title is never searched, and the error names rv_topic_group_more.
    missingId: {
      id = R.id.ll_see_more;
      LinearLayout llSeeMore = rootView.findViewById(id);
      if (llSeeMore == null) {
        break missingId;
      }

      id = R.id.rv_topic_group;
      RecyclerView rvTopicGroup = rootView.findViewById(id);
      if (rvTopicGroup == null) {
        break missingId;
      }

      id = R.id.rv_topic_group_more;
      RecyclerView rvTopicGroupMore = rootView.findViewById(id);
      if (rvTopicGroupMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new TopicGroupBinding((LinearLayout) rootView, llSeeMore, rvTopicGroup,
          rvTopicGroupMore, tvTitle);
    }
    // id still holds the lookup that failed, and getResourceName turns it into the
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
