/*
 * Binds the news_single_image_holder_layout layout, a RelativeLayout root with an image, an audio
 * icon image, a NewsBottomInfoLayout and a title. Inflation produces the root and hands it to
 * bind. bind finds the four children by ID one after another and throws a NullPointerException
 * naming the first one not found. The instance then gives callers typed access to each child and
 * to the root.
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
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;
import com.h24.news.widget.NewsBottomInfoLayout;

public final class NewsSingleImageHolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView audio;

  @NonNull
  public final NewsBottomInfoLayout info;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  /**
   * The parameter order differs from the field declaration order: image comes before audio,
   * matching the order in which bind finds them.
   */
  private NewsSingleImageHolderBinding(@NonNull RelativeLayout root, @NonNull ImageView image,
      @NonNull ImageView audio, @NonNull NewsBottomInfoLayout info, @NonNull TextView title) {
    this.root = root;
    this.audio = audio;
    this.info = info;
    this.image = image;
    this.title = title;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static NewsSingleImageHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsSingleImageHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_single_image_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsSingleImageHolderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_audio;
      ImageView audio = rootView.findViewById(id);
      if (audio == null) {
        break missingId;
      }

      id = R.id.tv_info;
      // The tv_info view is assigned to a NewsBottomInfoLayout, and the generic findViewById
      // result is cast at this assignment, so a view of another type there throws
      // ClassCastException.
      NewsBottomInfoLayout info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new NewsSingleImageHolderBinding((RelativeLayout) rootView, image, audio, info, title);
    }
    // Reached only by a break, so id holds the last ID assigned, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
