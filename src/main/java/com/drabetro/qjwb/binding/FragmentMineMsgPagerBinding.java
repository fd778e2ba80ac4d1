/*
 * Binds the message pager fragment layout, exposing its RecyclerView and RefreshLayout as final
 * fields. inflate builds the view tree and delegates to bind, which checks both children before
 * constructing the object and throws a NullPointerException naming the first absent ID.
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
import com.welveria.refresh.RefreshLayout;

public final class FragmentMineMsgPagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RefreshLayout slRefresh;

  private FragmentMineMsgPagerBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvContent,
      @NonNull RefreshLayout slRefresh) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.slRefresh = slRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineMsgPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineMsgPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view tree comes back detached. Only the explicit addView below attaches it, and
    // that call needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mine_msg_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineMsgPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Both IDs are searched within the root's own subtree, so a view with the same ID elsewhere
      // in the window is not found. The first missing ID breaks out with id still set to it.
      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.sl_refresh;
      RefreshLayout slRefresh = rootView.findViewById(id);
      if (slRefresh == null) {
        break missingId;
      }

      return new FragmentMineMsgPagerBinding((FrameLayout) rootView, rvContent, slRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
