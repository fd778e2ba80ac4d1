/*
 * The public class only creates a BottomDialogUnbinder in bind and forwards unbind to it; the work
 * sits in that nested class. Its constructor fills twenty fields of the fragment from the root
 * view. For each of the six rows it does one untyped lookup that serves both the LinearLayout
 * field and a debounced listener calling target.onClick with the tapped view. unbind nulls the
 * same twenty fields, detaches the six listeners and clears target last, so fields read after
 * unbind are null.
 */
package com.miravik.zj24h.utils.UmengUtils;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.miravik.zj24h.R;

/**
 * Binds the bottom sheet's views to its fields and routes taps on the six action rows to onClick.
 */
public final class BottomDialogFragment_ViewBinding implements Unbinder {
    /**
     * Because of this forwarding, a second unbind on this wrapper throws from the delegate.
     */
    private final Unbinder unbinder;

    /**
     * Every lookup runs during construction, so a layout missing any bound id fails here rather
     * than later.
     */
    public BottomDialogFragment_ViewBinding(BottomDialogFragment target, View source) {
        unbinder = bind(target, source);
    }

    @Override
    public void unbind() {
        unbinder.unbind();
    }

  /**
   * Each call builds a new unbinder; a second bind on the same views replaces their click
   * listeners, while the first unbinder still holds references to them.
   */
  public Unbinder bind(BottomDialogFragment target, View source) {
    return new BottomDialogUnbinder(target, source);
  }

  private static final class BottomDialogUnbinder implements Unbinder {
    /**
     * Set to null at the end of unbind; that null marks the bindings as cleared.
     */
    private BottomDialogFragment target;

    /**
     * Kept only so unbind can detach the click listeners from the row views.
     */
    private View subscribeLayout;
    private View collectLayout;
    private View upvoteLayout;
    private View moneyLayout;
    private View followLayout;
    private View unlikeLayout;

    /**
     * Most rows are bound in the same order: their text and icon fields, then the row itself with
     * its listener. lyDingyue's text and icon come after it instead.
     */
    BottomDialogUnbinder(BottomDialogFragment target, View source) {
      this.target = target;

      // One local is reused for each row; its value is copied into the row's own field before the
      // next lookup overwrites it.
      View view;
      // Required lookups throw when the view is missing or of the wrong type. The quoted field
      // text goes into that error message.
      target.mRecyleView = Utils.findRequiredViewAsType(source, R.id.gridlist, "field 'mRecyleView'", RecyclerView.class);
      // No type check here, so iv_line may be any kind of view.
      target.ivLine = Utils.findRequiredView(source, R.id.iv_line, "field 'ivLine'");
      view = Utils.findRequiredView(source, R.id.ly_dingyue, "field 'lyDingyue' and method 'onClick'");
      // castView checks the same view that gets the listener, so the field and the click target
      // are one object.
      target.lyDingyue = (LinearLayout) Utils.castView(view, R.id.ly_dingyue, "field 'lyDingyue'", LinearLayout.class);
      this.subscribeLayout = view;
      // A DebouncingOnClickListener lets through one click across all bound views until the main
      // thread re-enables clicks, so a double tap in one frame reaches onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          // The anonymous class captures the constructor's target, not the field, so nulling
          // this.target alone would not stop it; that is why unbind removes each listener.
          target.onClick(clickedView);
        }
      });
      // The iv-prefixed fields are bound as TextView and the img-prefixed ones as ImageView, so
      // the layout must use those types.
      target.ivSubscribe = Utils.findRequiredViewAsType(source, R.id.iv_subscribe, "field 'ivSubscribe'", TextView.class);
      target.imgSubscrib = Utils.findRequiredViewAsType(source, R.id.img_subscrib, "field 'imgSubscrib'", ImageView.class);
      target.imgCollect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'imgCollect'", ImageView.class);
      target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", TextView.class);
      view = Utils.findRequiredView(source, R.id.ly_collect, "field 'lyCollect' and method 'onClick'");
      target.lyCollect = (LinearLayout) Utils.castView(view, R.id.ly_collect, "field 'lyCollect'", LinearLayout.class);
      this.collectLayout = view;
      // Every row shares one onClick, which receives that row's view, so telling rows apart is
      // left to the fragment.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
      target.imgUpvote = Utils.findRequiredViewAsType(source, R.id.img_upvote, "field 'imgUpvote'", ImageView.class);
      target.ivUpvote = Utils.findRequiredViewAsType(source, R.id.iv_upvote, "field 'ivUpvote'", TextView.class);
      view = Utils.findRequiredView(source, R.id.ly_upvote, "field 'lyUpvote' and method 'onClick'");
      target.lyUpvote = (LinearLayout) Utils.castView(view, R.id.ly_upvote, "field 'lyUpvote'", LinearLayout.class);
      this.upvoteLayout = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
      target.imgMoney = Utils.findRequiredViewAsType(source, R.id.img_money, "field 'imgMoney'", ImageView.class);
      target.ivMoney = Utils.findRequiredViewAsType(source, R.id.iv_money, "field 'ivMoney'", TextView.class);
      view = Utils.findRequiredView(source, R.id.ly_money, "field 'lyMoney' and method 'onClick'");
      target.lyMoney = (LinearLayout) Utils.castView(view, R.id.ly_money, "field 'lyMoney'", LinearLayout.class);
      this.moneyLayout = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
      target.imgFollow = Utils.findRequiredViewAsType(source, R.id.img_follow, "field 'imgFollow'", ImageView.class);
      target.ivFollow = Utils.findRequiredViewAsType(source, R.id.iv_follow, "field 'ivFollow'", TextView.class);
      view = Utils.findRequiredView(source, R.id.ly_follow, "field 'lyFollow' and method 'onClick'");
      target.lyFollow = (LinearLayout) Utils.castView(view, R.id.ly_follow, "field 'lyFollow'", LinearLayout.class);
      this.followLayout = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
      target.imgUnlike = Utils.findRequiredViewAsType(source, R.id.img_unlike, "field 'imgUnlike'", ImageView.class);
      target.ivUnlike = Utils.findRequiredViewAsType(source, R.id.iv_unlike, "field 'ivUnlike'", TextView.class);
      view = Utils.findRequiredView(source, R.id.ly_unlike, "field 'lyUnlike' and method 'onClick'");
      target.lyUnlike = (LinearLayout) Utils.castView(view, R.id.ly_unlike, "field 'lyUnlike'", LinearLayout.class);
      this.unlikeLayout = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }

    @Override
    public void unbind() {
      // A local copy is checked; if it is null, nothing below runs.
      BottomDialogFragment target = this.target;
      // unbind may run only once, and a second call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulled in the order they were bound, so the fragment keeps no view references.
      target.mRecyleView = null;
      target.ivLine = null;
      target.lyDingyue = null;
      target.ivSubscribe = null;
      target.imgSubscrib = null;
      target.imgCollect = null;
      target.ivCollect = null;
      target.lyCollect = null;
      target.imgUpvote = null;
      target.ivUpvote = null;
      target.lyUpvote = null;
      target.imgMoney = null;
      target.ivMoney = null;
      target.lyMoney = null;
      target.imgFollow = null;
      target.ivFollow = null;
      target.lyFollow = null;
      target.imgUnlike = null;
      target.ivUnlike = null;
      target.lyUnlike = null;

      // Listeners are removed so the row views stop referencing the fragment after unbinding.
      this.subscribeLayout.setOnClickListener(null);
      this.subscribeLayout = null;
      this.collectLayout.setOnClickListener(null);
      this.collectLayout = null;
      this.upvoteLayout.setOnClickListener(null);
      this.upvoteLayout = null;
      this.moneyLayout.setOnClickListener(null);
      this.moneyLayout = null;
      this.followLayout.setOnClickListener(null);
      this.followLayout = null;
      this.unlikeLayout.setOnClickListener(null);
      this.unlikeLayout = null;
      // Cleared only after every listener is removed, so the guard above trips only on a call
      // after a complete unbind.
      this.target = null;
    }
  }
}
