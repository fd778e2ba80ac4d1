/*
 * Binds the share panel: a picture area, two RecyclerViews for share actions and share platforms,
 * a cancel label and a divider view under a LinearLayout root. The inflate overloads inflate
 * layout_share and pass the root to bind, which looks up six IDs in order and constructs the
 * binding only when none is missing. The binding sets no adapters or listeners; it only holds the
 * references.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

/**
 * 分享视图
 */
public final class ShareBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView pic;

    @NonNull
    public final RelativeLayout picLayout;

    @NonNull
    public final RecyclerView shareActionList;

    @NonNull
    public final RecyclerView sharePlatformList;

    @NonNull
    public final TextView cancel;

    /**
     * Typed as plain View because only its presence is required, so any view type under v_line
     * satisfies the lookup.
     */
    @NonNull
    public final View line;

    private ShareBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView pic, @NonNull RelativeLayout picLayout,
            @NonNull RecyclerView shareActionList, @NonNull RecyclerView sharePlatformList,
            @NonNull TextView cancel, @NonNull View line) {
        this.rootView = rootView;
        this.pic = pic;
        this.picLayout = picLayout;
        this.shareActionList = shareActionList;
        this.sharePlatformList = sharePlatformList;
        this.cancel = cancel;
        this.line = line;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used only for layout parameters during inflation; attaching happens afterwards
     * through addView and needs parent to be non-null.
     */
    @NonNull
    public static ShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareBinding bind(@NonNull View rootView) {
        int id;
        // Order is iv_pic, ll_pic, rv_share_action, rv_share_platform, tv_cancel, v_line; for
        // example, a missing rv_share_platform stops the block with id at that value after three
        // successful lookups.
        missingId:
        {
            id = R.id.iv_pic;
            ImageView pic = rootView.findViewById(id);
            if (pic == null) {
                break missingId;
            }

            id = R.id.ll_pic;
            RelativeLayout picLayout = rootView.findViewById(id);
            if (picLayout == null) {
                break missingId;
            }

            id = R.id.rv_share_action;
            RecyclerView shareActionList = rootView.findViewById(id);
            if (shareActionList == null) {
                break missingId;
            }

            id = R.id.rv_share_platform;
            RecyclerView sharePlatformList = rootView.findViewById(id);
            if (sharePlatformList == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView cancel = rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.v_line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            // Throws ClassCastException instead of NullPointerException when the root is not a
            // LinearLayout.
            return new ShareBinding((LinearLayout) rootView, pic, picLayout, shareActionList,
                    sharePlatformList, cancel, line);
        }
        // The failing ID is resolved to its resource name only here, once a lookup has failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
