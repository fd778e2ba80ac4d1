/*
 * Binds news_hottest_holder_layout, a LinearLayout root holding one ViewFlipper. Both inflate
 * variants end in bind, which returns the binding or throws naming the flipper id if it is absent.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class NewsHottestHolderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewFlipper flipper;

  private NewsHottestHolderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ViewFlipper flipper) {
    this.rootView = rootView;
    this.flipper = flipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsHottestHolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsHottestHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call; the root is added to parent only afterwards, when
    // requested, and that requires parent to be non-null.
    View root = inflater.inflate(R.layout.news_hottest_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsHottestHolderLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child; a null result sets id and jumps to the error path after the
      // block.
      ViewFlipper flipper = rootView.findViewById(R.id.flipper);
      if (flipper == null) {
        id = R.id.flipper;
        break missingId;
      }

      // The LinearLayout cast happens only after the flipper is found, so a wrong root type
      // surfaces as ClassCastException, not as a missing-view message.
      return new NewsHottestHolderLayoutBinding((LinearLayout) rootView, flipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
