/*
 * Holds the views of column_plaza_column_layout: the FrameLayout root and the RecyclerView
 * recycler_column. Callers get a binding from inflate, which inflates and then delegates to bind,
 * or call bind directly on a view tree they already have.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class ColumnPlazaColumnLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final RecyclerView recyclerColumn;

  private ColumnPlazaColumnLayoutBinding(@NonNull FrameLayout root,
      @NonNull RecyclerView recyclerColumn) {
    this.root = root;
    this.recyclerColumn = recyclerColumn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ColumnPlazaColumnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColumnPlazaColumnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that parent only supplies layout params; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.column_plaza_column_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColumnPlazaColumnLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.recycler_column;
      RecyclerView recyclerColumn = rootView.findViewById(id);
      if (recyclerColumn == null) {
        // id still holds recycler_column here, so control goes to the throw after the block and
        // names that view.
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException at this cast.
      return new ColumnPlazaColumnLayoutBinding((FrameLayout) rootView, recyclerColumn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
