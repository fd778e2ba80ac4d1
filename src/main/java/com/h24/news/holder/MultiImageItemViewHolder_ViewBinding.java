/*
 * Assigns the single ImageView iv_item to MultiImageItemViewHolder.ivItem and clears it on unbind.
 * A missing id throws with the field description, and a second unbind throws
 * IllegalStateException.
 */
package com.h24.news.holder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class MultiImageItemViewHolder_ViewBinding implements Unbinder {
    private MultiImageItemViewHolder target;

    @UiThread
    public MultiImageItemViewHolder_ViewBinding(MultiImageItemViewHolder target, View source) {
        this.target = target;

        target.ivItem = Utils.findRequiredViewAsType(source, R.id.iv_item, "field 'ivItem'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MultiImageItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field so that a repeated call reaches the throw above.
        this.target = null;

        target.ivItem = null;
    }
}
