/*
 * Builds the click wiring for the dialog's shot, gallery and cancel views and keeps those views so
 * the wiring can be undone. Either constructor looks up each view by id and gives it a debounced
 * listener that hands the clicked view to the dialog. The listeners hold the dialog through
 * `target`. `unbind` drops that reference and the listeners, and may run only once.
 */
package com.h24.me.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

/**
 * Wires the three buttons of the dialog layout to onOptionClick, and removes that wiring in
 * unbind.
 */
public class PortraitOperationDialog_ViewBinding implements Unbinder {
    /**
     * Cleared by `unbind`. A null value marks the bindings as already cleared.
     */
    private PortraitOperationDialog target;

    /**
     * These view fields exist only so `unbind` can reach the views and remove their listeners.
     */
    private View shotView;
    private View galleryView;
    private View cancelView;

    @UiThread
    public PortraitOperationDialog_ViewBinding(PortraitOperationDialog dialog) {
        // Uses the dialog window's decor view as the root for the three id lookups.
        this(dialog, dialog.getWindow().getDecorView());
    }

    @UiThread
    public PortraitOperationDialog_ViewBinding(final PortraitOperationDialog target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no such id. The description string only labels that error.
        view = Utils.findRequiredView(source, R.id.tv_shot, "method 'onOptionClick'");
        shotView = view;
        // The debouncing listener drops a click that comes while an earlier click is still
        // pending, so a quick double tap reaches `onOptionClick` once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All three views call the same handler, so `onOptionClick` must tell them apart
                // by the clicked view.
                target.onOptionClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_gallery, "method 'onOptionClick'");
        galleryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onOptionClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onOptionClick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onOptionClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second `unbind` fails fast here instead of dereferencing fields that are already null.
        if (null == target) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // Removing each listener drops the anonymous class and, with it, its captured reference to
        // the dialog.
        shotView.setOnClickListener(null);
        shotView = null;
        galleryView.setOnClickListener(null);
        galleryView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
