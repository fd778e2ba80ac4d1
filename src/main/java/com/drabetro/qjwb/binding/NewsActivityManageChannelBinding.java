/*
 * Binds a channel-management screen: a LinearLayout root with a RecyclerView and a TextView column
 * label. inflate builds news_activity_manage_channel and passes it to bind. bind looks up both
 * children and throws with the missing ID's name if either is absent.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.qjwb.R;

public final class NewsActivityManageChannelBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final TextView columnName;

  @androidx.annotation.NonNull
  public final RecyclerView recycler;

  private NewsActivityManageChannelBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView columnName, @androidx.annotation.NonNull RecyclerView recycler) {
    this.root = rootView;
    this.columnName = columnName;
    this.recycler = recycler;
  }

  @androidx.annotation.NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static NewsActivityManageChannelBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // recycler is looked up before tv_column, the reverse of the constructor's argument order,
      // so when both are missing the error names recycler.
      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_column;
      TextView columnName = rootView.findViewById(id);
      if (columnName == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed; a root that is not a LinearLayout
      // then throws ClassCastException.
      return new NewsActivityManageChannelBinding((LinearLayout) rootView, columnName, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static NewsActivityManageChannelBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot supply layout parameters for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static NewsActivityManageChannelBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_activity_manage_channel, parent, false);
    if (attachToParent) {
      // The view is attached by hand so that bind still receives the inflated root; attachToParent
      // true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }
}
