/*
 * Binds a comment window's input EditText, its FrameLayout container and its send Button into the
 * manager's fields, and forwards debounced taps on the button, with the tapped view, to the
 * manager's onClick. The outer binder stores the inner binding from bind() and passes unbind() to
 * it. Unbinding clears the three fields, detaches the send listener and nulls the target, so a
 * repeated unbind throws IllegalStateException.
 */
package com.miravik.zj24h.utils;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.miravik.zj24h.R;

public class CommentWindowManager_ViewBinding<T extends CommentWindowManager> implements Unbinder {
    private final Unbinder unbinder;

    public CommentWindowManager_ViewBinding(T target, View source) {
        unbinder = bind(target, source);
    }

    @Override
    public void unbind() {
        unbinder.unbind();
    }

    public Unbinder bind(T target, View source) {
        return new CommentWindowManager_ViewBinding.ViewBindingImpl<>(target, source);
    }

    protected static class ViewBindingImpl<T extends CommentWindowManager> implements Unbinder {
        protected T target;

        /**
         * This is the same view as btSend. unbind needs it to remove the listener after btSend has
         * been set to null.
         */
        private View viewBtSend;

        protected ViewBindingImpl(final T target, View source) {
            this.target = target;

            View view;
            target.etInputComment = Utils.findRequiredViewAsType(source, R.id.et_input_comment, "field 'etInputComment'", EditText.class);
            target.activityCommentWindow = Utils.findRequiredViewAsType(source, R.id.activity_comment_window, "field 'activityCommentWindow'", FrameLayout.class);
            view = Utils.findRequiredView(source, R.id.bt_send, "field 'btSend' and method 'onClick'");
            target.btSend = (Button) Utils.castView(view, R.id.bt_send, "field 'btSend'", Button.class);
            viewBtSend = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }

        @Override
        public void unbind() {
            // Reads the target field directly. The field becomes null only at the end of a
            // completed unbind, which is what this check detects.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.etInputComment = null;
            target.activityCommentWindow = null;
            target.btSend = null;

            viewBtSend.setOnClickListener(null);
            viewBtSend = null;

            this.target = null;
        }
    }
}
