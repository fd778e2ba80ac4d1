/*
 * Binds the baoliao_detail_trace_layout layout: under its LinearLayout root sit a LinearLayout
 * with id layout_trace, an ImageView and a TextView. inflate builds the tree and calls bind, which
 * resolves the three ids in order and either returns the holder or throws with the first missing
 * name.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.drabetro.qjwb.R;

public final class BaoliaoDetailTraceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by id, so it is a separate view from the root unless the root itself carries
   * layout_trace, as findViewById also checks the view it is called on.
   */
  @NonNull
  public final LinearLayout layoutTrace;

  @NonNull
  public final ImageView ivArticlePic;

  @NonNull
  public final TextView tvArticleTitle;

  private BaoliaoDetailTraceLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutTrace, @NonNull ImageView ivArticlePic, @NonNull TextView tvArticleTitle) {
    this.rootView = rootView;
    this.layoutTrace = layoutTrace;
    this.ivArticlePic = ivArticlePic;
    this.tvArticleTitle = tvArticleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaoliaoDetailTraceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaoliaoDetailTraceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-based layout params while still
    // returning the root itself.
    View root = inflater.inflate(R.layout.baoliao_detail_trace_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaoliaoDetailTraceLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_trace;
      LinearLayout layoutTrace = rootView.findViewById(id);
      if (layoutTrace == null) {
        break missingId;
      }

      id = R.id.iv_article_pic;
      ImageView ivArticlePic = rootView.findViewById(id);
      if (ivArticlePic == null) {
        break missingId;
      }

      id = R.id.tv_article_title;
      TextView tvArticleTitle = rootView.findViewById(id);
      if (tvArticleTitle == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all three lookups succeed.
      return new BaoliaoDetailTraceLayoutBinding((LinearLayout) rootView, layoutTrace, ivArticlePic, tvArticleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
