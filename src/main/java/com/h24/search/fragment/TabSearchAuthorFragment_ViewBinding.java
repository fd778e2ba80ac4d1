/*
 * Binds the author tab's result list and empty panel from the inflated layout, and clears both
 * fields on unbind. Because the target reference is nulled, unbind works only once and a second
 * call throws.
 */
package com.h24.search.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class TabSearchAuthorFragment_ViewBinding implements Unbinder {
  private TabSearchAuthorFragment target;

  @UiThread
  public TabSearchAuthorFragment_ViewBinding(TabSearchAuthorFragment target, View source) {
    this.target = target;

    // The lookup fails, naming the field, if the id is missing from source or the view has the
    // wrong type.
    target.recyclerSearchResult = Utils.findRequiredViewAsType(source, R.id.recycler_search_result, "field 'recyclerSearchResult'", RecyclerView.class);
    target.panelSearchEmpty = Utils.findRequiredViewAsType(source, R.id.panel_search_empty, "field 'panelSearchEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabSearchAuthorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields is what makes a repeated unbind throw.
    this.target = null;

    target.recyclerSearchResult = null;
    target.panelSearchEmpty = null;
  }
}
