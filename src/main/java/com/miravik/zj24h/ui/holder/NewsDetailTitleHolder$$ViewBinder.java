/*
 * Connects a NewsDetailTitleHolder to its five views. The title and time text views are only
 * stored on the target. For the column name, subscribe button and column icon, the constructor
 * stores the view on the target, keeps its own reference and installs a DebouncingOnClickListener
 * that forwards to target.onViewClicked. unbind clears the five target fields, removes the three
 * listeners through the kept references and then drops the target, so it can run only once; a
 * second call throws.
 */
package com.miravik.zj24h.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class NewsDetailTitleHolder$$ViewBinder<T extends NewsDetailTitleHolder>
  implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new TitleHolderBinder<T>(target, finder, source);
  }

  protected static class TitleHolderBinder<T extends NewsDetailTitleHolder> implements Unbinder {
    protected T target;

    /**
     * Kept apart from the target's field so that unbind can still remove the listener after
     * target.mTvColumnName has been nulled.
     */
    private View tvColumnName;

    private View tvSubscribe;

    private View ivColumnIcon;

    /**
     * target is final because the anonymous listeners below capture it.
     */
    protected TitleHolderBinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
      target.mTvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
      View view;
      // The untyped View is fetched first because the listener and the kept reference need it;
      // castView then supplies the typed field for the target.
      view = finder.findRequiredView(source, R.id.tv_column_name, "field 'mTvColumnName' and method 'onViewClicked'");
      target.mTvColumnName = finder.castView(view, R.id.tv_column_name, "field 'mTvColumnName'");
      tvColumnName = view;
      // Clicks pass through ButterKnife's debouncing before they reach onViewClicked, which runs
      // its own ClickGuard check as well.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_subscribe, "field 'mTvSubscribe' and method 'onViewClicked'");
      target.mTvSubscribe = finder.castView(view, R.id.tv_subscribe, "field 'mTvSubscribe'");
      tvSubscribe = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_column_icon, "field 'ivColumnIcon' and method 'onViewClicked'");
      target.ivColumnIcon = finder.castView(view, R.id.iv_column_icon, "field 'ivColumnIcon'");
      ivColumnIcon = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTvTitle = null;
      target.mTvTime = null;
      target.mTvColumnName = null;
      target.mTvSubscribe = null;
      target.ivColumnIcon = null;

      // The kept view references are used here because the matching target fields were nulled just
      // above.
      tvColumnName.setOnClickListener(null);
      tvColumnName = null;
      tvSubscribe.setOnClickListener(null);
      tvSubscribe = null;
      ivColumnIcon.setOnClickListener(null);
      ivColumnIcon = null;

      this.target = null;
    }
  }
}
