/*
 * Connects VideoFullscreenActivity's annotated fields and back-button handler to their views
 * through Butter Knife. bind() builds a binding that finds each view in source, stores it on the
 * target and wires the click, and unbind() undoes exactly those steps. The binding keeps both the
 * target and the back view so that unbind can clear what construction set.
 */
package com.miravik.zj24h.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;

public class VideoFullscreenActivity$$ViewBinder<T extends VideoFullscreenActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new VideoFullscreenViewBinding<T>(target, finder, source);
    }

    protected static class VideoFullscreenViewBinding<T extends VideoFullscreenActivity> implements Unbinder {
        protected T target;

        private View backView;

        protected VideoFullscreenViewBinding(final T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType throws if the id is absent or the view is not of the given
            // class, and the quoted text names the field in that error.
            target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
            target.mTitleContainer = finder.findRequiredViewAsType(source, R.id.title_container, "field 'mTitleContainer'", LinearLayout.class);
            target.mFrameContainer = finder.findRequiredViewAsType(source, R.id.frame_container, "field 'mFrameContainer'", FrameLayout.class);

            backView = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
            // DebouncingOnClickListener ignores clicks until its re-enable runs on the main
            // thread, so a quick double tap calls onViewClicked once.
            backView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onViewClicked();
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target means unbind already ran, so each binding can be unbound only once; a
            // second call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.mTvTitle = null;
            target.mTitleContainer = null;
            target.mFrameContainer = null;

            // Removing the listener also drops the anonymous class's reference to the activity.
            backView.setOnClickListener(null);
            backView = null;

            this.target = null;
        }
    }

}
