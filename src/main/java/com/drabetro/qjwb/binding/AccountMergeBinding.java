/*
 * Holds typed references to the views of the account-merge layout, so callers can reach them
 * without repeated lookups. inflate creates the view tree from the layout resource and hands it to
 * bind. bind finds each required child by id, wraps the two container views in their own
 * IncludeAccountMergeBinding, and builds the instance. bind can also be called directly on a tree
 * inflated elsewhere. Every field is final and set once, and the root is reached only through
 * getRoot.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class AccountMergeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final IncludeAccountMergeBinding candidateContainer;

  @NonNull
  public final IncludeAccountMergeBinding currentContainer;

  @NonNull
  public final ScrollView scrollLayout;

  private AccountMergeBinding(@NonNull ConstraintLayout rootView, @NonNull Button confirmButton,
      @NonNull IncludeAccountMergeBinding candidateContainer,
      @NonNull IncludeAccountMergeBinding currentContainer, @NonNull ScrollView scrollLayout) {
    this.root = rootView;
    this.confirmButton = confirmButton;
    this.candidateContainer = candidateContainer;
    this.currentContainer = currentContainer;
    this.scrollLayout = scrollLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AccountMergeBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent, so the root gets no layout params from a container and
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountMergeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, while a non-null parent still
    // supplies layout params; when attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_account_merge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountMergeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    // Lookups run in this fixed order and the first null breaks out of the block, so when several
    // views are absent only the earliest one is reported.
    missingId: {
      id = R.id.btn_confirm;
      Button confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.container_candidate;
      View containerCandidate = rootView.findViewById(id);
      if (containerCandidate == null) {
        break missingId;
      }
      // The candidate container gets its own binding built from the found view, and the current
      // container below gets another one in the same way.
      IncludeAccountMergeBinding candidateContainer = IncludeAccountMergeBinding.bind(containerCandidate);

      id = R.id.container_current;
      View containerCurrent = rootView.findViewById(id);
      if (containerCurrent == null) {
        break missingId;
      }
      IncludeAccountMergeBinding currentContainer = IncludeAccountMergeBinding.bind(containerCurrent);

      id = R.id.scroll_layout;
      ScrollView scrollLayout = rootView.findViewById(id);
      if (scrollLayout == null) {
        break missingId;
      }

      return new AccountMergeBinding((ConstraintLayout) rootView, confirmButton, candidateContainer,
          currentContainer, scrollLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
