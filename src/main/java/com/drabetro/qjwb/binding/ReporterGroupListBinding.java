/*
 * Binds the activity_reporter_group_list layout, a FrameLayout root containing the FrameLayout
 * fl_container. inflate creates the layout, optionally adds it to a parent, and passes the root to
 * bind. bind returns a binding holding both frames, or throws a NullPointerException naming
 * fl_container when it is absent.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.drabetro.qjwb.R;

public final class ReporterGroupListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerLayout;

  private ReporterGroupListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerLayout) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReporterGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReporterGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the parent only supplies layout params, and attaching
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_reporter_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReporterGroupListBinding bind(@NonNull View rootView) {
    // id records the lookup so the failure message can name the resource.
    int id;
    // With a single lookup, the only way out early is a missing fl_container, so any failure
    // message names that id.
    missingId: {
      id = R.id.fl_container;
      // findViewById also checks the root itself, so a root carrying the id fl_container would
      // satisfy this lookup.
      FrameLayout containerLayout = rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root passed to bind is not a FrameLayout.
      return new ReporterGroupListBinding((FrameLayout) rootView, containerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
