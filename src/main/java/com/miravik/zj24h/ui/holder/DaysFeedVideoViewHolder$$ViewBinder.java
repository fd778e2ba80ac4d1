/*
 * Binds the views of one days-feed video item onto the fields of a DaysFeedVideoViewHolder and
 * sends clicks on nine of those views to the holder's onClick; unbind undoes all of it. bind only
 * creates a HolderUnbinder, whose constructor does every lookup, cast and listener hookup in one
 * pass over the source. The unbinder keeps the nine clickable views in its own fields so unbind
 * can remove their listeners later. unbind works once; a second call throws.
 */
package com.miravik.zj24h.ui.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class DaysFeedVideoViewHolder$$ViewBinder<T extends DaysFeedVideoViewHolder> implements ViewBinder<T> {
  /**
   * Returns a new unbinder. All work happens in its constructor, so a missing or wrongly typed
   * view fails here, at bind time.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new HolderUnbinder<>(target, finder, source);
  }

  /**
   * Owns the bindings for one target. It holds target until unbind and one reference per view that
   * got a click listener.
   */
  protected static class HolderUnbinder<T extends DaysFeedVideoViewHolder> implements Unbinder {
    /**
     * unbind sets this to null, and that null is how a repeated unbind is detected.
     */
    protected T target;
    /**
     * Each of these nine fields keeps one clickable view so unbind can clear its listener. Views
     * bound without a listener (picture, content, top layout, play, live, tag) are not kept.
     */
    private View view2131755678;
    private View view2131755672;
    private View view2131755695;
    private View view2131755696;
    private View view2131755698;
    private View view2131755692;
    private View view2131755693;
    private View view2131755694;
    private View view2131755673;

    protected HolderUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView throws if the id is absent from source. The description string names the
      // field and the click method for that error message.
      view = finder.findRequiredView(source, R.id.iv_item_feed_avatar, "field 'ivItemFeedAvatar' and method 'onClick'");
      // castView casts the found view to the target field's type and uses the description to
      // report a type mismatch.
      target.ivItemFeedAvatar = finder.castView(view, R.id.iv_item_feed_avatar, "field 'ivItemFeedAvatar'");
      view2131755678 = view;
      // Every listener here forwards to the same target.onClick, which tells the nine views apart
      // by id. The debouncing base class filters repeated clicks before doClick runs.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_item_feed_column_name, "field 'tvItemFeedColumnName' and method 'onClick'");
      target.tvItemFeedColumnName = finder.castView(view, R.id.tv_item_feed_column_name, "field 'tvItemFeedColumnName'");
      view2131755672 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_item_feed_other, "field 'tvItemFeedOther' and method 'onClick'");
      target.tvItemFeedOther = finder.castView(view, R.id.tv_item_feed_other, "field 'tvItemFeedOther'");
      view2131755695 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_item_feed_more, "field 'ivItemFeedMore' and method 'onClick'");
      target.ivItemFeedMore = finder.castView(view, R.id.iv_item_feed_more, "field 'ivItemFeedMore'");
      view2131755696 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // Views with no click handler are found and cast in one call. They are not stored here
      // because unbind only needs to null the target field.
      target.ivItemFeedPic = finder.findRequiredViewAsType(source, R.id.iv_item_feed_pic, "field 'ivItemFeedPic'", ImageView.class);
      target.tvItemFeedContent = finder.findRequiredViewAsType(source, R.id.tv_item_feed_content, "field 'tvItemFeedContent'", TextView.class);
      target.layoutItemFeedTop = finder.findRequiredViewAsType(source, R.id.layout_item_feed_top, "field 'layoutItemFeedTop'", RelativeLayout.class);
      // videoParent is cast to the FrameLayout type of its field. Its click is the one that starts
      // playback in the holder.
      view = finder.findRequiredView(source, R.id.video_parent, "field 'videoParent' and method 'onClick'");
      target.videoParent = finder.castView(view, R.id.video_parent, "field 'videoParent'");
      view2131755673 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.ivItemFeedVideoPlay = finder.findRequiredViewAsType(source, R.id.iv_item_feed_video_play, "field 'ivItemFeedVideoPlay'", ImageView.class);
      target.ivItemFeedLive = finder.findRequiredViewAsType(source, R.id.iv_item_feed_live, "field 'ivItemFeedLive'", ImageView.class);
      target.tvTag = finder.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
      view = finder.findRequiredView(source, R.id.btn_item_feed_like, "field 'btnItemFeedLike' and method 'onClick'");
      target.btnItemFeedLike = finder.castView(view, R.id.btn_item_feed_like, "field 'btnItemFeedLike'");
      view2131755692 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_item_feed_comment, "field 'btnItemFeedComment' and method 'onClick'");
      target.btnItemFeedComment = finder.castView(view, R.id.btn_item_feed_comment, "field 'btnItemFeedComment'");
      view2131755693 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_item_feed_forward, "field 'btnItemFeedForward' and method 'onClick'");
      target.btnItemFeedForward = finder.castView(view, R.id.btn_item_feed_forward, "field 'btnItemFeedForward'");
      view2131755694 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_item_feed_subscribe, "field 'tvItemFeedSubscribe' and method 'onClick'");
      target.tvItemFeedSubscribe = finder.castView(view, R.id.tv_item_feed_subscribe, "field 'tvItemFeedSubscribe'");
      view2131755698 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      // Reached on a second unbind, because the end of the first call sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // All fifteen bound fields are nulled so the holder no longer references the item's views.
      target.ivItemFeedAvatar = null;
      target.tvItemFeedColumnName = null;
      target.tvItemFeedOther = null;
      target.ivItemFeedMore = null;
      target.ivItemFeedPic = null;
      target.tvItemFeedContent = null;
      target.layoutItemFeedTop = null;
      target.videoParent = null;
      target.ivItemFeedVideoPlay = null;
      target.ivItemFeedLive = null;
      target.tvTag = null;
      target.btnItemFeedLike = null;
      target.btnItemFeedComment = null;
      target.btnItemFeedForward = null;
      target.tvItemFeedSubscribe = null;

      // Each listener captures target, so every listener is removed before its view reference is
      // dropped; otherwise the views would keep the holder reachable.
      view2131755678.setOnClickListener(null);
      view2131755678 = null;
      view2131755672.setOnClickListener(null);
      view2131755672 = null;
      view2131755695.setOnClickListener(null);
      view2131755695 = null;
      view2131755696.setOnClickListener(null);
      view2131755696 = null;
      view2131755698.setOnClickListener(null);
      view2131755698 = null;
      view2131755692.setOnClickListener(null);
      view2131755692 = null;
      view2131755693.setOnClickListener(null);
      view2131755693 = null;
      view2131755694.setOnClickListener(null);
      view2131755694 = null;
      view2131755673.setOnClickListener(null);
      view2131755673 = null;

      // Cleared last. This is the marker that makes any later unbind throw.
      this.target = null;
    }
  }
}
