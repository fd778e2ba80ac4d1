/*
 * Binds the view_stub_system_message_feedback layout, a LinearLayout root with one TextView,
 * tv_feedback. The inflate overloads build the layout and delegate to bind. bind can also wrap a
 * view created by other means, as long as that view is a LinearLayout containing tv_feedback.
 * Otherwise it throws instead of returning a partial binding.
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

public final class SystemMessageFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView feedbackText;

  private SystemMessageFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull TextView feedbackText) {
    this.rootView = rootView;
    this.feedbackText = feedbackText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemMessageFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemMessageFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so a given parent only contributes layout params, and the addView below
    // performs the attach, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_stub_system_message_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemMessageFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // tv_feedback is the only lookup, so any failure message names that id.
    missingId: {
      id = R.id.tv_feedback;
      TextView feedbackText = rootView.findViewById(id);
      if (feedbackText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a LinearLayout.
      return new SystemMessageFeedbackBinding((LinearLayout) rootView, feedbackText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
