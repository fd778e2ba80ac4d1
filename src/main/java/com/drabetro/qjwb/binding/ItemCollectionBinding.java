/*
 * Holds typed references to the views of item_collection_layout, whose root is a SwipeLayout. Both
 * inflate methods inflate the layout and pass the root to bind. bind looks up each required id in
 * order and throws a NullPointerException naming the first one that is absent. The swipeLayout
 * field is the root itself, cast rather than looked up, so root and swipeLayout refer to the same
 * object. Some ids point at container types, such as tv_info, which is found as a LinearLayout.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.ui.widget.SwipeLayout;

public final class ItemCollectionBinding implements ViewBinding {
  /**
   * The layout's top view, also exposed as swipeLayout.
   */
  @NonNull
  private final SwipeLayout root;

  @NonNull
  public final TextView collectionDeleteText;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RelativeLayout itemRoot;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView videoIcon;

  @NonNull
  public final LinearLayout numLayout;

  /**
   * Same object as root: bind takes it by casting the root, not by an id lookup.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView columnText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView imageCountText;

  /**
   * Found under the id tv_info but typed LinearLayout. A view of another type there throws
   * ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * Takes root and swipeLayout separately even though bind passes the same view for both.
   */
  private ItemCollectionBinding(@NonNull SwipeLayout root, @NonNull TextView collectionDeleteText,
      @NonNull FrameLayout frameLayout, @NonNull RelativeLayout itemRoot, @NonNull ImageView image,
      @NonNull ImageView videoIcon, @NonNull LinearLayout numLayout, @NonNull SwipeLayout swipeLayout,
      @NonNull TextView columnText, @NonNull TextView durationText, @NonNull TextView imageCountText,
      @NonNull LinearLayout infoLayout, @NonNull TextView labelText, @NonNull TextView tagText,
      @NonNull TextView timeText, @NonNull TextView titleText) {
    this.root = root;
    this.collectionDeleteText = collectionDeleteText;
    this.frameLayout = frameLayout;
    this.itemRoot = itemRoot;
    this.image = image;
    this.videoIcon = videoIcon;
    this.numLayout = numLayout;
    this.swipeLayout = swipeLayout;
    this.columnText = columnText;
    this.durationText = durationText;
    this.imageCountText = imageCountText;
    this.infoLayout = infoLayout;
    this.labelText = labelText;
    this.tagText = tagText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return this.root;
  }

  @NonNull
  public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so the SwipeLayout root itself is returned and parent only
    // supplies layout params. The attach below needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_collection_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so a lookup failure leaves the view added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemCollectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // Lookups stop at the first absent id. For example, if iv_video were missing, id would hold
    // R.id.iv_video and ll_num onward would never be searched.
    missingId: {
      id = R.id.collection_delete;
      TextView collectionDeleteText = rootView.findViewById(id);
      if (collectionDeleteText == null) {
        break missingId;
      }

      id = R.id.frame_iv;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.item_root;
      RelativeLayout itemRoot = rootView.findViewById(id);
      if (itemRoot == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView videoIcon = rootView.findViewById(id);
      if (videoIcon == null) {
        break missingId;
      }

      id = R.id.ll_num;
      LinearLayout numLayout = rootView.findViewById(id);
      if (numLayout == null) {
        break missingId;
      }

      // The root is cast here, in the middle of the lookups and with no check. If the root is not
      // a SwipeLayout, this throws ClassCastException before tv_column and later ids are examined,
      // instead of the missing-view exception.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R.id.tv_column;
      TextView columnText = rootView.findViewById(id);
      if (columnText == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView durationText = rootView.findViewById(id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.tv_img_num;
      TextView imageCountText = rootView.findViewById(id);
      if (imageCountText == null) {
        break missingId;
      }

      id = R.id.tv_info;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView labelText = rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tagText = rootView.findViewById(id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when the thirteen id lookups and the root cast have all succeeded. The root
      // is passed twice, once as root and once as swipeLayout.
      return new ItemCollectionBinding((SwipeLayout) rootView, collectionDeleteText, frameLayout,
          itemRoot, image, videoIcon, numLayout, swipeLayout, columnText, durationText,
          imageCountText, infoLayout, labelText, tagText, timeText, titleText);
    }
    // id holds the id of the failed lookup, given as its full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
