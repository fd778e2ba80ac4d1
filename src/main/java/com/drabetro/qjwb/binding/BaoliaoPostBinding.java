/*
 * Holds the views of the post layout, whose root is a NestedScrollView, as typed final fields.
 * Both inflate methods lead to bind, which looks up each required child by id. bind builds an
 * instance only if every lookup succeeds; otherwise it throws with the resource name of the first
 * id not found.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

/**
 * A view binding for layout file {@code baoliao_activity_post.xml}.
 */
public final class BaoliaoPostBinding implements ViewBinding {
  /**
   * This is the same object as scrollView, because bind casts the root view for both.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recyclerImage;

  /**
   * bind does not look this up by id; it takes it from the root view passed in.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvPostGroup;

  private BaoliaoPostBinding(
      @NonNull NestedScrollView rootView,
      @NonNull EditText etContent,
      @NonNull View line,
      @NonNull RecyclerView recyclerImage,
      @NonNull NestedScrollView scrollView,
      @NonNull TextView tvPostGroup) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.line = line;
    this.recyclerImage = recyclerImage;
    this.scrollView = scrollView;
    this.tvPostGroup = tvPostGroup;
  }

  @NonNull
  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BaoliaoPostBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
// Any failed lookup breaks out of this labeled block and skips the return. Control then falls to
// the throw below, with id still set to the view that was not found.
missingId: {
      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recycler_image;
      RecyclerView recyclerImage = rootView.findViewById(id);
      if (recyclerImage == null) {
        break missingId;
      }

      // The root is cast, not searched. A root of another type fails here with ClassCastException
      // rather than the missing-id error.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.tv_post_group;
      TextView tvPostGroup = rootView.findViewById(id);
      if (tvPostGroup == null) {
        break missingId;
      }

      return new BaoliaoPostBinding((NestedScrollView) rootView, etContent, line, recyclerImage,
          scrollView, tvPostGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BaoliaoPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaoliaoPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without adding
    // the view to it. Attaching is done separately below.
    View root = inflater.inflate(R.layout.baoliao_activity_post, parent, false);
    // If attachToParent is true, parent must be non-null or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
