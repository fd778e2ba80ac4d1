/*
 * Gives typed access to the activity_main layout: a content frame, an included tab layout wrapped
 * in its own binding, a red packet widget and the root frame. Both inflate overloads pass the new
 * view to bind. bind looks up the views in a fixed order and throws on the first one missing,
 * naming it. The root view is stored twice, as root and as rootFrame, so both fields refer to the
 * same object.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obribex.view.fitsys.FitWindowsFrameLayout;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.ui.widget.WeekRedPacket;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FitWindowsFrameLayout root;

  @NonNull
  public final FitWindowsFrameLayout flMainContent;

  @NonNull
  public final LayoutMainTabBinding mainTab;

  @NonNull
  public final WeekRedPacket redPacket;

  @NonNull
  public final FitWindowsFrameLayout rootFrame;

  private ActivityMainBinding(@NonNull FitWindowsFrameLayout root,
      @NonNull FitWindowsFrameLayout flMainContent, @NonNull LayoutMainTabBinding mainTab,
      @NonNull WeekRedPacket redPacket, @NonNull FitWindowsFrameLayout rootFrame) {
    this.root = root;
    this.flMainContent = flMainContent;
    this.mainTab = mainTab;
    this.redPacket = redPacket;
    this.rootFrame = rootFrame;
  }

  @Override
  @NonNull
  public FitWindowsFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that parent only supplies layout params; if attachToParent is true
    // with a null parent, the addView call fails.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.fl_main_content;
      FitWindowsFrameLayout flMainContent = rootView.findViewById(id);
      if (flMainContent == null) {
        break missingId;
      }

      id = R.id.main_tab;
      // main_tab is fetched as a plain View and handed to LayoutMainTabBinding.bind. Any exception
      // thrown inside that call propagates out of this method unchanged, not through the throw at
      // the end.
      View mainTab = rootView.findViewById(id);
      if (mainTab == null) {
        break missingId;
      }
      LayoutMainTabBinding binding_mainTab = LayoutMainTabBinding.bind(mainTab);

      id = R.id.red_packet;
      WeekRedPacket redPacket = rootView.findViewById(id);
      if (redPacket == null) {
        break missingId;
      }

      // rootFrame needs no lookup because it is the root view itself, cast to
      // FitWindowsFrameLayout. The constructor call applies the same cast again for root.
      FitWindowsFrameLayout rootFrame = (FitWindowsFrameLayout) rootView;

      return new ActivityMainBinding((FitWindowsFrameLayout) rootView, flMainContent,
          binding_mainTab, redPacket, rootFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
