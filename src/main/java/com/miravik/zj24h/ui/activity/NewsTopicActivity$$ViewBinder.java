/*
 * Binds NewsTopicActivity's three views by resource id and clears them again: bind returns a
 * Binding that fills rvTopic, rvControl and vsNoExist from the source, and unbind sets those
 * fields back to null.
 */
package com.miravik.zj24h.ui.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

// Generated code from Butter Knife. Do not modify!
public class NewsTopicActivity$$ViewBinder<T extends NewsTopicActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new Binding<>(target, finder, source);
  }

  protected static class Binding<T extends NewsTopicActivity> implements Unbinder {
    protected T target;

    protected Binding(T target, Finder finder, Object source) {
      this.target = target;

      target.rvTopic = finder.findRequiredViewAsType(source, R.id.rv_topic, "field 'rvTopic'", RecyclerView.class);
      target.rvControl = finder.findRequiredViewAsType(source, R.id.rv_control, "field 'rvControl'", RecyclerView.class);
      target.vsNoExist = finder.findRequiredViewAsType(source, R.id.vs_no_exist, "field 'vsNoExist'", ViewStub.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so each Binding can be unbound only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.rvTopic = null;
      target.rvControl = null;
      target.vsNoExist = null;

      // Dropping the target last is what lets the null check above detect a cleared binding.
      this.target = null;
    }
  }
}
