/*
 * Collects the views of layout_24h_load under a FrameLayout root, looking up seven ids in the
 * order the fields are declared. It fails on the first absent id, naming it by its resource name.
 * inflate creates the tree detached, attaches it only on request, and relies on bind for every
 * lookup, so both entry points validate the same way.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;
import com.miravik.zj24h.ui.widget.load.LoadWave;

public final class Layout24hLoadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fitSysHelper;

  @NonNull
  public final ConstraintLayout flLoading;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final LoadWave loadWave;

  @NonNull
  public final TextView tvFunny;

  /**
   * Holds the ViewStub object itself, captured when bind ran. Inflating a ViewStub removes it from
   * the hierarchy, so this reference then points to a detached stub rather than to the inflated
   * content.
   */
  @NonNull
  public final ViewStub vsLoadFailed;

  @NonNull
  public final ViewStub vsNotExit;

  private Layout24hLoadBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fitSysHelper,
      @NonNull ConstraintLayout flLoading, @NonNull Guideline guideLine, @NonNull LoadWave loadWave,
      @NonNull TextView tvFunny, @NonNull ViewStub vsLoadFailed, @NonNull ViewStub vsNotExit) {
    this.rootView = rootView;
    this.fitSysHelper = fitSysHelper;
    this.flLoading = flLoading;
    this.guideLine = guideLine;
    this.loadWave = loadWave;
    this.tvFunny = tvFunny;
    this.vsLoadFailed = vsLoadFailed;
    this.vsNotExit = vsNotExit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Layout24hLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Layout24hLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_24h_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Layout24hLoadBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported by name.
    int id;
    missingId: {
      // Reassigning id before every findViewById keeps the failing id available after the break.
      // If fl_loading and tv_funny were both missing, fl_loading is checked first and is the one
      // named.
      id = R.id.fit_sys_helper;
      FrameLayout fitSysHelper = rootView.findViewById(id);
      if (fitSysHelper == null) {
        break missingId;
      }

      id = R.id.fl_loading;
      ConstraintLayout flLoading = rootView.findViewById(id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = rootView.findViewById(id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.load_wave;
      LoadWave loadWave = rootView.findViewById(id);
      if (loadWave == null) {
        break missingId;
      }

      id = R.id.tv_funny;
      TextView tvFunny = rootView.findViewById(id);
      if (tvFunny == null) {
        break missingId;
      }

      id = R.id.vs_load_failed;
      // Finds the stub only while it is still in the tree. Inflating a ViewStub removes it, after
      // which this lookup sees only whatever view, if any, then carries vs_load_failed.
      ViewStub vsLoadFailed = rootView.findViewById(id);
      if (vsLoadFailed == null) {
        break missingId;
      }

      id = R.id.vs_not_exit;
      ViewStub vsNotExit = rootView.findViewById(id);
      if (vsNotExit == null) {
        break missingId;
      }

      return new Layout24hLoadBinding((FrameLayout) rootView, fitSysHelper, flLoading, guideLine,
          loadWave, tvFunny, vsLoadFailed, vsNotExit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
