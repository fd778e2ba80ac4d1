/*
 * Connects an item holder of DailyActivityAdapter to the image, category text, title and category
 * background in its row view. bind returns an ActivityItemHolder_ViewBinding that looks the four
 * views up in the row as soon as it is built. unbind nulls them and then the target, so it may run
 * only once.
 */
package com.miravik.zj24h.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miravik.zj24h.R;

public class DailyActivityAdapter$ActivityItemHolder_ViewBinding<T extends DailyActivityAdapter.ActivityItemHolder> implements Unbinder {
    private final Unbinder unbinder;

    public DailyActivityAdapter$ActivityItemHolder_ViewBinding(T target, View source) {
        unbinder = bind(target, source);
    }

    @Override
    public void unbind() {
        unbinder.unbind();
    }

    public Unbinder bind(T target, View source) {
        return new ActivityItemHolder_ViewBinding<>(target, source);
    }

    protected static class ActivityItemHolder_ViewBinding<T extends DailyActivityAdapter.ActivityItemHolder> implements Unbinder {
        protected T target;

        /**
         * The lookups search only source, so every id must exist in the row layout passed here.
         */
        protected ActivityItemHolder_ViewBinding(T target, View source) {
            this.target = target;

            target.activityImg = Utils.findRequiredViewAsType(source, R.id.activity_img, "field 'activityImg'", ImageView.class);
            target.activityClassify = Utils.findRequiredViewAsType(source, R.id.activity_classify, "field 'activityClassify'", TextView.class);
            target.activityTitle = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'activityTitle'", TextView.class);
            // bgClassify is found with findRequiredView rather than the typed form, so any View
            // subclass is accepted for it.
            target.bgClassify = Utils.findRequiredView(source, R.id.bg_classify, "field 'bgClassify'");
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.activityImg = null;
            target.activityClassify = null;
            target.activityTitle = null;
            target.bgClassify = null;

            this.target = null;
        }
    }
}
