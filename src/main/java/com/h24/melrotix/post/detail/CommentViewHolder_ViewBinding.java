/*
 * Binds the views of a comment row to the fields of a CommentViewHolder and sends clicks on the
 * avatar, praise and reply views to the holder's one onViewClicked handler. The constructor finds
 * each required view by id in the source view and assigns it to the target. It also keeps the
 * three clickable views in its own fields so that unbind can detach their listeners later. unbind
 * clears the target first, so it can run only once.
 */
package com.h24.melrotix.post.detail;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class CommentViewHolder_ViewBinding implements Unbinder {
  private CommentViewHolder target;

  /**
   * Kept only so that unbind can remove this view's click listener. The same holds for viewReply
   * and viewPraise.
   */
  private View viewUserIcon;

  private View viewReply;

  private View viewPraise;

  /**
   * Each lookup fails with an exception naming the field if the layout lacks the id, so a renamed
   * id shows up as soon as a row is built. The description strings exist only for that message.
   */
  @UiThread
  public CommentViewHolder_ViewBinding(final CommentViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_user_icon, "field 'mIvUserIcon' and method 'onViewClicked'");
    target.mIvUserIcon = Utils.castView(view, R.id.iv_user_icon, "field 'mIvUserIcon'", ImageView.class);
    viewUserIcon = view;
    // A debouncing listener drops repeated clicks that arrive too quickly. All three clickable
    // views share one handler, which must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvReporter = Utils.findRequiredViewAsType(source, R.id.tv_reporter, "field 'mTvReporter'", TextView.class);
    target.mTvMaster = Utils.findRequiredViewAsType(source, R.id.tv_master, "field 'mTvMaster'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_praise, "field 'mTvPraise' and method 'onViewClicked'");
    target.mTvPraise = Utils.castView(view, R.id.tv_praise, "field 'mTvPraise'", TextView.class);
    viewPraise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reply, "field 'mTvReply' and method 'onViewClicked'");
    target.mTvReply = Utils.castView(view, R.id.tv_reply, "field 'mTvReply'", TextView.class);
    viewReply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentViewHolder target = this.target;
    // The target reference doubles as the "still bound" flag. Clearing it before the fields are
    // reset makes a second call throw instead of running on nulls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvUserIcon = null;
    target.mTvName = null;
    target.mTvReporter = null;
    target.mTvMaster = null;
    target.mTvPraise = null;
    target.mTvContent = null;
    target.mTvTime = null;
    target.mTvReply = null;

    // The listeners are removed so that the views no longer hold anonymous classes that capture
    // the cleared holder.
    viewUserIcon.setOnClickListener(null);
    viewUserIcon = null;
    viewPraise.setOnClickListener(null);
    viewPraise = null;
    viewReply.setOnClickListener(null);
    viewReply = null;
  }
}
