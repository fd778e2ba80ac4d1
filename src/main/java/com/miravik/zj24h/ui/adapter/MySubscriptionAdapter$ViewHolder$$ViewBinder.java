/*
 * Binds a MySubscriptionAdapter.ViewHolder row through ButterKnife. The unbinder's constructor
 * fills the icon, title, time and notice fields from the source, and sends clicks on the notice
 * icon to the holder's onClick. unbind clears every field, removes that click listener, and throws
 * if it is called a second time.
 */
package com.miravik.zj24h.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class MySubscriptionAdapter$ViewHolder$$ViewBinder<T extends MySubscriptionAdapter.ViewHolder>
    implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new SubscriptionViewHolderUnbinder<>(target, finder, source);
  }

  protected static class SubscriptionViewHolderUnbinder<T extends MySubscriptionAdapter.ViewHolder>
      implements Unbinder {
    protected T target;

    /**
     * The notice icon, kept so that unbind can remove its click listener.
     */
    private View view2131755744;

    protected SubscriptionViewHolderUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.ivIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
      // Looked up once as a plain view and then cast for the ivNotice field, so one lookup serves
      // both the field and the click binding.
      view2131755744 = finder.findRequiredView(source, R.id.iv_notice, "field 'ivNotice' and method 'onClick'");
      target.ivNotice = finder.castView(view2131755744, R.id.iv_notice, "field 'ivNotice'");
      view2131755744.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // onClick takes no arguments, so the clicked view is not passed on.
          target.onClick();
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivIcon = null;
      target.tvTitle = null;
      target.tvTime = null;
      target.ivNotice = null;

      // Removing the listener means the view no longer holds a callback into the holder.
      view2131755744.setOnClickListener(null);
      view2131755744 = null;

      this.target = null;
    }
  }
}
