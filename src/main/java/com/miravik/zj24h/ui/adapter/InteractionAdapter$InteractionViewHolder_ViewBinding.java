/*
 * Wires the views of an InteractionViewHolder row into its fields and sends taps on the like and
 * open views to the holder's onClick, which receives the clicked view. The outer class builds a
 * nested binder in its constructor and forwards unbind to it. The nested binder keeps the two
 * clickable views so that unbind can detach their listeners after nulling all seven fields.
 */
package com.miravik.zj24h.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.miravik.zj24h.R;
import com.drabetro.qjwb.ui.widget.ExpandableTextView;

/**
 * Binds the comment row views and routes taps on like and open to onClick.
 */
public class InteractionAdapter$InteractionViewHolder_ViewBinding<T extends InteractionAdapter.InteractionViewHolder> implements Unbinder {
    private final Unbinder unbinder;

    public InteractionAdapter$InteractionViewHolder_ViewBinding(T target, View source) {
        unbinder = bind(target, source);
    }

    @Override
    public void unbind() {
        unbinder.unbind();
    }

  public Unbinder bind(final T target, View source) {
    return new InteractionAdapter$InteractionViewHolder_ViewBinding.InteractionViewHolderBinding<>(target, source);
  }

  /**
   * Holds target and the two click views until unbind, and each instance serves exactly one bind.
   */
  protected static class InteractionViewHolderBinding<T extends InteractionAdapter.InteractionViewHolder> implements Unbinder {
    protected T target;

    private View likeView;

    private View openView;

    protected InteractionViewHolderBinding(final T target, View source) {
      this.target = target;

      // Every lookup is required, so a missing id fails when the holder is created.
      target.item_interaction = Utils.findRequiredViewAsType(source, R.id.item_interaction, "field 'item_interaction'", RelativeLayout.class);
      target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
      View view;
      // The like and open views are looked up once as plain Views and then cast, because the same
      // view feeds both a field and a listener. The description names both uses in the error
      // raised for a missing id.
      view = Utils.findRequiredView(source, R.id.tv_like, "field 'mTvThumbUp' and method 'onClick'");
      target.mTvThumbUp = Utils.castView(view, R.id.tv_like, "field 'mTvThumbUp'", TextView.class);
      likeView = view;
      // A debouncing listener, applied on top of the RateLimiter check inside onClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          // Both listeners pass the tapped view on, so onClick can tell like from open by the view
          // it is given.
          target.onClick(clickedView);
        }
      });
      target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
      target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
      // The comment text is cast to ExpandableTextView, so a plain TextView under
      // tv_comment_content fails here at bind time.
      target.mTvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'mTvCommentContent'", ExpandableTextView.class);
      view = Utils.findRequiredView(source, R.id.tv_open, "field 'mTvOpen' and method 'onClick'");
      target.mTvOpen = Utils.castView(view, R.id.tv_open, "field 'mTvOpen'", TextView.class);
      openView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.item_interaction = null;
      target.mIvAvatar = null;
      target.mTvThumbUp = null;
      target.mTvName = null;
      target.mTvTime = null;
      target.mTvCommentContent = null;
      target.mTvOpen = null;

      // Listeners are cleared so the views stop referencing the holder.
      likeView.setOnClickListener(null);
      likeView = null;
      openView.setOnClickListener(null);
      openView = null;

      // Clearing target last makes a repeat call fail at the null check.
      this.target = null;
    }
  }
}
