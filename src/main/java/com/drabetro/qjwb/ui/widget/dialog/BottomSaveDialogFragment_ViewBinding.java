/*
 * Attaches debouncing click listeners to the save and cancel views of BottomSaveDialogFragment,
 * both calling its onViewClicked, and removes them in unbind. No fields of the dialog are set.
 */
package com.drabetro.qjwb.ui.widget.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class BottomSaveDialogFragment_ViewBinding implements Unbinder {
    private BottomSaveDialogFragment target;

    private View viewCancel;
    private View viewSave;

    @UiThread
    public BottomSaveDialogFragment_ViewBinding(BottomSaveDialogFragment fragment) {
        // Searches from the window's decor view, so the layout must already be in the dialog
        // window.
        this(fragment, fragment.getWindow().getDecorView());
    }

    @UiThread
    public BottomSaveDialogFragment_ViewBinding(final BottomSaveDialogFragment target, View source) {
        this.target = target;

        View view;
        // Save is looked up before cancel; the order has no effect, since both go to the same
        // handler, which checks the view id.
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // A second unbind throws, because the first sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewSave.setOnClickListener(null);
        viewSave = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
