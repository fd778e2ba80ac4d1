/*
 * Binds the activity_system_messages layout: four TextViews and a ViewStub with id feedback_stub
 * under a LinearLayout root. inflate creates the tree and calls bind, which checks ids in field
 * order and throws with the name of the first one absent, so a returned holder has every field
 * set.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.drabetro.qjwb.R;

public final class ActivitySystemMessagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView enterOriginalButton;

  /**
   * A ViewStub removes itself from the hierarchy when it is inflated, so after that this field
   * still points at the detached stub, not at the inflated content.
   */
  @NonNull
  public final ViewStub feedbackStub;

  private ActivitySystemMessagesBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView, @NonNull TextView dateView, @NonNull TextView contentView, @NonNull TextView enterOriginalButton, @NonNull ViewStub feedbackStub) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.dateView = dateView;
    this.contentView = contentView;
    this.enterOriginalButton = enterOriginalButton;
    this.feedbackStub = feedbackStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which is what
    // bind must receive; parent then only supplies layout params.
    View root = inflater.inflate(R.layout.activity_system_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemMessagesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // title_view also appears in ArticleHolderBinding; findViewById here searches only
      // rootView's subtree.
      id = R.id.title_view;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.date_view;
      TextView dateView = rootView.findViewById(id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.content_view;
      TextView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.enter_original_button;
      TextView enterOriginalButton = rootView.findViewById(id);
      if (enterOriginalButton == null) {
        break missingId;
      }

      id = R.id.feedback_stub;
      ViewStub feedbackStub = rootView.findViewById(id);
      if (feedbackStub == null) {
        break missingId;
      }

      return new ActivitySystemMessagesBinding((LinearLayout) rootView, titleView, dateView, contentView, enterOriginalButton, feedbackStub);
    }
    // Reached only via break with id left at the failing lookup, e.g. date_view when title_view
    // exists but no date_view does.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
