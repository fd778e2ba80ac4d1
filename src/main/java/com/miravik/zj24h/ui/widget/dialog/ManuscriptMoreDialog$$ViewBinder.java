package com.miravik.zj24h.ui.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.miravik.zj24h.R;
import com.miravik.zj24h.ui.widget.NoImageView;

public class ManuscriptMoreDialog$$ViewBinder<T extends ManuscriptMoreDialog> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new ManuscriptMoreDialogBinding<>(target, finder, source);
    }

    protected static class ManuscriptMoreDialogBinding<T extends ManuscriptMoreDialog> implements Unbinder {
        protected T target;
        private View collectView;
        private View unlikeView;

        protected ManuscriptMoreDialogBinding(final T target, Finder finder, Object source) {
            // The view fields are assigned on the dialog first, then the two click targets are
            // wired.
            this.target = target;

            View view;
            // Fills the dialog's collect and not-interested icon and label fields. Both icons must
            // be NoImageView instances, or the lookup fails.
            target.imgCollect = finder.findRequiredViewAsType(source, R.id.img_collect, "field 'imgCollect'",
                    NoImageView.class);
            target.tvCollect = finder.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'",
                    TextView.class);
            target.imgUnlike = finder.findRequiredViewAsType(source, R.id.img_unlike, "field 'imgUnlike'",
                    NoImageView.class);
            target.tvUnlike = finder.findRequiredViewAsType(source, R.id.tv_unlike, "field 'tvUnlike'",
                    TextView.class);
            // Both click layouts call the same onClick with the clicked view, which then switches
            // on the view's id.
            view = finder.findRequiredView(source, R.id.ly_collect, "method 'onClick'");
            collectView = view;
            // The debounce drops repeated clicks arriving before the main thread re-enables it, on
            // top of the dialog's own fast-click check.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onClick(clicked);
                }
            });
            view = finder.findRequiredView(source, R.id.ly_unlike, "method 'onClick'");
            unlikeView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onClick(clicked);
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind throws, since target is cleared at the end of the first.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.imgCollect = null;
            target.tvCollect = null;
            target.imgUnlike = null;
            target.tvUnlike = null;
            // Removes the listeners so the views no longer reference the dialog, then drops the
            // view references.
            collectView.setOnClickListener(null);
            collectView = null;
            unlikeView.setOnClickListener(null);
            unlikeView = null;

            this.target = null;
        }
    }
}
