/*
 * Holds typed references to the views of the layout_detail_navbar_atlas layout, so callers can
 * reach them without repeated findViewById calls. Either inflate overload builds the layout and
 * passes its root to bind. bind can also be called directly on a view built elsewhere. It looks up
 * seven child ids in a fixed order and either returns a binding holding all of them or throws on
 * the first one absent. Every field is final and set once in the private constructor, and getRoot
 * returns the FitWindowsLinearLayout at the top of the layout.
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
import com.obribex.view.fitsys.FitWindowsLinearLayout;
import androidx.viewbinding.ViewBinding;
import com.drabetro.qjwb.R;

public final class AtlasNavbarBinding implements ViewBinding {
  @NonNull
  private final FitWindowsLinearLayout rootView;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final ImageView collectIcon;

  @NonNull
  public final ImageView commentsIcon;

  @NonNull
  public final ImageView praiseIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView commentingText;

  @NonNull
  public final TextView numText;

  /**
   * This is the same object as rootView, because bind casts the root once for each field. The root
   * is therefore public under this name while getRoot returns it through the ViewBinding
   * interface.
   */
  @NonNull
  public final FitWindowsLinearLayout fitWindowsView;

  private AtlasNavbarBinding(@NonNull FitWindowsLinearLayout rootView,
      @NonNull LinearLayout commentLayout, @NonNull ImageView collectIcon, @NonNull ImageView commentsIcon,
      @NonNull ImageView praiseIcon, @NonNull ImageView shareIcon, @NonNull TextView commentingText,
      @NonNull TextView numText, @NonNull FitWindowsLinearLayout fitWindowsView) {
    this.rootView = rootView;
    this.commentLayout = commentLayout;
    this.collectIcon = collectIcon;
    this.commentsIcon = commentsIcon;
    this.praiseIcon = praiseIcon;
    this.shareIcon = shareIcon;
    this.commentingText = commentingText;
    this.numText = numText;
    this.fitWindowsView = fitWindowsView;
  }

  @Override
  @NonNull
  public FitWindowsLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtlasNavbarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params generated by a parent, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtlasNavbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here, so a given parent only supplies layout params and the addView
    // below does the attaching. Passing attachToParent as true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_detail_navbar_atlas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtlasNavbarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out past the return to the throw and skips every later lookup. For
    // example, if nav_iv_praise is absent, the first three views were found, id stays
    // R.id.nav_iv_praise and the message names that resource.
    missingId: {
      id = R.id.ll_comment;
      LinearLayout commentLayout = rootView.findViewById(id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.nav_iv_collect;
      ImageView collectIcon = rootView.findViewById(id);
      if (collectIcon == null) {
        break missingId;
      }

      id = R.id.nav_iv_comments;
      ImageView commentsIcon = rootView.findViewById(id);
      if (commentsIcon == null) {
        break missingId;
      }

      id = R.id.nav_iv_praise;
      ImageView praiseIcon = rootView.findViewById(id);
      if (praiseIcon == null) {
        break missingId;
      }

      id = R.id.nav_iv_share;
      ImageView shareIcon = rootView.findViewById(id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.nav_tv_commenting;
      TextView commentingText = rootView.findViewById(id);
      if (commentingText == null) {
        break missingId;
      }

      id = R.id.nav_tv_num;
      TextView numText = rootView.findViewById(id);
      if (numText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a
      // FitWindowsLinearLayout.
      FitWindowsLinearLayout fitWindowsView = (FitWindowsLinearLayout) rootView;

      return new AtlasNavbarBinding((FitWindowsLinearLayout) rootView, commentLayout, collectIcon,
          commentsIcon, praiseIcon, shareIcon, commentingText, numText, fitWindowsView);
    }
    // This is reached only through a break, so id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
