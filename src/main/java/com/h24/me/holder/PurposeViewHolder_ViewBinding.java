/*
 * Assigns PurposeViewHolder's tv and iv from the views with ids tv and iv under the source view,
 * and sets them back to null on unbind.
 */
package com.h24.me.holder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class PurposeViewHolder_ViewBinding implements Unbinder {
    private PurposeViewHolder target;

    @UiThread
    public PurposeViewHolder_ViewBinding(PurposeViewHolder target, View source) {
        this.target = target;

        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PurposeViewHolder target = this.target;
        // The nulled target marks the binder as spent, so any later unbind throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv = null;
        target.iv = null;
    }
}
