/*
 * Binds the loading layout, whose root is a NestedScrollView. It holds a loading container, a
 * guideline, a LoadWave, two text views and a ViewStub for the failure view. bind looks up all six
 * children in a fixed order and throws with the resource name of the first missing id. The inflate
 * methods inflate the layout, optionally attach it, and then call bind.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;
import com.miravik.zj24h.ui.widget.load.LoadWave;

/**
 * A view binding for layout file {@code layout_24h_nested_load.xml}.
 */
public final class Layout24hNestedLoadBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout flLoading;

  /**
   * This is a ConstraintLayout Guideline, a positioning helper that draws nothing itself.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final LoadWave loadWave;

  @NonNull
  public final TextView tvFunny;

  @NonNull
  public final TextView tvSlogan;

  /**
   * Holds the stub itself. Once the stub is inflated it removes itself from the hierarchy, so this
   * reference no longer points at the view that is shown.
   */
  @NonNull
  public final ViewStub vsLoadFailed;

  private Layout24hNestedLoadBinding(
      @NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout flLoading,
      @NonNull Guideline guideLine,
      @NonNull LoadWave loadWave,
      @NonNull TextView tvFunny,
      @NonNull TextView tvSlogan,
      @NonNull ViewStub vsLoadFailed) {
    this.rootView = rootView;
    this.flLoading = flLoading;
    this.guideLine = guideLine;
    this.loadWave = loadWave;
    this.tvFunny = tvFunny;
    this.tvSlogan = tvSlogan;
    this.vsLoadFailed = vsLoadFailed;
  }

  @NonNull
  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Layout24hNestedLoadBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
// A failed lookup breaks out of this labeled block to the throw below. The order of the lookups
// decides which id is reported when several are absent.
missingId: {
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

      id = R.id.tv_slogan;
      TextView tvSlogan = rootView.findViewById(id);
      if (tvSlogan == null) {
        break missingId;
      }

      // If bind is called again on the same tree after the stub has been inflated, this lookup can
      // fail, because an inflated stub has left the hierarchy.
      id = R.id.vs_load_failed;
      ViewStub vsLoadFailed = rootView.findViewById(id);
      if (vsLoadFailed == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView here. A root of any other type throws
      // ClassCastException after all six lookups have passed.
      return new Layout24hNestedLoadBinding((NestedScrollView) rootView, flLoading, guideLine,
          loadWave, tvFunny, tvSlogan, vsLoadFailed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static Layout24hNestedLoadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the layout_
    // attributes on the root in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Layout24hNestedLoadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, so attaching happens in one place.
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_24h_nested_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
