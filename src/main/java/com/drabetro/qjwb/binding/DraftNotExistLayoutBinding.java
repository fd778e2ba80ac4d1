/*
 * Binds the layout_24h_draft_not_exist layout, a FrameLayout holding a back icon and a tip text,
 * to typed fields. inflate passes no parent and does not attach. inflateWithParent inflates and
 * optionally adds the root. Both hand the root to bind, which finds each child by id and builds
 * the instance through the private constructor.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class DraftNotExistLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView tipText;

  private DraftNotExistLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView backIcon,
      @NonNull TextView tipText) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DraftNotExistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static DraftNotExistLayoutBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation rather than by the inflater, so a true
    // flag with a null parent throws there.
    View root = inflater.inflate(R.layout.layout_24h_draft_not_exist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraftNotExistLayoutBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // iv_back is checked before tv_tip, so when both are absent the error names iv_back only. A
    // root that is not a FrameLayout fails the cast at the return.
    missingId: {
      id = R.id.iv_back;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      return new DraftNotExistLayoutBinding((FrameLayout) rootView, backIcon, tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
