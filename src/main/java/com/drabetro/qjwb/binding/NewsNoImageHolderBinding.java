/*
 * Binds a text-only news list item: an audio icon, a custom bottom info layout and a title under a
 * RelativeLayout root. bind resolves them by ID in that order and throws a NullPointerException
 * naming the first one absent; both inflate overloads end in bind.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;
import com.h24.news.widget.NewsBottomInfoLayout;

/**
 * 无图文章样式
 */
public final class NewsNoImageHolderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView audio;

    /**
     * Resolved from ID tv_info and assigned already typed as NewsBottomInfoLayout; a view of
     * another type under that ID would fail at the assignment with ClassCastException.
     */
    @NonNull
    public final NewsBottomInfoLayout info;

    @NonNull
    public final TextView title;

    private NewsNoImageHolderBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView audio, @NonNull NewsBottomInfoLayout info, @NonNull TextView title) {
        this.rootView = rootView;
        this.audio = audio;
        this.info = info;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsNoImageHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so parent only supplies layout parameters; the manual addView
     * needs a non-null parent when attachToParent is true.
     */
    @NonNull
    public static NewsNoImageHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.news_no_image_holder_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsNoImageHolderBinding bind(@NonNull View rootView) {
        int id;
        // For example, with tv_title missing, iv_audio and tv_info resolve, then the break leaves
        // id at R.id.tv_title for the message.
        missingId:
        {
            id = R.id.iv_audio;
            ImageView audio = rootView.findViewById(id);
            if (audio == null) {
                break missingId;
            }

            id = R.id.tv_info;
            NewsBottomInfoLayout info = rootView.findViewById(id);
            if (info == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast to succeed; otherwise
            // ClassCastException is thrown instead of the NullPointerException below.
            return new NewsNoImageHolderBinding((RelativeLayout) rootView, audio, info, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
