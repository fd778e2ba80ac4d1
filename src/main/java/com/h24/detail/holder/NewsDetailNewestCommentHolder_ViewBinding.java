/*
 * Attaches a NewsDetailNewestCommentHolder to its list and section container views and sends taps
 * on the see-all text to seeAllComment. unbind clears those fields and the listener, and throws if
 * it is called a second time.
 */
package com.h24.detail.holder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class NewsDetailNewestCommentHolder_ViewBinding implements Unbinder {
  private NewsDetailNewestCommentHolder target;

  /**
   * Held so that unbind can remove the listener it set on the see-all view.
   */
  private View seeAllView;

  @UiThread
  public NewsDetailNewestCommentHolder_ViewBinding(final NewsDetailNewestCommentHolder target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_comment_newest, "field 'recyclerView'", RecyclerView.class);
    target.llNewComment = Utils.findRequiredViewAsType(source, R.id.ll_new_comment, "field 'llNewComment'", LinearLayout.class);
    // Throws when source has no view with this id; the method name appears in that error text.
    view = Utils.findRequiredView(source, R.id.tv_comment_see_all, "method 'seeAllComment'");
    seeAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seeAllComment();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailNewestCommentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    target.recyclerView = null;
    target.llNewComment = null;

    seeAllView.setOnClickListener(null);
    seeAllView = null;
  }
}
