/*
 * Connects a HotCommentHolder to the views of its item layout. Each field is looked up by resource
 * id in the source view and cast to its declared type. The like icon, like count and comment text
 * also get debounced click listeners that all forward to the holder's onClick. Those three views
 * are kept in fields so unbind can detach their listeners. unbind clears every field it set and
 * works only once; a second call throws IllegalStateException because target is already null.
 */
package com.h24.detail.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.ui.widget.FloorView;

public class HotCommentAdapter$HotCommentHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses null here as its "already
   * cleared" flag.
   */
  private HotCommentAdapter.HotCommentHolder target;

  /**
   * Same view as target.ivLikeIcon, kept here so unbind can remove the click listener after the
   * holder field has been nulled.
   */
  private View viewLikeIcon;

  private View viewLikeNum;

  private View viewComment;

  @UiThread
  public HotCommentAdapter$HotCommentHolder_ViewBinding(final HotCommentAdapter.HotCommentHolder target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes ButterKnife throw, with the quoted field
    // description in the message.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    // tvTagCommentator is bound as an ImageView, so the layout view with this id must be an
    // ImageView.
    target.tvTagCommentator = Utils.findRequiredViewAsType(source, R.id.tv_tag_commentator, "field 'tvTagCommentator'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The lookup and the cast are split so the raw View can be stored and given a listener. The
    // description names both the field and the click method for error messages.
    view = Utils.findRequiredView(source, R.id.iv_like_icon, "field 'ivLikeIcon' and method 'onClick'");
    target.ivLikeIcon = Utils.castView(view, R.id.iv_like_icon, "field 'ivLikeIcon'", ImageView.class);
    viewLikeIcon = view;
    // The listener forwards to target.onClick with the tapped view, and onClick tells the views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_like_num, "field 'tvLikeNum' and method 'onClick'");
    target.tvLikeNum = Utils.castView(view, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    viewLikeNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.commentFloorView = Utils.findRequiredViewAsType(source, R.id.commentFloorView, "field 'commentFloorView'", FloorView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onClick'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    viewComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.groupLike = Utils.findRequiredViewAsType(source, R.id.group_like, "field 'groupLike'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotCommentAdapter.HotCommentHolder target = this.target;
    // Guards against a double unbind, which would otherwise null fields on a holder that may
    // already be bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvTag = null;
    target.tvTagCommentator = null;
    target.tvTime = null;
    target.ivLikeIcon = null;
    target.tvLikeNum = null;
    target.commentFloorView = null;
    target.tvComment = null;
    target.groupLike = null;

    // Listeners are removed so the views no longer hold the anonymous classes that reference the
    // holder.
    viewLikeIcon.setOnClickListener(null);
    viewLikeIcon = null;
    viewLikeNum.setOnClickListener(null);
    viewLikeNum = null;
    viewComment.setOnClickListener(null);
    viewComment = null;
  }
}
