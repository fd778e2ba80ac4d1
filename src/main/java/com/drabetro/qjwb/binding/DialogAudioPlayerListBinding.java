/*
 * Turns the dialog_audio_player_list layout into a binding that holds its MaxFrameLayout root, a
 * close ImageView and a RecyclerView. inflate builds the view tree and defers to bind, which
 * resolves the two children in a fixed order and throws on the first one missing.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.ui.widget.MaxFrameLayout;

public final class DialogAudioPlayerListBinding implements ViewBinding {
  @NonNull
  private final MaxFrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recycler;

  private DialogAudioPlayerListBinding(@NonNull MaxFrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public MaxFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioPlayerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioPlayerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached. Attachment happens only through the explicit addView
    // when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_audio_player_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioPlayerListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    // Checks run in order, so if both views are absent the exception names iv_close and not
    // recycler, because the first break skips the rest.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // The root cast comes last, so a root of another type throws ClassCastException only once
      // both children are found.
      return new DialogAudioPlayerListBinding((MaxFrameLayout) rootView, ivClose, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
