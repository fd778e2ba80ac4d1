/*
 * Wraps a layout whose root is itself a single ImageView, so bind does no child lookup and both
 * root and banner refer to that same view.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

/**
 * Reference the <code>user_banner_item_layout.xml</code>
 *
 */
public final class UserBannerItemBinding implements ViewBinding {
    @NonNull
    private final ImageView root;

    @NonNull
    public final ImageView banner;

    private UserBannerItemBinding(@NonNull ImageView root, @NonNull ImageView banner) {
        this.root = root;
        this.banner = banner;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return root;
    }

    @NonNull
    public static UserBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserBannerItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.user_banner_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserBannerItemBinding bind(@NonNull View rootView) {
        // Casting null succeeds in Java, so without this check a null rootView would produce a
        // binding whose fields are null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view is the banner itself; a layout whose root is not an ImageView throws
        // ClassCastException here.
        ImageView banner = (ImageView) rootView;

        return new UserBannerItemBinding((ImageView) rootView, banner);
    }
}
