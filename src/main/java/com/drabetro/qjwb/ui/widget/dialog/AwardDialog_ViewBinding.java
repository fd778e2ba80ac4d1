/*
 * Binds AwardDialog's views: a close icon and a title as fields, and six award items whose taps
 * all go through debouncing listeners to the dialog's onClick, which receives the tapped view. The
 * one-argument constructor searches the dialog window's decor view, so the content must already be
 * set. unbind clears the fields, detaches the listeners and refuses a second call.
 */
package com.drabetro.qjwb.ui.widget.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class AwardDialog_ViewBinding implements Unbinder {
    private AwardDialog target;

    /**
     * Held only so unbind can remove their listeners; the dialog gets no field for the items.
     */
    private View view5;
    private View view10;
    private View view15;
    private View view20;
    private View view50;
    private View view100;

    @UiThread
    public AwardDialog_ViewBinding(AwardDialog awardDialog) {
        // Uses the whole window's decor view as the search root, so the lookups throw if the
        // dialog's layout is not yet in the window.
        this(awardDialog, awardDialog.getWindow().getDecorView());
    }

    @UiThread
    public AwardDialog_ViewBinding(final AwardDialog target, View source) {
        this.target = target;

        View view;
        // The close icon and the title get fields but no click listener from this class.
        target.ivDialogAwardClose = Utils.findRequiredViewAsType(source, R.id.iv_dialog_award_close, "field 'ivDialogAwardClose'", ImageView.class);
        target.tvDialogAwardTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_award_title, "field 'tvDialogAwardTitle'", TextView.class);
        // ButterKnife's debouncing listener ignores further clicks until it is re-enabled on a
        // later main-thread pass, so a quick double tap reaches onClick once.
        view = Utils.findRequiredView(source, R.id.tv_award_item_5, "method 'onClick'");
        view5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_award_item_10, "method 'onClick'");
        view10 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_award_item_15, "method 'onClick'");
        view15 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_award_item_20, "method 'onClick'");
        view20 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_award_item_50, "method 'onClick'");
        view50 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_award_item_100, "method 'onClick'");
        view100 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AwardDialog target = this.target;
        // A second unbind throws, since target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivDialogAwardClose = null;
        target.tvDialogAwardTitle = null;

        // Listeners are removed so the item views no longer reach the dialog through their
        // listeners.
        view5.setOnClickListener(null);
        view5 = null;
        view10.setOnClickListener(null);
        view10 = null;
        view15.setOnClickListener(null);
        view15 = null;
        view20.setOnClickListener(null);
        view20 = null;
        view50.setOnClickListener(null);
        view50 = null;
        view100.setOnClickListener(null);
        view100 = null;
    }
}
