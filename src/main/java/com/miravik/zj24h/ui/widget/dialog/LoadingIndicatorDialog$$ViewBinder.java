/*
 * Finds the loading spinner, title, result icon and right-hand title views of a
 * LoadingIndicatorDialog in the source and assigns them to its fields. The returned Unbinder nulls
 * those fields again. All lookups happen in the binding's constructor, so any missing or mistyped
 * id fails during bind rather than at first use.
 */
package com.miravik.zj24h.ui.widget.dialog;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;
import com.miravik.zj24h.ui.widget.load.LoadingIndicatorView;

public class LoadingIndicatorDialog$$ViewBinder<T extends LoadingIndicatorDialog> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new LoadingIndicatorDialogBinding<>(target, finder, source);
    }

    protected static class LoadingIndicatorDialogBinding<T extends LoadingIndicatorDialog> implements Unbinder {
        protected T target;

        protected LoadingIndicatorDialogBinding(T target, Finder finder, Object source) {
            this.target = target;

            target.livLoading = finder.findRequiredViewAsType(source, R.id.liv_loading, "field 'livLoading'",
                    LoadingIndicatorView.class);
            target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'",
                    TextView.class);
            target.ivSuccess = finder.findRequiredViewAsType(source, R.id.iv_success, "field 'ivSuccess'",
                    ImageView.class);
            // The field tvTitleLogin is filled from the view with id tv_title_right.
            target.tvTitleLogin = finder.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleLogin'",
                    TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // target doubles as the "still bound" flag. Once unbind has run it is null, and any
            // further call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Clears the dialog's references to the four views.
            target.livLoading = null;
            target.tvTitle = null;
            target.ivSuccess = null;
            target.tvTitleLogin = null;

            this.target = null;
        }
    }
}
