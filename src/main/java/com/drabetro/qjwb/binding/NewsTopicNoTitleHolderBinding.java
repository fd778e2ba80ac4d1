/*
 * Binds news_topic_no_title_holder_layout, a topic list item without a title. It has a
 * RelativeLayout root with a topic image and the same five bottom-info TextView ids (column,
 * comment, read, tag, time) that NewsBottomBinding uses. bind finds each view by id, starting with
 * the image. It fails on the first id that cannot be found, so a bound instance is always
 * complete. Both inflate overloads end in bind.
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

/**
 * 不带标题的专题列表样式 专题图 底部信息
 */
public final class NewsTopicNoTitleHolderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivTopic;

    @NonNull
    public final TextView tvColumn;

    @NonNull
    public final TextView tvComment;

    @NonNull
    public final TextView tvRead;

    @NonNull
    public final TextView tvTag;

    @NonNull
    public final TextView tvTime;

    /**
     * Only bind calls this constructor, after all six child lookups have succeeded.
     */
    private NewsTopicNoTitleHolderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTopic,
            @NonNull TextView tvColumn, @NonNull TextView tvComment, @NonNull TextView tvRead,
            @NonNull TextView tvTag, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivTopic = ivTopic;
        this.tvColumn = tvColumn;
        this.tvComment = tvComment;
        this.tvRead = tvRead;
        this.tvTag = tvTag;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsTopicNoTitleHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsTopicNoTitleHolderBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is never attached during inflation. When attachToParent is true, addView
        // attaches it and needs a non-null parent.
        View root = inflater.inflate(R.layout.news_topic_no_title_holder_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsTopicNoTitleHolderBinding bind(@NonNull View rootView) {
        int id;
        // iv_topic is checked first, so a layout missing both the image and a text view reports
        // iv_topic. Each later step reassigns id before its lookup, so the message always names
        // the view that actually failed.
        missingId: {
            id = R.id.iv_topic;
            ImageView ivTopic = rootView.findViewById(id);
            if (ivTopic == null) {
                break missingId;
            }

            id = R.id.tv_column;
            TextView tvColumn = rootView.findViewById(id);
            if (tvColumn == null) {
                break missingId;
            }

            id = R.id.tv_comment;
            TextView tvComment = rootView.findViewById(id);
            if (tvComment == null) {
                break missingId;
            }

            id = R.id.tv_read;
            TextView tvRead = rootView.findViewById(id);
            if (tvRead == null) {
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

            // The root of this item layout must be a RelativeLayout, or this cast throws
            // ClassCastException.
            return new NewsTopicNoTitleHolderBinding((RelativeLayout) rootView, ivTopic,
                    tvColumn, tvComment, tvRead, tvTag, tvTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
