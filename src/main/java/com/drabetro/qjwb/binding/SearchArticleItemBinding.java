/*
 * Holds the views of a row laid out in a ConstraintLayout: ten TextViews, two ImageViews, a
 * LinearLayout, a Space and two Barriers. Both inflate overloads inflate
 * search_article_item_layout and defer to bind. bind resolves fifteen child ids in order and
 * returns a populated instance only when every one exists. findViewById treats Barrier and Space
 * like any other view, so they are as required as the visible children.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

/**
 * Reference the <code>search_article_item_layout.xml</code>
 *
 */
public final class SearchArticleItemBinding implements ViewBinding {
    /**
     * Private; getRoot returns it typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * Bound from the view with id barrier_content; the field name reverses the id's word order, so
     * search the layout by the id when tracing it.
     */
    @NonNull
    public final Barrier contentBarrier;

    /**
     * Bound from the view with id barrier_tag.
     */
    @NonNull
    public final Barrier tagBarrier;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ImageView ivVideo;

    @NonNull
    public final LinearLayout llNum;

    @NonNull
    public final Space spaceMark;

    @NonNull
    public final TextView tvColumn;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvImgNum;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvMark;

    @NonNull
    public final TextView tvTag;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    /**
     * bind passes the barrier_content view first and the barrier_tag view second, matching
     * contentBarrier and tagBarrier. Swapping them would compile, since both are Barrier.
     */
    private SearchArticleItemBinding(@NonNull ConstraintLayout root, @NonNull Barrier contentBarrier,
            @NonNull Barrier tagBarrier, @NonNull ImageView ivImage, @NonNull ImageView ivVideo,
            @NonNull LinearLayout llNum, @NonNull Space spaceMark, @NonNull TextView tvColumn,
            @NonNull TextView tvContent, @NonNull TextView tvDuration, @NonNull TextView tvImgNum,
            @NonNull TextView tvLabel, @NonNull TextView tvMark, @NonNull TextView tvTag,
            @NonNull TextView tvTime, @NonNull TextView tvTitle) {
        this.root = root;
        this.contentBarrier = contentBarrier;
        this.tagBarrier = tagBarrier;
        this.ivImage = ivImage;
        this.ivVideo = ivVideo;
        this.llNum = llNum;
        this.spaceMark = spaceMark;
        this.tvColumn = tvColumn;
        this.tvContent = tvContent;
        this.tvDuration = tvDuration;
        this.tvImgNum = tvImgNum;
        this.tvLabel = tvLabel;
        this.tvMark = tvMark;
        this.tvTag = tvTag;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SearchArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchArticleItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. The manual addView below attaches the root, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.search_article_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchArticleItemBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so after a break it names the view that was not
        // found.
        int id;
        missingId:
        {
            id = R.id.barrier_content;
            Barrier barrierContent = rootView.findViewById(id);
            if (barrierContent == null) {
                break missingId;
            }

            id = R.id.barrier_tag;
            Barrier barrierTag = rootView.findViewById(id);
            if (barrierTag == null) {
                break missingId;
            }

            // The lookup is scoped to rootView, so an id name shared with other layouts still
            // returns only the view inside this row.
            id = R.id.iv_image;
            ImageView ivImage = rootView.findViewById(id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.iv_video;
            ImageView ivVideo = rootView.findViewById(id);
            if (ivVideo == null) {
                break missingId;
            }

            id = R.id.ll_num;
            LinearLayout llNum = rootView.findViewById(id);
            if (llNum == null) {
                break missingId;
            }

            // A Space draws nothing, yet it must still exist with this id or bind throws.
            id = R.id.space_mark;
            Space spaceMark = rootView.findViewById(id);
            if (spaceMark == null) {
                break missingId;
            }

            id = R.id.tv_column;
            TextView tvColumn = rootView.findViewById(id);
            if (tvColumn == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            TextView tvDuration = rootView.findViewById(id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tv_img_num;
            TextView tvImgNum = rootView.findViewById(id);
            if (tvImgNum == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TextView tvLabel = rootView.findViewById(id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tv_mark;
            TextView tvMark = rootView.findViewById(id);
            if (tvMark == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            TextView tvTag = rootView.findViewById(id);
            if (tvTag == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // All fifteen lookups succeeded. The cast still requires the layout root to be a
            // ConstraintLayout or it throws ClassCastException.
            return new SearchArticleItemBinding((ConstraintLayout) rootView, barrierContent,
                    barrierTag, ivImage, ivVideo, llNum, spaceMark, tvColumn, tvContent, tvDuration,
                    tvImgNum, tvLabel, tvMark, tvTag, tvTime, tvTitle);
        }
        // Reached only by a break. The message uses the resource name of the missing id rather
        // than its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
