/*
 * Binds a ViewHolderNormal to one normal floor row: the number, author name and tag, title row,
 * time, like icon and count, like area and comment text. The like area's debounced clicks call
 * onLikeComment on the holder. unbind nulls every field and removes that listener; the binding
 * then holds no target and cannot be unbound again.
 */
package com.miravik.zj24h.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class FloorView$ViewHolderNormal$$ViewBinder<T extends FloorView.ViewHolderNormal> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new NormalViewHolderBinding<>(target, finder, source);
  }

  protected static class NormalViewHolderBinding<T extends FloorView.ViewHolderNormal> implements Unbinder {
    protected T target;

    /**
     * Holds the like area so unbind can remove the click listener installed on it.
     */
    private View clickView;

    protected NormalViewHolderBinding(final T target, Finder finder, Object source) {
      this.target = target;

      target.tvFloorNum = finder.findRequiredViewAsType(source, R.id.tv_floor_num, "field 'tvFloorNum'", TextView.class);
      target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
      target.tvTag = finder.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
      // ll_title is looked up as RightLinearLayout, the type the holder declares, so the layout
      // must use that widget for this id.
      target.llTitle = finder.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", RightLinearLayout.class);
      target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
      target.ivLikeIcon = finder.findRequiredViewAsType(source, R.id.iv_like_icon, "field 'ivLikeIcon'", ImageView.class);
      target.tvLikeNum = finder.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
      // The like area is both a field and a click target, so it is fetched once with
      // findRequiredView and cast afterwards.
      View view = finder.findRequiredView(source, R.id.ll_like, "field 'llLike' and method 'onLikeComment'");
      target.llLike = (LinearLayout) finder.castView(view, R.id.ll_like, "field 'llLike'");
      clickView = view;
      // The listener captures the final target, so it keeps the holder reachable until unbind
      // removes it.
      clickView.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onLikeComment();
        }
      });
      // tvComment is bound after the like area; lookup order has no effect, since each field is
      // looked up on its own.
      target.tvComment = finder.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvFloorNum = null;
      target.tvName = null;
      target.tvTag = null;
      target.llTitle = null;
      target.tvTime = null;
      target.ivLikeIcon = null;
      target.tvLikeNum = null;
      target.llLike = null;
      target.tvComment = null;

      // Only the like area received a listener, so it is the only view to detach here.
      clickView.setOnClickListener(null);
      clickView = null;

      this.target = null;
    }
  }
}
