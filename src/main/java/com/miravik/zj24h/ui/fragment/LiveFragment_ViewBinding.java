/*
 * Binds a live fragment's SwipeRefreshLayout and RecyclerView into its fields and sends debounced
 * taps on the award button to the fragment's onClick. The outer binder stores the inner binding
 * created by bind() and forwards unbind() to it. The inner binding clears both fields, removes the
 * button's listener and nulls the fragment, so calling unbind a second time throws
 * IllegalStateException.
 */
package com.miravik.zj24h.ui.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.miravik.zj24h.R;

public class LiveFragment_ViewBinding<T extends LiveFragment> implements Unbinder {
    private final Unbinder unbinder;

    public LiveFragment_ViewBinding(T target, View source) {
        unbinder = bind(target, source);
    }

    @Override
    public void unbind() {
        unbinder.unbind();
    }

    public Unbinder bind(T target, View source) {
        return new LiveBinding<>(target, source);
    }

    protected static class LiveBinding<T extends LiveFragment> implements Unbinder {
        protected T target;

        /**
         * The fragment has no field for the award button, so only this reference lets unbind clear
         * its listener.
         */
        private View awardButton;

        protected LiveBinding(final T target, View source) {
            this.target = target;

            target.swipeLive = Utils.findRequiredViewAsType(source, R.id.swipe_live, "field 'swipeLive'", SwipeRefreshLayout.class);
            target.recyclerLive = Utils.findRequiredViewAsType(source, R.id.recycler_live, "field 'recyclerLive'", RecyclerView.class);
            // Looked up as a plain View with no cast, because only setOnClickListener is needed.
            awardButton = Utils.findRequiredView(source, R.id.btn_live_award, "method 'onClick'");
            awardButton.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.swipeLive = null;
            target.recyclerLive = null;

            awardButton.setOnClickListener(null);
            awardButton = null;

            this.target = null;
        }
    }
}
