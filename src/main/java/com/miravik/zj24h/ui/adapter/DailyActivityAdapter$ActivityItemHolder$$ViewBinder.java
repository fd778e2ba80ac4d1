package com.miravik.zj24h.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

/**
 * Binder used by ButterKnife.bind for ActivityItemHolder. Every lookup is required, so a layout
 * that lacks one of these ids fails when the holder is built instead of leaving a field null.
 */
public class DailyActivityAdapter$ActivityItemHolder$$ViewBinder<T extends DailyActivityAdapter.ActivityItemHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new ActivityItemHolder_ViewBinding<>(target, finder, source);
    }

    protected static class ActivityItemHolder_ViewBinding<T extends DailyActivityAdapter.ActivityItemHolder> implements Unbinder {
        protected T target;

        protected ActivityItemHolder_ViewBinding(T target, Finder finder, Object source) {
            this.target = target;

            target.activityImg = finder.findRequiredViewAsType(source, R.id.activity_img, "field 'activityImg'", ImageView.class);
            target.activityClassify = finder.findRequiredViewAsType(source, R.id.activity_classify, "field 'activityClassify'", TextView.class);
            target.activityTitle = finder.findRequiredViewAsType(source, R.id.activity_title, "field 'activityTitle'", TextView.class);
            target.bgClassify = finder.findRequiredView(source, R.id.bg_classify, "field 'bgClassify'");
        }

        @Override
        public void unbind() {
            T target = this.target;
            // unbind may run only once. The first call clears target, so a second call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Nulling the fields drops the holder's references to the inflated views.
            target.activityImg = null;
            target.activityClassify = null;
            target.activityTitle = null;
            target.bgClassify = null;

            this.target = null;
        }
    }
}
