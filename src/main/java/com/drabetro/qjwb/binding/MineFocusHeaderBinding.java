/*
 * Binds mine_focus_header_layout, rooted at a ConstraintLayout, to a RecyclerView and two text
 * views. Both inflate overloads inflate the layout and return bind's result. bind looks up
 * recycler, tv_recommend and tv_second_title in that order and throws for the first not found, so
 * the exception reports at most one missing id even if several are absent.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.qjwb.R;

import androidx.viewbinding.ViewBinding;

public final class MineFocusHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Found under R.id.recycler; the binding only holds the reference and sets no adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView recommend;

  @NonNull
  public final TextView secondTitle;

  private MineFocusHeaderBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView recycler,
      @NonNull TextView recommend, @NonNull TextView secondTitle) {
    this.root = root;
    this.recycler = recycler;
    this.recommend = recommend;
    this.secondTitle = secondTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MineFocusHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFocusHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_focus_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFocusHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView recommend = rootView.findViewById(id);
      if (recommend == null) {
        break missingId;
      }

      id = R.id.tv_second_title;
      TextView secondTitle = rootView.findViewById(id);
      if (secondTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout.
      return new MineFocusHeaderBinding((ConstraintLayout) rootView, recycler, recommend,
          secondTitle);
    }
    // Example: if tv_second_title is the only absent id, id still holds R.id.tv_second_title here
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
