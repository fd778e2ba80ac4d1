/*
 * Connects MyCollectArticleFragment's recyclerView and refreshLayout fields to the views with ids
 * recycler_view and refresh_layout inside the given root, and nulls them again in unbind. It must
 * be built after the layout is inflated, because each lookup requires the view to exist with the
 * matching type.
 */
package com.h24.me.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;
import com.welveria.refresh.RefreshLayout;

public class MyCollectArticleFragment_ViewBinding implements Unbinder {
    private MyCollectArticleFragment target;

    @UiThread
    public MyCollectArticleFragment_ViewBinding(MyCollectArticleFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCollectArticleFragment target = this.target;
        if (target == null) {
            // unbind works only once; a second call fails here because the first call already
            // nulled target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
