/*
 * Connects a NewsDetailRecommendHolder to its two recommend-section views. bind returns a
 * RecommendHolderBinder whose constructor looks up the recycler list and its container by id in
 * the source and stores them on the target. Its unbind nulls both fields and then its own target
 * reference.
 */
package com.miravik.zj24h.ui.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class NewsDetailRecommendHolder$$ViewBinder<T extends NewsDetailRecommendHolder>
  implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new RecommendHolderBinder<T>(target, finder, source);
  }

  protected static class RecommendHolderBinder<T extends NewsDetailRecommendHolder> implements Unbinder {
    protected T target;

    protected RecommendHolderBinder(T target, Finder finder, Object source) {
      this.target = target;

      target.rvRecommend = finder.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
      target.llRecommend = finder.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call fails loudly instead of passing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.rvRecommend = null;
      target.llRecommend = null;

      this.target = null;
    }
  }
}
