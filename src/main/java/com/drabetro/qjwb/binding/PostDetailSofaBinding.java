/*
 * Wraps the melrotix_post_detail_comment_sofa_layout layout, a LinearLayout root with one required
 * TextView, and hands both to callers through a binding that bind creates only after the text view
 * is found.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.drabetro.qjwb.R;

public final class PostDetailSofaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSofa;

  private PostDetailSofaBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSofa) {
    this.rootView = rootView;
    this.tvSofa = tvSofa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostDetailSofaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostDetailSofaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the optional parent shapes layout params and receives the view
    // below only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.melrotix_post_detail_comment_sofa_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostDetailSofaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_sofa;
      TextView tvSofa = rootView.findViewById(id);
      if (tvSofa == null) {
        break missingId;
      }

      // Reached only when tv_sofa exists; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new PostDetailSofaBinding((LinearLayout) rootView, tvSofa);
    }
    // The missing ID is resolved to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
