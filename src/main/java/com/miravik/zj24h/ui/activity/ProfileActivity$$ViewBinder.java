/*
 * Binds ProfileActivity's views for ButterKnife. bind returns a holder whose constructor fills
 * three of the activity's view fields and attaches debounced click listeners to four views, all of
 * which forward to the activity's single onClick. The holder keeps the four clicked views so that
 * unbind can detach their listeners, then null out the activity's fields and its own activity
 * reference. Each bind supports one unbind; a second call throws IllegalStateException because the
 * activity reference is already null.
 */
package com.miravik.zj24h.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class ProfileActivity$$ViewBinder<T extends ProfileActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned Unbinder is the only handle the caller has for releasing these bindings later.
    return new ProfileViewBinderHolder<>(target, finder, source);
  }

  protected static class ProfileViewBinderHolder<T extends ProfileActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind, and checked there to detect a second unbind.
     */
    protected T activity;

    /**
     * These four references exist only so that unbind can remove the click listeners it set.
     */
    private View avatarView;
    private View bindMobileView;
    private View logoutView;
    private View nicknameView;

    protected ProfileViewBinderHolder(final T activity, Finder finder, Object source) {
      this.activity = activity;

      View view;
      // findRequiredViewAsType fails if the id is missing from the layout or the view has another
      // type; the quoted text names the field in that error.
      activity.ivProfileAvatar = finder.findRequiredViewAsType(source, R.id.iv_profile_avatar,
          "field 'ivProfileAvatar'", ImageView.class);
      activity.tvProfileMobile = finder.findRequiredViewAsType(source, R.id.tv_profile_mobile,
          "field 'tvProfileMobile'", TextView.class);
      activity.ivRight = finder.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
      // The local view is reused for each clickable view, so it is copied into a field before
      // being overwritten.
      view = finder.findRequiredView(source, R.id.item_profile_avatar, "method 'onClick'");
      avatarView = view;
      // DebouncingOnClickListener drops clicks that come too close after one another; the clicked
      // view is passed on so onClick can switch on its id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          activity.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.item_profile_bindMobile, "method 'onClick'");
      bindMobileView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          activity.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_profile_logout, "method 'onClick'");
      logoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          activity.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.item_profile_nickname, "method 'onClick'");
      nicknameView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          activity.onClick(v);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.activity;
      // The activity reference is cleared last, so finding it null means unbind already ran.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.ivProfileAvatar = null;
      target.tvProfileMobile = null;
      target.ivRight = null;

      // Listeners are removed before the references are dropped, so the views no longer hold
      // closures that point at the activity.
      this.avatarView.setOnClickListener(null);
      this.avatarView = null;
      this.bindMobileView.setOnClickListener(null);
      this.bindMobileView = null;
      this.logoutView.setOnClickListener(null);
      this.logoutView = null;
      this.nicknameView.setOnClickListener(null);
      this.nicknameView = null;

      this.activity = null;
    }
  }
}
