/*
 * Binds the melrotix_watch_hot_footer_layout layout, a FooterLinearLayout holding the tv_go_plaza
 * text view. inflate and inflateWithParent inflate the layout and call bind, which finds the text
 * by id and wraps it with the root through the private constructor.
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

public final class WatchHotFooterBinding implements ViewBinding {
  @NonNull
  private final FooterLinearLayout rootView;

  @NonNull
  public final TextView goPlazaText;

  private WatchHotFooterBinding(@NonNull FooterLinearLayout rootView, @NonNull TextView goPlazaText) {
    this.rootView = rootView;
    this.goPlazaText = goPlazaText;
  }

  @Override
  @NonNull
  public FooterLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchHotFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static WatchHotFooterBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent only by the addView call below, so attachToParent true needs
    // a non-null parent. The parent still supplies the root's layout params during inflation.
    View root = inflater.inflate(R.layout.melrotix_watch_hot_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchHotFooterBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // The block is left only if tv_go_plaza is absent, and the message then names that resource. A
    // root of another type fails the cast at the return.
    missingId: {
      id = R.id.tv_go_plaza;
      TextView goPlazaText = rootView.findViewById(id);
      if (goPlazaText == null) {
        break missingId;
      }

      return new WatchHotFooterBinding((FooterLinearLayout) rootView, goPlazaText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
