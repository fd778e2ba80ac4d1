/*
 * Binds a preference row holder's avatar, notice icon, title and select icon. Taps on the notice
 * icon go to onRemindClick and taps on the select icon go to onItemSelect. The outer binder keeps
 * the inner binding from bind() and forwards unbind(). The inner binding writes the four fields
 * and keeps its own references to the two clickable views. On unbind it clears the fields, removes
 * both listeners and drops the holder, and unbinding twice throws IllegalStateException.
 */
package com.miravik.zj24h.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.miravik.zj24h.R;

public class PreferenceAdapter$PreferenceHolder_ViewBinding<T extends PreferenceAdapter.PreferenceHolder> implements Unbinder {
    private final Unbinder unbinder;

    public PreferenceAdapter$PreferenceHolder_ViewBinding(T target, View source) {
        unbinder = bind(target, source);
    }

    @Override
    public void unbind() {
        unbinder.unbind();
    }

    public Unbinder bind(T target, View source) {
        return new PreferenceHolderBinding<>(target, source);
    }

    protected static class PreferenceHolderBinding<T extends PreferenceAdapter.PreferenceHolder> implements Unbinder {
        protected T target;

        /**
         * These references outlive the holder's ivNotice and ivSelect fields, which unbind nulls
         * before it detaches the listeners.
         */
        private View noticeView;
        private View selectView;

        protected PreferenceHolderBinding(final T target, View source) {
            this.target = target;

            target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
            // One local serves both clickable views. Each is copied to its own field before the
            // next lookup overwrites the local.
            View view;
            view = Utils.findRequiredView(source, R.id.iv_notice, "field 'ivNotice' and method 'onRemindClick'");
            target.ivNotice = Utils.castView(view, R.id.iv_notice, "field 'ivNotice'", ImageView.class);
            noticeView = view;
            // Debounced, so rapid repeat taps are dropped before reaching the holder's own
            // RateLimiter check.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onRemindClick();
                }
            });
            target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
            // If iv_select is missing, the exception message names both field ivSelect and method
            // onItemSelect.
            view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onItemSelect'");
            target.ivSelect = Utils.castView(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
            selectView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onItemSelect();
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.ivAvatar = null;
            target.ivNotice = null;
            target.tvTitle = null;
            target.ivSelect = null;

            noticeView.setOnClickListener(null);
            noticeView = null;
            selectView.setOnClickListener(null);
            selectView = null;

            this.target = null;
        }
    }
}
