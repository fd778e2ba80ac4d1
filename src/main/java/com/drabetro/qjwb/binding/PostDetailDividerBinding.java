/*
 * Binds melrotix_post_detail_divider_view, the divider on the post detail page. The root view is
 * the only view the binding exposes. There are no child lookups, so bind accepts a root of any
 * View type and does no casting.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

/**
 * 帖子详情界面的 分割线
 */
public final class PostDetailDividerBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private PostDetailDividerBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PostDetailDividerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PostDetailDividerBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, then added to parent only on request, which needs parent to be
        // non-null.
        View root = inflater.inflate(R.layout.melrotix_post_detail_divider_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PostDetailDividerBinding bind(@NonNull View rootView) {
        // With no child lookups, nothing else would dereference rootView. This check makes a null
        // argument fail at once with the message "rootView" rather than later at getRoot's caller.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new PostDetailDividerBinding(rootView);
    }
}
