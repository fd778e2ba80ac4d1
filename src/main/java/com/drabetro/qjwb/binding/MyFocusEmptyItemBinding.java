/*
 * Binds the item_me_myfocus_empty layout, whose root is a FooterLinearLayout holding one text
 * view, tv_empty. bind finds that text by id and wraps it with the root. inflate and
 * inflateWithParent only inflate the layout and call bind.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.ui.widget.recycler.FooterLinearLayout;

public final class MyFocusEmptyItemBinding implements ViewBinding {
  @NonNull
  private final FooterLinearLayout rootView;

  @NonNull
  public final TextView emptyText;

  private MyFocusEmptyItemBinding(@NonNull FooterLinearLayout rootView, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public FooterLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFocusEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static MyFocusEmptyItemBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the root layout params from it. attachToParent
    // true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_me_myfocus_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFocusEmptyItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // With a single lookup, the block is left only when tv_empty is absent. The cast at the return
    // requires the layout root to be a FooterLinearLayout.
    missingId: {
      id = R.id.tv_empty;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      return new MyFocusEmptyItemBinding((FooterLinearLayout) rootView, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
