/*
 * Holds the views of activity_media_select under a LinearLayout root: a RecyclerView for content
 * and a bottom panel with preview and send controls, a CheckBox and a size label. The two inflate
 * methods create the layout and hand its root to bind, which also accepts a root inflated by other
 * means. bind searches six IDs in a set order and builds the binding only when all of them exist,
 * throwing on the first one missing.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class MediaSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed as TextView. Any TextView subclass in the layout binds, but only TextView
   * members are reachable through this field without a cast.
   */
  @NonNull
  public final TextView btnPreview;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final CheckBox cbRaw;

  @NonNull
  public final ConstraintLayout panelBottom;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvSize;

  private MediaSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView btnPreview,
      @NonNull TextView btnSend, @NonNull CheckBox cbRaw, @NonNull ConstraintLayout panelBottom,
      @NonNull RecyclerView rvContent, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.btnPreview = btnPreview;
    this.btnSend = btnSend;
    this.cbRaw = cbRaw;
    this.panelBottom = panelBottom;
    this.rvContent = rvContent;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only shapes the layout params at this step. The add below runs only for
    // attachToParent true, and a null parent then throws.
    View root = inflater.inflate(R.layout.activity_media_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSelectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order. For example, a layout lacking cb_raw stops after
    // btn_preview and btn_send are found, with id equal to R.id.cb_raw, and panel_bottom,
    // rv_content and tv_size are never searched.
    missingId: {
      id = R.id.btn_preview;
      TextView btnPreview = rootView.findViewById(id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.btn_send;
      TextView btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.cb_raw;
      CheckBox cbRaw = rootView.findViewById(id);
      if (cbRaw == null) {
        break missingId;
      }

      id = R.id.panel_bottom;
      // panel_bottom must be a ConstraintLayout, since the generic lookup is cast to that type on
      // assignment and any other type throws ClassCastException.
      ConstraintLayout panelBottom = rootView.findViewById(id);
      if (panelBottom == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      // The arguments must keep the constructor's order. btnPreview, btnSend and tvSize share a
      // type, so a swap would not be caught at compile time.
      return new MediaSelectBinding((LinearLayout) rootView, btnPreview, btnSend, cbRaw, panelBottom,
          rvContent, tvSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
