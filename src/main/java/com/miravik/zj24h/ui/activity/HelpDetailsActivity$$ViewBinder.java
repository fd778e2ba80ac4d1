/*
 * Connects HelpDetailsActivity's view fields to its inflated layout and releases them again. bind
 * returns a HelpDetailsUnbinder whose constructor finds each view by id, casts it to the field's
 * declared type and stores it on the target, and also routes the toggle button's clicks to
 * target.onClick. unbind clears all of those fields and the click listener, so it has to follow
 * bind and can run only once.
 */
package com.miravik.zj24h.ui.activity;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class HelpDetailsActivity$$ViewBinder<T extends HelpDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new HelpDetailsActivity$$ViewBinder.HelpDetailsUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the toggle view between bind and unbind; a null target marks bindings
   * that are already cleared.
   */
  protected static class HelpDetailsUnbinder<T extends HelpDetailsActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the click listener after the target's own field has been nulled.
     */
    private View toggleView;

    protected HelpDetailsUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: if the id is not found in source, Butter Knife throws, and the
      // quoted text names the field in that error.
      target.swipeHelpDetail = finder.findRequiredViewAsType(source, R.id.swipe_help_detail, "field 'swipeHelpDetail'", SwipeRefreshLayout.class);
      target.scrollviewHelpDetail = finder.findRequiredViewAsType(source, R.id.scrollview_help_detail, "field 'scrollviewHelpDetail'", NestedScrollView.class);
      target.tvHelpDetailTag = finder.findRequiredViewAsType(source, R.id.tv_help_detail_tag, "field 'tvHelpDetailTag'", TextView.class);
      target.tvHelpDetailTitle = finder.findRequiredViewAsType(source, R.id.tv_help_detail_title, "field 'tvHelpDetailTitle'", TextView.class);
      target.tvHelpDetailMantohelp = finder.findRequiredViewAsType(source, R.id.tv_help_detail_mantohelp, "field 'tvHelpDetailMantohelp'", TextView.class);
      target.tvHelpDetailTime = finder.findRequiredViewAsType(source, R.id.tv_help_detail_time, "field 'tvHelpDetailTime'", TextView.class);
      target.containerHelpDetail = finder.findRequiredViewAsType(source, R.id.container_help_detail, "field 'containerHelpDetail'", LinearLayout.class);
      target.tvHelpDetailContent = finder.findRequiredViewAsType(source, R.id.tv_help_detail_content, "field 'tvHelpDetailContent'", TextView.class);
      // The toggle needs both a field and a click handler, so the view is looked up once, cast for
      // the field and kept uncast for the listener.
      View view = finder.findRequiredView(source, R.id.btn_help_detail_toggle, "field 'btnHelpDetailToggle' and method 'onClick'");
      target.btnHelpDetailToggle = finder.castView(view, R.id.btn_help_detail_toggle, "field 'btnHelpDetailToggle'");
      toggleView = view;
      // The debouncing listener drops a repeat click that arrives before it re-enables itself, so
      // a quick double tap reaches onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.recyclerHelpProgress = finder.findRequiredViewAsType(source, R.id.recycler_help_progress, "field 'recyclerHelpProgress'", RecyclerView.class);
      target.gvHelpDetailPics = finder.findRequiredViewAsType(source, R.id.gv_help_detail_pics, "field 'gvHelpDetailPics'", GridView.class);
      target.llProgress = finder.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind fails here rather than clearing state twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.swipeHelpDetail = null;
      target.scrollviewHelpDetail = null;
      target.tvHelpDetailTag = null;
      target.tvHelpDetailTitle = null;
      target.tvHelpDetailMantohelp = null;
      target.tvHelpDetailTime = null;
      target.containerHelpDetail = null;
      target.tvHelpDetailContent = null;
      target.btnHelpDetailToggle = null;
      target.recyclerHelpProgress = null;
      target.gvHelpDetailPics = null;
      target.llProgress = null;

      // Removing the listener drops the reference from the view to the anonymous class, which
      // holds the target.
      toggleView.setOnClickListener(null);
      toggleView = null;

      this.target = null;
    }
  }
}
