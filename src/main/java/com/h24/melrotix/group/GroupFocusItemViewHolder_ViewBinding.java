/*
 * Looks up the three view fields of GroupFocusItemViewHolder by id in the given source view, and
 * nulls them again on unbind. unbind may run only once: a second call finds target already cleared
 * and throws.
 */
package com.h24.melrotix.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class GroupFocusItemViewHolder_ViewBinding implements Unbinder {
    private GroupFocusItemViewHolder target;

    @UiThread
    public GroupFocusItemViewHolder_ViewBinding(GroupFocusItemViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has a different class.
        // The quoted text names the field in that error.
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
        target.mTvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'mTvGroupName'", TextView.class);
        target.mViewDot = Utils.findRequiredView(source, R.id.view_red_dot, "field 'mViewDot'");
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupFocusItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any repeat call stops at the check above.
        this.target = null;

        target.mIvIcon = null;
        target.mTvGroupName = null;
        target.mViewDot = null;
    }
}
