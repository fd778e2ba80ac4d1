/*
 * Inflates the middle section of the news detail layout and holds typed references to its
 * LinearLayout root and six views inside it, including a Button, a RecyclerView and a plain View.
 * inflate creates the tree and passes its root to bind. bind resolves the six IDs one after
 * another and builds the holder only once all are found. Any missing ID stops the resolution and
 * is reported by name through a NullPointerException, so fields are never null on a returned
 * object.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class NewsDetailMiddleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView adDetail;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final LinearLayout llAuthor;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final RecyclerView rvAuthor;

  @NonNull
  public final View vLine;

  private NewsDetailMiddleBinding(@NonNull LinearLayout rootView, @NonNull ImageView adDetail,
      @NonNull Button btnLogin, @NonNull LinearLayout llAuthor, @NonNull LinearLayout llLogin,
      @NonNull RecyclerView rvAuthor, @NonNull View vLine) {
    this.rootView = rootView;
    this.adDetail = adDetail;
    this.btnLogin = btnLogin;
    this.llAuthor = llAuthor;
    this.llLogin = llLogin;
    this.rvAuthor = rvAuthor;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDetailMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached; the parent only contributes layout parameters, and
    // attachToParent true then adds it with addView, requiring a non-null parent.
    View root = inflater.inflate(R.layout.layout_news_detail_middle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDetailMiddleBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ad_detail;
      ImageView adDetail = rootView.findViewById(id);
      if (adDetail == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.ll_author;
      LinearLayout llAuthor = rootView.findViewById(id);
      if (llAuthor == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = rootView.findViewById(id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.rv_author;
      // Only the RecyclerView itself is bound; its adapter and layout manager are not set here.
      RecyclerView rvAuthor = rootView.findViewById(id);
      if (rvAuthor == null) {
        break missingId;
      }

      // vLine is looked up as a plain View, so any view type with this ID satisfies the check.
      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's outermost
      // element is another type.
      return new NewsDetailMiddleBinding((LinearLayout) rootView, adDetail, btnLogin, llAuthor,
          llLogin, rvAuthor, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
