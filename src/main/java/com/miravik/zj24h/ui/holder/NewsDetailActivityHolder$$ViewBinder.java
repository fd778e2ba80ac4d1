/*
 * Looks up the six address, date and price views of a NewsDetailActivityHolder by id and assigns
 * them to the holder's fields. Unbind nulls all of them, along with the binding's own target
 * reference.
 */
package com.miravik.zj24h.ui.holder;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class NewsDetailActivityHolder$$ViewBinder<T extends NewsDetailActivityHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new Binding<>(target, finder, source);
  }

  protected static class Binding<T extends NewsDetailActivityHolder> implements Unbinder {
    protected T target;

    protected Binding(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup requires the view to exist with the given type. The quoted field name only
      // describes a failed lookup.
      target.tvDetailAddress = finder.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tvDetailAddress'", TextView.class);
      target.llDetailAddress = finder.findRequiredViewAsType(source, R.id.ll_detail_address, "field 'llDetailAddress'", LinearLayout.class);
      target.tvDetailDate = finder.findRequiredViewAsType(source, R.id.tv_detail_date, "field 'tvDetailDate'", TextView.class);
      target.llDetailDate = finder.findRequiredViewAsType(source, R.id.ll_detail_date, "field 'llDetailDate'", LinearLayout.class);
      target.tvDetailPrice = finder.findRequiredViewAsType(source, R.id.tv_detail_price, "field 'tvDetailPrice'", TextView.class);
      target.llDetailPrice = finder.findRequiredViewAsType(source, R.id.ll_detail_price, "field 'llDetailPrice'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Once unbound the target is null, so calling unbind again throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvDetailAddress = null;
      target.llDetailAddress = null;
      target.tvDetailDate = null;
      target.llDetailDate = null;
      target.tvDetailPrice = null;
      target.llDetailPrice = null;

      // Clearing target last makes it the marker checked at the top of this method.
      this.target = null;
    }
  }
}
