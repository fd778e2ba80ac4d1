/*
 * Binds the side floating media panel: a container and four image views under a LinearLayout root.
 * inflate builds the view tree, and bind locates floatView, close, icon, next and play in that
 * order, returning a binding only if all five exist; otherwise it throws a NullPointerException
 * naming the first missing ID. All fields are final and set once, so a binding always refers to
 * the tree it was created from.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

/**
 * 媒体侧边悬浮布局
 */
public final class MediaSideFloatLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout floatView;

    @NonNull
    public final ImageView close;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView next;

    @NonNull
    public final ImageView play;

    /**
     * Private so instances only come from bind, which has already checked every argument for null.
     */
    private MediaSideFloatLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout floatView, @NonNull ImageView close, @NonNull ImageView icon,
            @NonNull ImageView next, @NonNull ImageView play) {
        this.rootView = rootView;
        this.floatView = floatView;
        this.close = close;
        this.icon = icon;
        this.next = next;
        this.play = play;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MediaSideFloatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent, if given, only shapes the layout parameters here; attaching is a separate addView
     * step and needs parent to be non-null.
     */
    @NonNull
    public static MediaSideFloatLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.module_media_side_float_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MediaSideFloatLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup so that, when a lookup returns null and breaks out,
        // it names exactly the view not found; for example, a missing iv_next leaves id at
        // R.id.iv_next after float_view, iv_close and iv_icon matched.
        missingId:
        {
            id = R.id.float_view;
            LinearLayout floatView = rootView.findViewById(id);
            if (floatView == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView close = rootView.findViewById(id);
            if (close == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.iv_next;
            ImageView next = rootView.findViewById(id);
            if (next == null) {
                break missingId;
            }

            id = R.id.iv_play;
            ImageView play = rootView.findViewById(id);
            if (play == null) {
                break missingId;
            }

            // Requires the root to be a LinearLayout; any other root type fails here with
            // ClassCastException.
            return new MediaSideFloatLayoutBinding((LinearLayout) rootView, floatView, close,
                    icon, next, play);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
