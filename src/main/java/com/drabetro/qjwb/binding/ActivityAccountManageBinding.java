/*
 * Gives typed access to the account-manage layout: a LinearLayout root and four TextView buttons
 * held in final fields. Both inflate overloads build the view tree and hand it to bind. bind looks
 * up each child by id and either builds the binding or throws, so every instance holds all four
 * views non-null.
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

public final class ActivityAccountManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnMobile;

  @NonNull
  public final TextView btnQq;

  @NonNull
  public final TextView btnWeibo;

  @NonNull
  public final TextView btnWeixin;

  private ActivityAccountManageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnMobile, @NonNull TextView btnQq, @NonNull TextView btnWeibo,
      @NonNull TextView btnWeixin) {
    this.rootView = rootView;
    this.btnMobile = btnMobile;
    this.btnQq = btnQq;
    this.btnWeibo = btnWeibo;
    this.btnWeixin = btnWeixin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's own root rather than
    // parent, while parent still supplies LayoutParams. Attaching happens below only on request,
    // and then parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_account_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountManageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup, so a break leaves it holding the first absent view. For
      // example, with btn_mobile present and btn_qq absent, the message ends in id/btn_qq.
      id = R.id.btn_mobile;
      TextView btnMobile = rootView.findViewById(id);
      if (btnMobile == null) {
        break missingId;
      }

      id = R.id.btn_qq;
      TextView btnQq = rootView.findViewById(id);
      if (btnQq == null) {
        break missingId;
      }

      id = R.id.btn_weibo;
      TextView btnWeibo = rootView.findViewById(id);
      if (btnWeibo == null) {
        break missingId;
      }

      id = R.id.btn_weixin;
      TextView btnWeixin = rootView.findViewById(id);
      if (btnWeixin == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ActivityAccountManageBinding((LinearLayout) rootView, btnMobile, btnQq, btnWeibo,
          btnWeixin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
