/*
 * Binds the module_list_recomment_news_text_list_marquee_holder layout: a FrameLayout root with a
 * container, two LinearLayouts and two MarqueeTextSwitcher views. inflate yields the root, and
 * bind resolves each of the five children by id. It returns a binding only when all five are
 * present, and otherwise throws with the name of the first one missing. Fields are final and set
 * once in the private constructor, so a binding keeps referring to the same views.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;
import com.h24.news.widget.MarqueeTextSwitcher;

/**
 * Use the {@link MarqueeNewsHolderBinding#inflate} static method to create a new instance of
 * this class.
 */
public final class MarqueeNewsHolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  /**
   * Found under id tv0 and typed as MarqueeTextSwitcher on lookup, so a view of another class at
   * that id throws ClassCastException.
   */
  @NonNull
  public final MarqueeTextSwitcher firstMarquee;

  @NonNull
  public final MarqueeTextSwitcher secondMarquee;

  private MarqueeNewsHolderBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container,
      @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout,
      @NonNull MarqueeTextSwitcher firstMarquee, @NonNull MarqueeTextSwitcher secondMarquee) {
    this.rootView = rootView;
    this.container = container;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.firstMarquee = firstMarquee;
    this.secondMarquee = secondMarquee;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarqueeNewsHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarqueeNewsHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching happens below, and
    // throws if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.module_list_recomment_news_text_list_marquee_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarqueeNewsHolderBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      // The five ids are checked as container, ll_first, ll_second, tv0, tv1. If both tv0 and tv1
      // are missing, the message names only tv0.
      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ll_first;
      LinearLayout firstLayout = rootView.findViewById(id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.ll_second;
      LinearLayout secondLayout = rootView.findViewById(id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.tv0;
      MarqueeTextSwitcher firstMarquee = rootView.findViewById(id);
      if (firstMarquee == null) {
        break missingId;
      }

      id = R.id.tv1;
      MarqueeTextSwitcher secondMarquee = rootView.findViewById(id);
      if (secondMarquee == null) {
        break missingId;
      }

      return new MarqueeNewsHolderBinding((FrameLayout) rootView, container, firstLayout,
          secondLayout, firstMarquee, secondMarquee);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
