/*
 * Binds news_big_image_holder_layout, a big-image news list item with a LinearLayout root. It
 * holds an image frame with the picture, an audio badge and an image-count group, plus title and
 * status texts and a NewsBottomInfoLayout info row. bind looks up all eight children by id in
 * declaration order and stops at the first one missing. A holder can therefore read every public
 * field without null checks, and the inflate overloads only create the tree before routing through
 * bind.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;
import com.h24.news.widget.NewsBottomInfoLayout;

/**
 * 大图文章列表样式
 */
public final class NewsBigImageHolderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * iv, ivAudio and llNum are found by searching from the root, not from this frame, so bind
     * does not check that they sit inside it.
     */
    @NonNull
    public final FrameLayout frameIv;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final ImageView ivAudio;

    @NonNull
    public final LinearLayout llNum;

    @NonNull
    public final TextView tvImgNum;

    /**
     * The lookup result is inferred to NewsBottomInfoLayout, so if the view at R.id.tv_info is of
     * another class, the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final NewsBottomInfoLayout tvInfo;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTitle;

    private NewsBigImageHolderBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameIv,
            @NonNull ImageView iv, @NonNull ImageView ivAudio, @NonNull LinearLayout llNum,
            @NonNull TextView tvImgNum, @NonNull NewsBottomInfoLayout tvInfo, @NonNull TextView tvStatus,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.frameIv = frameIv;
        this.iv = iv;
        this.ivAudio = ivAudio;
        this.llNum = llNum;
        this.tvImgNum = tvImgNum;
        this.tvInfo = tvInfo;
        this.tvStatus = tvStatus;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsBigImageHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsBigImageHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false and added by hand when requested; parent must then be
        // non-null for addView.
        View root = inflater.inflate(R.layout.news_big_image_holder_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsBigImageHolderBinding bind(@NonNull View rootView) {
        int id;
        // Eight lookups share one exit. If, for example, tv_status is missing, id is left at
        // R.id.tv_status, tv_title is never looked up, and the exception names tv_status.
        missingId: {
            id = R.id.frame_iv;
            FrameLayout frameIv = rootView.findViewById(id);
            if (frameIv == null) {
                break missingId;
            }

            id = R.id.iv;
            ImageView iv = rootView.findViewById(id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.iv_audio;
            ImageView ivAudio = rootView.findViewById(id);
            if (ivAudio == null) {
                break missingId;
            }

            id = R.id.ll_num;
            LinearLayout llNum = rootView.findViewById(id);
            if (llNum == null) {
                break missingId;
            }

            id = R.id.tv_img_num;
            TextView tvImgNum = rootView.findViewById(id);
            if (tvImgNum == null) {
                break missingId;
            }

            id = R.id.tv_info;
            NewsBottomInfoLayout tvInfo = rootView.findViewById(id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast. The views pass to the constructor in
            // the same order as the field declarations.
            return new NewsBigImageHolderBinding((LinearLayout) rootView, frameIv, iv, ivAudio,
                    llNum, tvImgNum, tvInfo, tvStatus, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
