/*
 * Connects a ShareCardActivity to its layout through ButterKnife. bind() builds a
 * ShareCardViewBinding, whose constructor looks up the card image and the two buttons and stores
 * them in the activity's fields. It also routes clicks on both buttons to the activity's single
 * onClick, which tells them apart by view id. The binding keeps the activity and both clickable
 * views so unbind() can clear them later.
 */
package com.miravik.zj24h.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class ShareCardActivity$$ViewBinder<T extends com.miravik.zj24h.ui.activity.ShareCardActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new ShareCardViewBinding<>(target, finder, source);
  }

  protected static class ShareCardViewBinding<T extends ShareCardActivity> implements Unbinder {
    protected T target;

    private View view2131755415;

    private View view2131755416;

    protected ShareCardViewBinding(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each findRequired call fails if the layout lacks the id, so activity_share_card must
      // contain all three views.
      target.ivShareCard = finder.findRequiredViewAsType(source, R.id.iv_share_card, "field 'ivShareCard'", ImageView.class);
      view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
      target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
      // The button is kept only so unbind can detach its listener.
      view2131755415 = view;
      // ButterKnife's DebouncingOnClickListener ignores clicks that come in quick succession
      // before passing one on to doClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onClick'");
      target.btnShare = finder.castView(view, R.id.btn_share, "field 'btnShare'");
      view2131755416 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so each binding can be unbound only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivShareCard = null;
      target.btnSave = null;
      target.btnShare = null;

      view2131755415.setOnClickListener(null);
      view2131755415 = null;
      view2131755416.setOnClickListener(null);
      view2131755416 = null;

      this.target = null;
    }
  }
}
