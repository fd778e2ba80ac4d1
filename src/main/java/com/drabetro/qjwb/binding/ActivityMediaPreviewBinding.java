/*
 * Builds and wraps the media preview screen layout. Its root is a FitWindowsFrameLayout. bind
 * looks up buttons, a selection panel, a bottom bar, a RecyclerView of selected items, a
 * placeholder view and a HackyViewPager. For the toolbar it stores a nested
 * LayoutToolbarMediaPreSelectorBinding instead of a raw view. inflate produces the tree and
 * delegates to bind. Any missing ID ends construction with a NullPointerException that names it.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obribex.view.fitsys.FitWindowsFrameLayout;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.ui.widget.photoview.HackyViewPager;

public final class ActivityMediaPreviewBinding implements ViewBinding {
  @NonNull
  private final FitWindowsFrameLayout rootView;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final RelativeLayout selectLayout;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final RecyclerView rvSelected;

  /**
   * Holds a nested binding rather than a View; its root is the view found under the top_bar ID,
   * and its own children are resolved by its bind.
   */
  @NonNull
  public final LayoutToolbarMediaPreSelectorBinding titleBar;

  /**
   * Typed as plain View, so callers get no widget-specific API for view_disabled.
   */
  @NonNull
  public final View tvUnsupported;

  @NonNull
  public final HackyViewPager viewPager;

  private ActivityMediaPreviewBinding(@NonNull FitWindowsFrameLayout rootView,
      @NonNull TextView btnSend, @NonNull TextView btnSubmit, @NonNull RelativeLayout selectLayout,
      @NonNull LinearLayout bottomBar, @NonNull RecyclerView rvSelected,
      @NonNull LayoutToolbarMediaPreSelectorBinding titleBar, @NonNull View tvUnsupported,
      @NonNull HackyViewPager viewPager) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.btnSubmit = btnSubmit;
    this.selectLayout = selectLayout;
    this.bottomBar = bottomBar;
    this.rvSelected = rvSelected;
    this.titleBar = titleBar;
    this.tvUnsupported = tvUnsupported;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FitWindowsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first missing ID. For example, if panel_done is
    // absent, btn_send and btn_submit were found, but top_bar, view_disabled and view_pager are
    // never searched.
    missingId: {
      TextView btnSend = rootView.findViewById(R.id.btn_send);
      if (btnSend == null) {
        id = R.id.btn_send;
        break missingId;
      }

      TextView btnSubmit = rootView.findViewById(R.id.btn_submit);
      if (btnSubmit == null) {
        id = R.id.btn_submit;
        break missingId;
      }

      RelativeLayout selectLayout = rootView.findViewById(R.id.panel_done);
      if (selectLayout == null) {
        id = R.id.panel_done;
        break missingId;
      }

      LinearLayout bottomBar = rootView.findViewById(R.id.preview_bottom_container);
      if (bottomBar == null) {
        id = R.id.preview_bottom_container;
        break missingId;
      }

      RecyclerView rvSelected = rootView.findViewById(R.id.preview_select_image);
      if (rvSelected == null) {
        id = R.id.preview_select_image;
        break missingId;
      }

      // Looked up as a plain View because it is only handed to the nested bind, never stored
      // directly.
      View titleBar = rootView.findViewById(R.id.top_bar);
      if (titleBar == null) {
        id = R.id.top_bar;
        break missingId;
      }
      // Runs before tvUnsupported and viewPager are looked up, so any exception from the nested
      // bind surfaces ahead of those checks.
      LayoutToolbarMediaPreSelectorBinding binding_topBar = LayoutToolbarMediaPreSelectorBinding.bind(titleBar);

      View tvUnsupported = rootView.findViewById(R.id.view_disabled);
      if (tvUnsupported == null) {
        id = R.id.view_disabled;
        break missingId;
      }

      HackyViewPager viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        id = R.id.view_pager;
        break missingId;
      }

      // The cast throws ClassCastException unless the given root is a FitWindowsFrameLayout.
      return new ActivityMediaPreviewBinding((FitWindowsFrameLayout) rootView, btnSend, btnSubmit,
          selectLayout, bottomBar, rvSelected, binding_topBar, tvUnsupported, viewPager);
    }
    // Resolves whichever ID the failed lookup recorded into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityMediaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, not the parent. Then it
    // attaches manually when asked and binds that root.
    View root = inflater.inflate(R.layout.activity_media_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
