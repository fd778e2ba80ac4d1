/*
 * Wraps the views of the module_player_layout_completion layout: a cover image and two text views
 * for retry and share. bind finds iv_cover, player_click_retry and player_click_share in that
 * order and throws a NullPointerException naming the first missing one. The inflate methods create
 * the layout, optionally add it to a parent, and then bind it.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

public final class ModulePlayerCompletionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final TextView playerClickRetry;
    @NonNull
    public final TextView playerClickShare;

    private ModulePlayerCompletionBinding(@NonNull FrameLayout root, @NonNull ImageView ivCover,
            @NonNull TextView playerClickRetry, @NonNull TextView playerClickShare) {
        this.root = root;
        this.ivCover = ivCover;
        this.playerClickRetry = playerClickRetry;
        this.playerClickShare = playerClickShare;
    }

    @NonNull
    public static ModulePlayerCompletionBinding bind(@NonNull View rootView) {
        // Each successful lookup reassigns id before the next. For example, with iv_cover present
        // and player_click_retry missing, the throw at the end of the outer branch reports
        // player_click_retry.
        int id = R.id.iv_cover;
        ImageView ivCover = rootView.findViewById(id);
        if (ivCover != null) {
            id = R.id.player_click_retry;
            TextView playerClickRetry = rootView.findViewById(id);
            if (playerClickRetry != null) {
                id = R.id.player_click_share;
                TextView playerClickShare = rootView.findViewById(id);
                // The innermost check handles the last view's absence here, so the success path
                // below can construct the binding without further branching.
                if (playerClickShare == null) {
                    String missingId = rootView.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }

                // The cast requires a FrameLayout root element in the layout.
                return new ModulePlayerCompletionBinding((FrameLayout) rootView, ivCover, playerClickRetry, playerClickShare);
            }

            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ModulePlayerCompletionBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModulePlayerCompletionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.module_player_layout_completion, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly after inflation.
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
