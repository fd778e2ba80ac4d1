/*
 * Binds the item_comment_hidden_baoliao_layout layout, exposing its LinearLayout root and the
 * reply_count TextView. Inflation always goes through bind, which throws NullPointerException
 * naming reply_count if that view is absent.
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

public final class ExpandButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView replyCount;

  private ExpandButtonBinding(@NonNull LinearLayout rootView, @NonNull TextView replyCount) {
    this.rootView = rootView;
    this.replyCount = replyCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // From the one-argument overload parent is null, so the inflated root gets no layout params
    // from a parent, and whoever adds it to a container must supply them.
    View root = inflater.inflate(R.layout.item_comment_hidden_baoliao_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.reply_count;
      TextView replyCount = rootView.findViewById(id);
      if (replyCount == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new ExpandButtonBinding((LinearLayout) rootView, replyCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
