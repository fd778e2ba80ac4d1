/*
 * Gives typed access to the back button image and the platform list of the layout_share_fullscreen
 * layout. bind finds iv_back and rv_share_platform by ID and throws a NullPointerException naming
 * the first one absent, so a returned instance holds both. The inflate overloads create the layout
 * and pass its root to bind.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class ShareFullscreenBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RecyclerView rvSharePlatform;

    private ShareFullscreenBinding(@NonNull LinearLayout root, @NonNull ImageView ivBack,
            @NonNull RecyclerView rvSharePlatform) {
        this.root = root;
        this.ivBack = ivBack;
        this.rvSharePlatform = rvSharePlatform;
    }

    @NonNull
    public static ShareFullscreenBinding bind(@NonNull View rootView) {
        // id records the ID being resolved so the failure path can report it. With iv_back
        // missing, the outer throw names iv_back and rv_share_platform is never looked up.
        int id = R.id.iv_back;
        ImageView ivBack = rootView.findViewById(id);
        if (ivBack != null) {
            id = R.id.rv_share_platform;
            RecyclerView rvSharePlatform = rootView.findViewById(id);
            if (rvSharePlatform == null) {
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }

            // The root element must be a LinearLayout for this cast to succeed.
            return new ShareFullscreenBinding((LinearLayout) rootView, ivBack, rvSharePlatform);
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ShareFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout parameters and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareFullscreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the inflated root. addView below attaches
        // it only when asked, and then parent must not be null.
        View root = inflater.inflate(R.layout.layout_share_fullscreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
