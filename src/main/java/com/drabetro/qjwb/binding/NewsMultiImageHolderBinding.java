/*
 * Binds the multi-image news item layout, whose root is a RelativeLayout, to an audio icon, an
 * image RecyclerView, a bottom info layout and a title. bind finds each child by id and builds the
 * instance only when all four exist; otherwise it throws and names the missing id. The inflate
 * methods inflate the layout and then delegate to bind.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;
import com.h24.news.widget.NewsBottomInfoLayout;

/**
 * A view binding for layout file {@code news_multi_image_holder_layout.xml}.
 */
public final class NewsMultiImageHolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Although named tv, this field is typed as NewsBottomInfoLayout, not TextView.
   */
  @NonNull
  public final NewsBottomInfoLayout tvInfo;

  @NonNull
  public final TextView tvTitle;

  private NewsMultiImageHolderBinding(
      @NonNull RelativeLayout rootView,
      @NonNull ImageView ivAudio,
      @NonNull RecyclerView recycler,
      @NonNull NewsBottomInfoLayout tvInfo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAudio = ivAudio;
    this.recycler = recycler;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsMultiImageHolderBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
// Any null result breaks to the throw after this block. id still holds the value that failed, for
// example R.id.recycler if only the list is absent.
missingId: {
      id = R.id.iv_audio;
      ImageView ivAudio = rootView.findViewById(id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_info;
      // findViewById returns its generic type cast to NewsBottomInfoLayout here. Another view
      // class under tv_info throws ClassCastException, not the missing-id error.
      NewsBottomInfoLayout tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child has been found.
      return new NewsMultiImageHolderBinding((RelativeLayout) rootView, ivAudio, recycler, tvInfo,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NewsMultiImageHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML are not applied, because the
    // inflater has no parent to create layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsMultiImageHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is attached below when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.news_multi_image_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
