/*
 * Gives typed access to the column_plaza_column_holder_layout views: an image view and three text
 * views under a RelativeLayout root. inflate builds the view tree detached and, if asked, adds it
 * to parent before bind resolves each child by id. bind either returns a binding with every field
 * set or throws a NullPointerException carrying the resource name of the first absent id, so
 * callers never receive a partly filled binding.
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

public final class ColumnPlazaColumnHolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icColumn;

  @NonNull
  public final TextView tvColumnDesc;

  @NonNull
  public final TextView tvColumnName;

  @NonNull
  public final TextView tvSubscribe;

  private ColumnPlazaColumnHolderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icColumn, @NonNull TextView tvColumnDesc, @NonNull TextView tvColumnName,
      @NonNull TextView tvSubscribe) {
    this.rootView = rootView;
    this.icColumn = icColumn;
    this.tvColumnDesc = tvColumnDesc;
    this.tvColumnName = tvColumnName;
    this.tvSubscribe = tvSubscribe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColumnPlazaColumnHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColumnPlazaColumnHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root. When attachToParent is true the parent must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.column_plaza_column_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColumnPlazaColumnHolderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Ids are checked in the order ic_column, tv_column_desc, tv_column_name, tv_subscribe. A
    // break skips the constructor and falls through to the throw below, with id still holding the
    // failed lookup.
    missingId: {
      id = R.id.ic_column;
      ImageView icColumn = rootView.findViewById(id);
      if (icColumn == null) {
        break missingId;
      }

      id = R.id.tv_column_desc;
      TextView tvColumnDesc = rootView.findViewById(id);
      if (tvColumnDesc == null) {
        break missingId;
      }

      id = R.id.tv_column_name;
      TextView tvColumnName = rootView.findViewById(id);
      if (tvColumnName == null) {
        break missingId;
      }

      id = R.id.tv_subscribe;
      TextView tvSubscribe = rootView.findViewById(id);
      if (tvSubscribe == null) {
        break missingId;
      }

      return new ColumnPlazaColumnHolderBinding((RelativeLayout) rootView, icColumn, tvColumnDesc,
          tvColumnName, tvSubscribe);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message names the
    // layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
