/*
 * Binds the two RecyclerViews of DetailTopicActivity from its layout and nulls them on unbind.
 * Either the decor view or a given root is searched, and a missing or wrongly typed view throws at
 * construction. A second unbind throws.
 */
package com.h24.detail.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class DetailTopicActivity_ViewBinding implements Unbinder {
  private DetailTopicActivity target;

  @UiThread
  public DetailTopicActivity_ViewBinding(DetailTopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailTopicActivity_ViewBinding(DetailTopicActivity target, View source) {
    this.target = target;

    target.rvTopic = Utils.findRequiredViewAsType(source, R.id.rv_topic, "field 'rvTopic'", RecyclerView.class);
    target.rvControl = Utils.findRequiredViewAsType(source, R.id.rv_control, "field 'rvControl'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailTopicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the check above catches a repeated call.
    this.target = null;

    target.rvTopic = null;
    target.rvControl = null;
  }
}
