/*
 * Connects a PostViewHolder to its row layout. The constructor finds each required view by id,
 * casts it and stores it in the holder's field, then wires the praise view's clicks to
 * onViewClicked. unbind reverses this by clearing every field and the praise click listener. It
 * can run only once: a second call throws IllegalStateException.
 */
package com.h24.melrotix.plaza;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class PostViewHolder_ViewBinding implements Unbinder {
  private PostViewHolder target;

  /**
   * Kept so that unbind can still remove the click listener from the praise view after the
   * holder's field has been cleared.
   */
  private View viewPraise;

  @UiThread
  public PostViewHolder_ViewBinding(final PostViewHolder target, View view) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(view, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mRecyclerImage = Utils.findRequiredViewAsType(view, R.id.recycler_image, "field 'mRecyclerImage'", RecyclerView.class);
    target.mGroupComment = Utils.findRequiredViewAsType(view, R.id.group_comment, "field 'mGroupComment'", Group.class);
    target.mTvReporter = Utils.findRequiredViewAsType(view, R.id.tv_reporter, "field 'mTvReporter'", TextView.class);
    // The praise view is both a field and a click target, so it is looked up once as a plain View
    // and then cast. The description names both uses so that a missing id produces a clear error.
    View praiseView = Utils.findRequiredView(view, R.id.tv_praise, "field 'mTvPraise' and method 'onViewClicked'");
    target.mTvPraise = Utils.castView(praiseView, R.id.tv_praise, "field 'mTvPraise'", TextView.class);
    viewPraise = praiseView;
    // Clicks pass through ButterKnife's debouncing listener, which filters rapid repeat clicks
    // before calling the holder.
    praiseView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvCommentContent = Utils.findRequiredViewAsType(view, R.id.tv_comment_content, "field 'mTvCommentContent'", TextView.class);
    target.mTvOneselfVisible = Utils.findRequiredViewAsType(view, R.id.tv_oneself_visible, "field 'mTvOneselfVisible'", TextView.class);
    target.mIvEventStatus = Utils.findRequiredViewAsType(view, R.id.iv_event_status, "field 'mIvEventStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvCount = null;
    target.mTvContent = null;
    target.mRecyclerImage = null;
    target.mGroupComment = null;
    target.mTvReporter = null;
    target.mTvPraise = null;
    target.mTvCommentContent = null;
    target.mTvOneselfVisible = null;
    target.mIvEventStatus = null;

    viewPraise.setOnClickListener(null);
    viewPraise = null;
  }
}
