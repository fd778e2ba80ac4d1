/*
 * Binds layout_news_bottom, a LinearLayout row of five TextViews for column, comment count, read
 * count, tag and time under a normal article. bind resolves them by id in that order. It either
 * returns an instance with all five set or throws a NullPointerException that names the first
 * absent id. The inflate overloads create the tree and then delegate to bind.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

/**
 * 小组件
 * 普通的文章底部 评论 浏览量 栏目 标签
 */
public final class NewsBottomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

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
     * Private, so instances come only from bind, which passes views it has already checked against
     * null.
     */
    private NewsBottomBinding(@NonNull LinearLayout rootView, @NonNull TextView tvColumn,
                              @NonNull TextView tvComment, @NonNull TextView tvRead, @NonNull TextView tvTag,
                              @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.tvColumn = tvColumn;
        this.tvComment = tvComment;
        this.tvRead = tvRead;
        this.tvTag = tvTag;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is false so inflation never attaches the view. Attaching happens only
        // through addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_news_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsBottomBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id pointing at the missing view. With a layout
        // lacking tv_read, for instance, the message names tv_read, and tv_tag and tv_time are not
        // searched.
        missingId: {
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

            // This cast is where the binding requires the row root to be a LinearLayout; any other
            // root type throws ClassCastException.
            return new NewsBottomBinding((LinearLayout) rootView, tvColumn, tvComment, tvRead,
                    tvTag, tvTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
