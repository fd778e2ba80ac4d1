/*
 * Binds item_task_header, a LinearLayout root with an icon and two text views, to typed fields.
 * bind looks the views up under the ids new_icon, new_piont and new_title, which differ from the
 * field names. Renaming an id in the layout therefore means changing the matching R.id reference
 * here, not the field.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class ItemTaskHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivNewIcon;

  @NonNull
  public final TextView tvNewPoint;

  @NonNull
  public final TextView tvNewTitle;

  private ItemTaskHeaderBinding(@NonNull LinearLayout root, @NonNull ImageView ivNewIcon,
      @NonNull TextView tvNewPoint, @NonNull TextView tvNewTitle) {
    this.root = root;
    this.ivNewIcon = ivNewIcon;
    this.tvNewPoint = tvNewPoint;
    this.tvNewTitle = tvNewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTaskHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; when attachToParent is true, the root is added to
    // parent by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_task_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.new_icon;
      ImageView ivNewIcon = rootView.findViewById(id);
      if (ivNewIcon == null) {
        break missingId;
      }

      // The field tvNewPoint is filled from the id spelled new_piont. A missing view is reported
      // under that id name, not the field name.
      id = R.id.new_piont;
      TextView tvNewPoint = rootView.findViewById(id);
      if (tvNewPoint == null) {
        break missingId;
      }

      id = R.id.new_title;
      TextView tvNewTitle = rootView.findViewById(id);
      if (tvNewTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all three
      // lookups succeeded.
      return new ItemTaskHeaderBinding((LinearLayout) rootView, ivNewIcon, tvNewPoint, tvNewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
