/*
 * Fills a ScoreDesDialog's title and message fields from a source view and sends clicks on the
 * close button to the dialog's onViewClicked. That handler takes no arguments, so the clicked view
 * is dropped. unbind clears the fields and the listener and works only once.
 */
package com.drabetro.qjwb.ui.widget.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class ScoreDesDialog_ViewBinding implements Unbinder {
    private ScoreDesDialog target;

    /**
     * Only reference to the close button, held so unbind can remove its listener.
     */
    private View closeView;

    @UiThread
    public ScoreDesDialog_ViewBinding(final ScoreDesDialog target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_close, "method 'onViewClicked'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ScoreDesDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // A second unbind finds target null and throws.
        this.target = null;

        target.tvTitle = null;
        target.tvMessage = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
