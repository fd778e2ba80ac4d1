/*
 * Binds layout_24h_load_failed, a ConstraintLayout holding a reload frame, a guideline and a hint
 * text. The root is exposed twice, through getRoot and the rootLayout field, which refer to the
 * same object. Both inflate overloads finish in bind. bind throws NullPointerException naming the
 * first of fl_reload, guide_line or tv_hint that it cannot find.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class Load24hFailedBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout root;

  /**
   * Same instance as root. It is taken from the root view itself rather than found by id, so it
   * can never be reported missing.
   */
  @androidx.annotation.NonNull
  public final ConstraintLayout rootLayout;

  @androidx.annotation.NonNull
  public final FrameLayout flReload;

  @androidx.annotation.NonNull
  public final Guideline guideLine;

  @androidx.annotation.NonNull
  public final TextView tvHint;

  private Load24hFailedBinding(@androidx.annotation.NonNull ConstraintLayout root,
      @androidx.annotation.NonNull ConstraintLayout rootLayout,
      @androidx.annotation.NonNull FrameLayout flReload, @androidx.annotation.NonNull Guideline guideLine,
      @androidx.annotation.NonNull TextView tvHint) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.flReload = flReload;
    this.guideLine = guideLine;
    this.tvHint = tvHint;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static Load24hFailedBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container LayoutParams from inflation.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static Load24hFailedBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout root for bind. Attaching is done
    // manually and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_24h_load_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static Load24hFailedBinding bind(@androidx.annotation.NonNull View rootView) {
    // The first missing view breaks out so its resource name can be reported.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    // rootView was already cast above, before any lookup, so a root of the wrong type throws
    // ClassCastException before any id is checked.
    int id;
    missingId: {
      id = R.id.fl_reload;
      FrameLayout flReload = rootView.findViewById(id);
      if (flReload == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = rootView.findViewById(id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // This cast repeats the earlier one on the same object, which is why root and rootLayout are
      // identical.
      return new Load24hFailedBinding((ConstraintLayout) rootView, rootLayout, flReload, guideLine,
          tvHint);
    }
    // Reports the full resource name of whichever of the three ids failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
