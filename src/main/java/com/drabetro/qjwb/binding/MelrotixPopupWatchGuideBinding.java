/*
 * Provides typed access to the arrow image and target container of the
 * melrotix_layout_popup_watch_guide layout. bind resolves iv_arrow and then target_layout by ID
 * and throws on the first missing one. Both inflate overloads create the layout and pass its root
 * to bind, so every path to an instance goes through those checks.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class MelrotixPopupWatchGuideBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final FrameLayout targetLayout;

    private MelrotixPopupWatchGuideBinding(@NonNull FrameLayout root, @NonNull ImageView ivArrow,
            @NonNull FrameLayout targetLayout) {
        this.root = root;
        this.ivArrow = ivArrow;
        this.targetLayout = targetLayout;
    }

    @NonNull
    public static MelrotixPopupWatchGuideBinding bind(@NonNull View rootView) {
        // The two lookups share id; after a failed lookup it still holds the missing view's ID,
        // which the throw converts to a readable resource name.
        int id = R.id.iv_arrow;
        ImageView ivArrow = rootView.findViewById(id);
        if (ivArrow != null) {
            id = R.id.target_layout;
            FrameLayout targetLayout = rootView.findViewById(id);
            if (targetLayout == null) {
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }

            // The root element must be a FrameLayout; any other root type makes this cast throw
            // ClassCastException.
            return new MelrotixPopupWatchGuideBinding((FrameLayout) rootView, ivArrow, targetLayout);
        }

        // Only reached when iv_arrow is absent, since a missing target_layout throws inside the
        // branch above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MelrotixPopupWatchGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MelrotixPopupWatchGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the new root rather than the parent, which is
        // what bind needs; attachment, if requested, follows and needs a non-null parent.
        View root = inflater.inflate(R.layout.melrotix_layout_popup_watch_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
