/*
 * Binds the module_list_layout_marquee_text_switch layout: a FrameLayout root holding two
 * MarqueeOnceTextView children. bind finds both by id and reports the first one missing by
 * resource name. Only after both lookups does it cast the root, so callers get either both views
 * or an exception.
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
import com.h24.news.widget.MarqueeOnceTextView;

public final class ModuleListLayoutMarqueeTextSwitchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The two views are separate fields rather than an array, and the digits are part of the ids. A
   * third view would need its own id, field, constructor argument and lookup.
   */
  @NonNull
  public final MarqueeOnceTextView marquee0;

  @NonNull
  public final MarqueeOnceTextView marquee1;

  private ModuleListLayoutMarqueeTextSwitchBinding(@NonNull FrameLayout rootView,
      @NonNull MarqueeOnceTextView marquee0, @NonNull MarqueeOnceTextView marquee1) {
    this.rootView = rootView;
    this.marquee0 = marquee0;
    this.marquee1 = marquee1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleListLayoutMarqueeTextSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleListLayoutMarqueeTextSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_list_layout_marquee_text_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleListLayoutMarqueeTextSwitchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.marquee0;
      MarqueeOnceTextView marquee0 = rootView.findViewById(id);
      if (marquee0 == null) {
        break missingId;
      }

      // Checked only after marquee0 is found, so if both are absent the exception names marquee0.
      id = R.id.marquee1;
      MarqueeOnceTextView marquee1 = rootView.findViewById(id);
      if (marquee1 == null) {
        break missingId;
      }

      // The FrameLayout cast happens here, after both lookups, so a root of another type throws
      // ClassCastException rather than the missing-view exception.
      return new ModuleListLayoutMarqueeTextSwitchBinding((FrameLayout) rootView, marquee0,
          marquee1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
