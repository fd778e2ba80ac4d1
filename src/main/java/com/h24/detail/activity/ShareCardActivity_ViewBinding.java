/*
 * Binds the share-card image and the save and share buttons of ShareCardActivity, and routes
 * clicks on both buttons to the activity's single onClick. The raw button views are also kept in
 * this object, so unbind can remove the listeners after it has nulled the activity's fields.
 * Construction searches the decor view or a given root. unbind works once; a second call throws.
 */
package com.h24.detail.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class ShareCardActivity_ViewBinding implements Unbinder {
  private ShareCardActivity target;

  /**
   * These fields are kept apart from the activity's fields so that unbind can still reach the
   * buttons once those fields are null.
   */
  private View btnSaveView;
  private View btnShareView;

  @UiThread
  public ShareCardActivity_ViewBinding(ShareCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareCardActivity_ViewBinding(final ShareCardActivity target, View source) {
    this.target = target;

    View view;
    target.ivShareCard = Utils.findRequiredViewAsType(source, R.id.iv_share_card, "field 'ivShareCard'", ImageView.class);
    // The view is fetched without a type first, so the same instance can be cast into btnSave and
    // also given a listener.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    // ButterKnife's DebouncingOnClickListener filters out repeated clicks before it calls doClick,
    // so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both buttons call the same handler, so onClick has to tell save from share by the view
        // passed in, for example by its id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onClick'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", Button.class);
    btnShareView = view;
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
    ShareCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShareCard = null;
    target.btnSave = null;
    target.btnShare = null;

    // Removing the listeners drops the anonymous classes that capture target, so the buttons no
    // longer hold a reference to the activity.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
  }
}
