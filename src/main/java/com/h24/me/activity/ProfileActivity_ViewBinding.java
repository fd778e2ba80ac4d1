/*
 * Binds ProfileActivity's avatar, mobile and arrow views to its fields and routes clicks from four
 * rows or buttons to its one onClick handler, then undoes both in unbind. The activity builds this
 * after its layout is inflated, since every lookup is required and fails if the id is absent.
 * unbind may run only once; afterwards the activity's fields are null.
 */
package com.h24.me.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the activity; set to null by unbind, which is how a second call
   * is caught.
   */
  private ProfileActivity target;

  /**
   * Views bound only for clicks have no activity field, so they are kept here for unbind to detach
   * their listeners.
   */
  private View itemProfileAvatarView;

  private View itemProfileBindMobileView;

  private View btnProfileLogoutView;

  private View itemProfileNicknameView;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.ivProfileAvatar = Utils.findRequiredViewAsType(source, R.id.iv_profile_avatar, "field 'ivProfileAvatar'", ImageView.class);
    target.tvProfileMobile = Utils.findRequiredViewAsType(source, R.id.tv_profile_mobile, "field 'tvProfileMobile'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.item_profile_avatar, "method 'onClick'");
    itemProfileAvatarView = view;
    // Debouncing drops further clicks on any debounced view until the main thread re-enables them,
    // so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four views share this handler, which must tell them apart by the id of v.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_profile_bindMobile, "method 'onClick'");
    itemProfileBindMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_profile_logout, "method 'onClick'");
    btnProfileLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_profile_nickname, "method 'onClick'");
    itemProfileNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProfileAvatar = null;
    target.tvProfileMobile = null;
    target.ivRight = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    itemProfileAvatarView.setOnClickListener(null);
    itemProfileAvatarView = null;
    itemProfileBindMobileView.setOnClickListener(null);
    itemProfileBindMobileView = null;
    btnProfileLogoutView.setOnClickListener(null);
    btnProfileLogoutView = null;
    itemProfileNicknameView.setOnClickListener(null);
    itemProfileNicknameView = null;
  }
}
