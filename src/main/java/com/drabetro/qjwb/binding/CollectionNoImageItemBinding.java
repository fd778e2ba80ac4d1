/*
 * Holds typed references to the views of the item_collection_no_image_layout layout, whose root is
 * a SwipeLayout. Either inflate overload creates the layout and passes its root to bind. bind
 * looks up each required child by ID in a fixed order and throws on the first one that is absent.
 * Callers get the root through getRoot and reach the children through the public final fields,
 * which the constructor sets once.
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
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.ui.widget.SwipeLayout;

public final class CollectionNoImageItemBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout root;

  @NonNull
  public final TextView collectionDelete;

  @NonNull
  public final RelativeLayout itemRoot;

  /**
   * Refers to the same SwipeLayout object as the root, since bind passes the root view for both.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView tvColumn;

  @NonNull
  public final LinearLayout tvInfo;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private CollectionNoImageItemBinding(@NonNull SwipeLayout root,
      @NonNull TextView collectionDelete, @NonNull RelativeLayout itemRoot,
      @NonNull SwipeLayout swipeLayout, @NonNull TextView tvColumn, @NonNull LinearLayout tvInfo,
      @NonNull TextView tvTag, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.root = root;
    this.collectionDelete = collectionDelete;
    this.itemRoot = itemRoot;
    this.swipeLayout = swipeLayout;
    this.tvColumn = tvColumn;
    this.tvInfo = tvInfo;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  @Override
  public SwipeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CollectionNoImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionNoImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that the returned view is the layout root and not the
    // parent, while the parent still supplies layout parameters. Attaching happens by hand on the
    // next lines.
    View root = inflater.inflate(R.layout.item_collection_no_image_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionNoImageItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.collection_delete;
      TextView collectionDelete = rootView.findViewById(id);
      if (collectionDelete == null) {
        break missingId;
      }

      id = R.id.item_root;
      RelativeLayout itemRoot = rootView.findViewById(id);
      if (itemRoot == null) {
        break missingId;
      }

      // There is no lookup here because the root itself is the swipe layout; a layout root of any
      // other type fails this cast with ClassCastException.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R.id.tv_column;
      TextView tvColumn = rootView.findViewById(id);
      if (tvColumn == null) {
        break missingId;
      }

      id = R.id.tv_info;
      LinearLayout tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CollectionNoImageItemBinding((SwipeLayout) rootView, collectionDelete, itemRoot,
          swipeLayout, tvColumn, tvInfo, tvTag, tvTime, tvTitle);
    }
    // id still holds the last ID tried, so the message names the view that failed. For example, a
    // missing tv_tag after four successful lookups reports tv_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
