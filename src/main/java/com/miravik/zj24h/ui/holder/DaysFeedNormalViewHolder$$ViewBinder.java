/*
 * Wires a DaysFeedNormalViewHolder to its inflated layout. bind hands the finder, target and
 * source to a new ViewBinding, whose constructor looks up every required view by id, casts it and
 * stores it in the holder's field. For the ten clickable views it also installs a debouncing
 * listener that forwards to target.onClick. The binding keeps its own references to those ten
 * views so that unbind can detach their listeners after the holder's fields are cleared. unbind
 * runs once per binding: it clears the 21 holder fields, the listeners and the target, and a
 * second call throws.
 */
package com.miravik.zj24h.ui.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

/**
 * The type parameter lets one binder serve subclasses of the holder, since every assignment only
 * touches fields declared on DaysFeedNormalViewHolder.
 */
public class DaysFeedNormalViewHolder$$ViewBinder<T extends DaysFeedNormalViewHolder> implements ViewBinder<T> {
  /**
   * Returns the ViewBinding itself as the Unbinder; all lookups happen eagerly in its constructor,
   * so a missing or mistyped view fails here rather than on first use.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new ViewBinding<>(target, finder, source);
  }

  /**
   * Static, so it holds no reference to the outer binder; it owns the target and the clickable
   * views until unbind.
   */
  protected static class ViewBinding<T extends DaysFeedNormalViewHolder> implements Unbinder {
    protected T target;

    /**
     * This and the following View fields each keep one view that received a click listener,
     * because unbind still needs them after it has nulled the holder's typed fields.
     */
    private View avatarView;

    private View columnNameView;

    private View otherView;

    private View moreView;

    private View singlePicView;

    private View likeView;

    private View commentView;

    private View forwardView;

    private View subscribeView;

    private View audioPicAreaView;

    /**
     * Runs the lookups in layout order: each click-bound view is found once with findRequiredView,
     * cast into the holder field, remembered locally and given its listener, while display-only
     * views use a single findRequiredViewAsType call.
     */
    protected ViewBinding(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description string only feeds the library's exception message when no view with this
      // id exists under source, so a layout lacking the id fails at bind time.
      view = finder.findRequiredView(source, R.id.iv_item_feed_avatar, "field 'ivItemFeedAvatar' and method 'onClick'");
      // castView reuses the view already found, avoiding a second lookup, and reports a wrong
      // widget type using the field description.
      target.ivItemFeedAvatar = finder.castView(view, R.id.iv_item_feed_avatar, "field 'ivItemFeedAvatar'");
      avatarView = view;
      // The library's debouncing listener drops a click that arrives before its main-thread
      // re-enable post runs, then calls doClick, which sends the view to the holder's single
      // onClick dispatcher.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_item_feed_column_name, "field 'tvItemFeedColumnName' and method 'onClick'");
      target.tvItemFeedColumnName = finder.castView(view, R.id.tv_item_feed_column_name, "field 'tvItemFeedColumnName'");
      columnNameView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_item_feed_other, "field 'tvItemFeedOther' and method 'onClick'");
      target.tvItemFeedOther = finder.castView(view, R.id.tv_item_feed_other, "field 'tvItemFeedOther'");
      otherView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_item_feed_more, "field 'ivItemFeedMore' and method 'onClick'");
      target.ivItemFeedMore = finder.castView(view, R.id.iv_item_feed_more, "field 'ivItemFeedMore'");
      moreView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_item_feed_single_pic, "field 'ivItemFeedPic' and method 'onClick'");
      target.ivItemFeedPic = finder.castView(view, R.id.iv_item_feed_single_pic, "field 'ivItemFeedPic'");
      singlePicView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // Views without a click handler need no local reference, since unbind only has to null the
      // holder field for them.
      target.tvItemFeedContent = finder.findRequiredViewAsType(source, R.id.tv_item_feed_content, "field 'tvItemFeedContent'", TextView.class);
      target.tvTag = finder.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
      target.tvAtlasNum = finder.findRequiredViewAsType(source, R.id.tv_atlas_num, "field 'tvAtlasNum'", TextView.class);
      target.layoutSinglePicture = finder.findRequiredViewAsType(source, R.id.layout_single_picture, "field 'layoutSinglePicture'", RelativeLayout.class);
      view = finder.findRequiredView(source, R.id.btn_item_feed_like, "field 'btnItemFeedLike' and method 'onClick'");
      target.btnItemFeedLike = finder.castView(view, R.id.btn_item_feed_like, "field 'btnItemFeedLike'");
      likeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_item_feed_comment, "field 'btnItemFeedComment' and method 'onClick'");
      target.btnItemFeedComment = finder.castView(view, R.id.btn_item_feed_comment, "field 'btnItemFeedComment'");
      commentView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_item_feed_forward, "field 'btnItemFeedForward' and method 'onClick'");
      target.btnItemFeedForward = finder.castView(view, R.id.btn_item_feed_forward, "field 'btnItemFeedForward'");
      forwardView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_item_feed_subscribe, "field 'tvItemFeedSubscribe' and method 'onClick'");
      target.tvItemFeedSubscribe = finder.castView(view, R.id.tv_item_feed_subscribe, "field 'tvItemFeedSubscribe'");
      subscribeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.containerAudio = finder.findRequiredViewAsType(source, R.id.container_audio, "field 'containerAudio'", RelativeLayout.class);
      target.ivAudioPic = finder.findRequiredViewAsType(source, R.id.iv_audio_pic, "field 'ivAudioPic'", ImageView.class);
      target.ivAudioControl = finder.findRequiredViewAsType(source, R.id.iv_audio_control, "field 'ivAudioControl'", ImageView.class);
      target.tvAudioTitle = finder.findRequiredViewAsType(source, R.id.tv_audio_title, "field 'tvAudioTitle'", TextView.class);
      target.tvAudioAuthor = finder.findRequiredViewAsType(source, R.id.tv_audio_author, "field 'tvAudioAuthor'", TextView.class);
      target.audioProgress = finder.findRequiredViewAsType(source, R.id.app_audio_loading_progress_bar, "field 'audioProgress'", ProgressBar.class);
      target.recyclerMultiPicture = finder.findRequiredViewAsType(source, R.id.recycler_multi_picture, "field 'recyclerMultiPicture'", RecyclerView.class);
      target.tvTagUnderContent = finder.findRequiredViewAsType(source, R.id.tv_tag_under_content, "field 'tvTagUnderContent'", TextView.class);
      // This area has a click handler but no holder field, so audioPicAreaView is the only
      // reference to it that unbind can use.
      view = finder.findRequiredView(source, R.id.area_audio_pic, "method 'onClick'");
      audioPicAreaView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    /**
     * Undoes the constructor in two phases, first the holder's fields and then each listener
     * through the locally kept views; target is cleared last and serves as the already-unbound
     * marker.
     */
    @Override public void unbind() {
      T target = this.target;
      // A null target means unbind already ran; the local view fields are null by then too, so
      // stopping here keeps the listener calls below from dereferencing them.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivItemFeedAvatar = null;
      target.tvItemFeedColumnName = null;
      target.tvItemFeedOther = null;
      target.ivItemFeedMore = null;
      target.ivItemFeedPic = null;
      target.tvItemFeedContent = null;
      target.tvTag = null;
      target.tvAtlasNum = null;
      target.layoutSinglePicture = null;
      target.btnItemFeedLike = null;
      target.btnItemFeedComment = null;
      target.btnItemFeedForward = null;
      target.tvItemFeedSubscribe = null;
      target.containerAudio = null;
      target.ivAudioPic = null;
      target.ivAudioControl = null;
      target.tvAudioTitle = null;
      target.tvAudioAuthor = null;
      target.audioProgress = null;
      target.recyclerMultiPicture = null;
      target.tvTagUnderContent = null;

      // A null listener drops each view's reference to the anonymous listener, which captured
      // target, so the views no longer keep the holder reachable.
      avatarView.setOnClickListener(null);
      avatarView = null;
      columnNameView.setOnClickListener(null);
      columnNameView = null;
      otherView.setOnClickListener(null);
      otherView = null;
      moreView.setOnClickListener(null);
      moreView = null;
      singlePicView.setOnClickListener(null);
      singlePicView = null;
      likeView.setOnClickListener(null);
      likeView = null;
      commentView.setOnClickListener(null);
      commentView = null;
      forwardView.setOnClickListener(null);
      forwardView = null;
      subscribeView.setOnClickListener(null);
      subscribeView = null;
      audioPicAreaView.setOnClickListener(null);
      audioPicAreaView = null;

      this.target = null;
    }
  }
}
