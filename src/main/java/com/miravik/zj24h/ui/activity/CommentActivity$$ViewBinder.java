/*
 * Binds the four view fields of CommentActivity by looking each one up through the Finder in the
 * given source, and returns an Unbinder that sets those fields back to null. bind only builds an
 * InnerUnbinder, whose constructor does all the lookups. unbind works once: it drops its target
 * reference, so a second call throws.
 */
package com.miravik.zj24h.ui.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class CommentActivity$$ViewBinder<T extends CommentActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CommentActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required, and the quoted text names the field in the error raised when the
      // view is missing or has another type.
      target.mRvContent = finder.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
      target.mSrlRefresh = finder.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SwipeRefreshLayout.class);
      target.llComment = finder.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
      target.tvComment = finder.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mRvContent = null;
      target.mSrlRefresh = null;
      target.llComment = null;
      target.tvComment = null;

      // Clearing the reference is what makes a repeated unbind fail the null check above.
      this.target = null;
    }
  }
}
