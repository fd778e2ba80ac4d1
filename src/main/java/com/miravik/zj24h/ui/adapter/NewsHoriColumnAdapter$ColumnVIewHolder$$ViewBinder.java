/*
 * Fills the eight view fields of a NewsHoriColumnAdapter.ColumnVIewHolder from views found in a
 * source through a Finder, and clears them on unbind. One binding object serves one target, and
 * once unbind has run it cannot be used again.
 */
package com.miravik.zj24h.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class NewsHoriColumnAdapter$ColumnVIewHolder$$ViewBinder<T extends NewsHoriColumnAdapter.ColumnVIewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The Unbinder returned here is the only way to clear the holder's fields afterwards.
    return new ColumnViewHolderBinding<>(target, finder, source);
  }

  protected static class ColumnViewHolderBinding<T extends NewsHoriColumnAdapter.ColumnVIewHolder> implements Unbinder {
    protected T target;

    protected ColumnViewHolderBinding(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: a missing id or a view of another class makes the lookup fail, so
      // no field stays null after construction.
      target.mIvImage = finder.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
      target.mTvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
      // mTvDraftLabel is bound to the tv_draft_title id, so the field name and the layout id
      // differ.
      target.mTvDraftLabel = finder.findRequiredViewAsType(source, R.id.tv_draft_title, "field 'mTvDraftLabel'", TextView.class);
      target.mTvDraftOther = finder.findRequiredViewAsType(source, R.id.tv_draft_other, "field 'mTvDraftOther'", TextView.class);
      target.mTvTag = finder.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
      // The three badge fields are bound like the others, even though each row later shows at most
      // one of them.
      target.tvColumnTypeLive = finder.findRequiredViewAsType(source, R.id.tv_column_type_live, "field 'tvColumnTypeLive'", TextView.class);
      target.tvColumnTypeAtlas = finder.findRequiredViewAsType(source, R.id.tv_column_type_atlas, "field 'tvColumnTypeAtlas'", TextView.class);
      target.tvColumnTypeVideo = finder.findRequiredViewAsType(source, R.id.tv_column_type_video, "field 'tvColumnTypeVideo'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind throws, because the first one nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mIvImage = null;
      target.mTvContent = null;
      target.mTvDraftLabel = null;
      target.mTvDraftOther = null;
      target.mTvTag = null;
      target.tvColumnTypeLive = null;
      target.tvColumnTypeAtlas = null;
      target.tvColumnTypeVideo = null;

      // Dropping the target reference is what makes a later unbind call fail fast.
      this.target = null;
    }
  }
}
