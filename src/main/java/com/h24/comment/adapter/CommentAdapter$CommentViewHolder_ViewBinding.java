package com.h24.comment.adapter;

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

/**
 * Wires a comment row's views to a CommentViewHolder. The constructor finds ten required views in
 * the row's source view and stores them in the holder's fields. It routes clicks on the like icon,
 * the like count and the comment text to the holder's onClick. Those three clickable views are
 * also kept in this object's own fields, so unbind can remove their listeners after nulling the
 * holder's fields. unbind may run only once.
 */
public class CommentAdapter$CommentViewHolder_ViewBinding implements Unbinder {
  private CommentAdapter.CommentViewHolder target;

  /**
   * Kept only so unbind can detach the click listener, since the holder's matching field is nulled
   * before that happens.
   */
  private View ivLikeIconView;

  private View tvLikeNumView;

  private View tvCommentView;

  @UiThread
  public CommentAdapter$CommentViewHolder_ViewBinding(final CommentAdapter.CommentViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class, so
    // the row layout must contain every one of these ids.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvTagCommentator = Utils.findRequiredViewAsType(source, R.id.tv_tag_commentator, "field 'tvTagCommentator'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    View view;
    // Clickable views are first found untyped, so the same View can be kept here and given a
    // listener, and only then cast for the holder.
    view = Utils.findRequiredView(source, R.id.iv_like_icon, "field 'ivLikeIcon' and method 'onClick'");
    target.ivLikeIcon = Utils.castView(view, R.id.iv_like_icon, "field 'ivLikeIcon'", ImageView.class);
    ivLikeIconView = view;
    // The debouncing listener drops clicks that arrive in quick succession. All three clickable
    // views call the same holder onClick, which receives the clicked view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_like_num, "field 'tvLikeNum' and method 'onClick'");
    target.tvLikeNum = Utils.castView(view, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    tvLikeNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.commentFloorView = Utils.findRequiredViewAsType(source, R.id.commentFloorView, "field 'commentFloorView'", FloorView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onClick'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.groupLike = Utils.findRequiredViewAsType(source, R.id.group_like, "field 'groupLike'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentAdapter.CommentViewHolder target = this.target;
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

    // Listeners are removed through the references kept here because the holder's fields were
    // already nulled above. A repeated unbind never reaches this point, since the null-target
    // check throws first.
    ivLikeIconView.setOnClickListener(null);
    ivLikeIconView = null;
    tvLikeNumView.setOnClickListener(null);
    tvLikeNumView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
  }
}
