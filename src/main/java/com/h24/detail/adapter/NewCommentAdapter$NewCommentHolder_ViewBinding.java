/*
 * Binds each view field of a NewCommentHolder by looking up its resource id in the given root
 * view, and routes taps on the like icon, like count and comment text to the holder's onClick. The
 * constructor fills the holder's fields before the holder uses them. unbind reverses the work by
 * nulling every field and detaching the three click listeners. It may run only once, because the
 * target reference is dropped on the first call.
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

public class NewCommentAdapter$NewCommentHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private NewCommentAdapter.NewCommentHolder target;

  /**
   * Kept only so unbind can remove the click listener it set on this view; the same holds for
   * likeNumView and commentView.
   */
  private View likeIconView;

  private View likeNumView;

  private View commentView;

  @UiThread
  public NewCommentAdapter$NewCommentHolder_ViewBinding(final NewCommentAdapter.NewCommentHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field name if the id is absent from source or
    // the view has another type.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    // Bound as an ImageView, matching the field's declared type.
    target.tvTagCommentator = Utils.findRequiredViewAsType(source, R.id.tv_tag_commentator, "field 'tvTagCommentator'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Clickable views are fetched as plain Views and then cast, so the same reference can get the
    // listener and be stored for unbind.
    view = Utils.findRequiredView(source, R.id.iv_like_icon, "field 'ivLikeIcon' and method 'onClick'");
    target.ivLikeIcon = Utils.castView(view, R.id.iv_like_icon, "field 'ivLikeIcon'", ImageView.class);
    likeIconView = view;
    // The debouncing listener filters rapid repeat taps before calling onClick, which applies its
    // own ClickGuard check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_like_num, "field 'tvLikeNum' and method 'onClick'");
    target.tvLikeNum = Utils.castView(view, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    likeNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.commentFloorView = Utils.findRequiredViewAsType(source, R.id.commentFloorView, "field 'commentFloorView'", FloorView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onClick'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    commentView = view;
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
    NewCommentAdapter.NewCommentHolder target = this.target;
    // A second unbind call ends here with an exception.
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

    // Removing the listeners stops the views from keeping the holder reachable through the
    // anonymous classes.
    likeIconView.setOnClickListener(null);
    likeIconView = null;
    likeNumView.setOnClickListener(null);
    likeNumView = null;
    commentView.setOnClickListener(null);
    commentView = null;
  }
}
