/*
 * Binds the activity_detail_news_vr layout, a LinearLayout root holding a DetailRecyclerView, a
 * divider view and a FrameLayout for video. inflate creates the layout, optionally attaches it,
 * and passes the root to bind. bind looks up rv_content, v_line and video_container in that order,
 * stopping at the first absent id with a NullPointerException that names it. On success it returns
 * a binding whose final fields point at those views.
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
import com.h24.detail.widget.DetailRecyclerView;

public final class NewsVrDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DetailRecyclerView contentRecycler;

  @NonNull
  public final View dividerView;

  @NonNull
  public final FrameLayout videoContainer;

  private NewsVrDetailBinding(@NonNull LinearLayout rootView,
      @NonNull DetailRecyclerView contentRecycler, @NonNull View dividerView,
      @NonNull FrameLayout videoContainer) {
    this.rootView = rootView;
    this.contentRecycler = contentRecycler;
    this.dividerView = dividerView;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsVrDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsVrDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, only provides layout params here, and attaching is left to addView
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_detail_news_vr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsVrDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks to the throw after this block. If only video_container is absent, id
    // ends as R.id.video_container.
    missingId: {
      id = R.id.rv_content;
      DetailRecyclerView contentRecycler = rootView.findViewById(id);
      if (contentRecycler == null) {
        break missingId;
      }

      // This is typed as plain View, so any view with id v_line satisfies the lookup.
      id = R.id.v_line;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root given to bind is not a LinearLayout.
      return new NewsVrDetailBinding((LinearLayout) rootView, contentRecycler, dividerView,
          videoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
