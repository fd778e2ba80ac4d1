/*
 * Looks up the seven views of an attention row in the holder's item view, stores them in the
 * holder's fields, and can clear them again. bind hands the work to a nested unbinder whose
 * constructor does every lookup. That same object keeps the holder so that unbind can later null
 * each field. Each bind therefore pairs with exactly one unbind.
 */
package com.miravik.zj24h.ui.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;
import com.miravik.zj24h.ui.widget.SwipeLayout;

public class AttentionAdapter$AttentionHolder$$ViewBinder<T extends AttentionAdapter.AttentionHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // A fresh unbinder is returned for each call, so each bound holder has its own object to
        // unbind.
        return new AttentionHolderUnbinder<>(target, finder, source);
    }

    protected static class AttentionHolderUnbinder<T extends AttentionAdapter.AttentionHolder> implements  Unbinder {
        protected T target;

        protected AttentionHolderUnbinder(T target,Finder finder, Object source) {
            this.target = target;
            // This is a required lookup. A missing id or a view of the wrong type makes binding
            // fail instead of leaving a null field, and the quoted text names the field in that
            // error.
            target.attention_cancel = finder.findRequiredViewAsType(source, R.id.attention_cancel, "field 'attention_cancel'", TextView.class);
            target.attention_realName = finder.findRequiredViewAsType(source, R.id.attention_realName, "field 'attention_realName'", TextView.class);
            target.attention_position = finder.findRequiredViewAsType(source, R.id.attention_position, "field 'attention_position'", TextView.class);
            target.attention_articleNum = finder.findRequiredViewAsType(source, R.id.attention_articleNum, "field 'attention_articleNum'", TextView.class);
            target.attention_icon = finder.findRequiredViewAsType(source, R.id.attention_icon, "field 'attention_icon'", ImageView.class);
            target.sl_root = finder.findRequiredViewAsType(source, R.id.sl_root, "field 'sl_root'", SwipeLayout.class);
            target.rl_attention = finder.findRequiredViewAsType(source, R.id.rl_attention, "field 'rl_attention'", RelativeLayout.class);
        }

        @Override
        public void unbind() {
            // target is nulled at the end of unbind, so a second call throws here instead of
            // clearing the fields twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.attention_cancel = null;
            target.attention_realName = null;
            target.attention_position = null;
            target.attention_articleNum = null;
            target.attention_icon = null;
            target.sl_root = null;
            target.rl_attention = null;
            target = null;
        }
    }
}
