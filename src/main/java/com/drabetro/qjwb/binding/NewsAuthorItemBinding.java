/*
 * Binds an author row made of an avatar image, a certification icon and a name label under a
 * LinearLayout root. bind checks the three IDs in order and builds the binding only when all are
 * present; both inflate overloads delegate to it after inflating item_news_author.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

/**
 * 新闻作者布局
 */
public final class NewsAuthorItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView certIcon;

    @NonNull
    public final TextView authorName;

    private NewsAuthorItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView avatarImage, @NonNull ImageView certIcon, @NonNull TextView authorName) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.certIcon = certIcon;
        this.authorName = authorName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsAuthorItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached so the parent's layout parameters apply without attaching; attachToParent
     * true with a null parent fails at addView.
     */
    @NonNull
    public static NewsAuthorItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_news_author, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsAuthorItemBinding bind(@NonNull View rootView) {
        int id;
        // If iv_cert is missing, the avatar lookup has already succeeded but the block exits with
        // id at R.id.iv_cert, and tv_author_name is never searched.
        missingId:
        {
            id = R.id.iv_author_avatar;
            ImageView avatarImage = rootView.findViewById(id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.iv_cert;
            ImageView certIcon = rootView.findViewById(id);
            if (certIcon == null) {
                break missingId;
            }

            id = R.id.tv_author_name;
            TextView authorName = rootView.findViewById(id);
            if (authorName == null) {
                break missingId;
            }

            return new NewsAuthorItemBinding((LinearLayout) rootView, avatarImage, certIcon,
                    authorName);
        }
        // The resource name, not the raw integer, is appended so the exception text points at the
        // layout entry that is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
