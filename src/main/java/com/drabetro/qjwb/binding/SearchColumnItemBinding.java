/*
 * Gives typed access to the icon and three text views of the search_column_item_layout layout
 * under a RelativeLayout root. inflate builds the layout, optionally attaches it, and delegates to
 * bind. bind finds ic_column, tv_column_desc, tv_column_name and tv_subscribe in that order. It
 * either returns a binding holding all four or throws a NullPointerException naming the first id
 * it could not find.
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

public final class SearchColumnItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView columnIcon;

  @NonNull
  public final TextView columnDescText;

  @NonNull
  public final TextView columnNameText;

  @NonNull
  public final TextView subscribeText;

  private SearchColumnItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView columnIcon,
      @NonNull TextView columnDescText, @NonNull TextView columnNameText, @NonNull TextView subscribeText) {
    this.rootView = rootView;
    this.columnIcon = columnIcon;
    this.columnDescText = columnDescText;
    this.columnNameText = columnNameText;
    this.subscribeText = subscribeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchColumnItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchColumnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so a given parent only supplies layout params, and the explicit addView
    // attaches when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.search_column_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchColumnItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null lookup breaks to the throw. If tv_column_name is missing, ic_column and
    // tv_column_desc were found, id is R.id.tv_column_name, and tv_subscribe is never looked up.
    missingId: {
      id = R.id.ic_column;
      ImageView columnIcon = rootView.findViewById(id);
      if (columnIcon == null) {
        break missingId;
      }

      id = R.id.tv_column_desc;
      TextView columnDescText = rootView.findViewById(id);
      if (columnDescText == null) {
        break missingId;
      }

      id = R.id.tv_column_name;
      TextView columnNameText = rootView.findViewById(id);
      if (columnNameText == null) {
        break missingId;
      }

      id = R.id.tv_subscribe;
      TextView subscribeText = rootView.findViewById(id);
      if (subscribeText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a RelativeLayout.
      return new SearchColumnItemBinding((RelativeLayout) rootView, columnIcon, columnDescText,
          columnNameText, subscribeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
