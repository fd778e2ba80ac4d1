/*
 * Shows the replies under one report comment as a vertical stack of reply rows. bind stores the
 * parent comment, its reply list and its report id, then picks between showing every reply and
 * showing a collapsed view. The collapsed view shows the first two replies followed by a button
 * that reports the total count. Tapping the button only notifies the supplied listener, and the
 * caller decides whether to call setExpanded. Tapping a reply opens the detail screen for the
 * parent comment. Tapping a row's reply button hands that reply to a hosting context that
 * implements ReportListener.
 */
package com.drabetro.qjwb.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ExpandButtonBinding;
import com.drabetro.qjwb.binding.ItemCommentFloorBaoliaoBinding;
import com.drabetro.qjwb.common.listener.t.ReportListener;
import com.drabetro.qjwb.utils.CommentCache;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.h24.common.FormatUtils;
import com.h24.common.activity.ActivityStack;
import com.h24.reporter.bean.ReportCommentInfo;
import com.h24.reporter.detail.ReportCommentDetailActivity;

import java.util.List;

/**
 * 普通评论楼层
 */
public class FloorNormalView extends LinearLayout {

    /**
     * Reply lists shorter than this are always shown in full, even when collapsed. For example, a
     * list of 1 reply shows 1 row, and a list of 5 shows rows 0 and 1 plus the button.
     */
    private static final int FOLD_THRESHOLD = 2;
    private int position;
    private List<ReportCommentInfo> replies;
    private ReportCommentInfo comment;
    private String reportId;
    /**
     * Set from the reply count in bind, and changed by setExpanded. Every rebuild reads it.
     */
    private boolean expanded;
    private LayoutInflater inflater;

    /**
     * Every reply button shares this listener. It reads its reply from the R.id.tag_data tag that
     * FloorItemHolder.bind sets. Nothing happens unless the view's context is a ReportListener.
     */
    private View.OnClickListener replyClickListener = v -> {
        // Prevent double click
        if (RateLimiter.isRapidClick()) {
            return;
        }
        if (v.getContext() instanceof ReportListener) {
            ((ReportListener) v.getContext()).onReport((ReportCommentInfo) v.getTag(R.id.tag_data));
        }
    };
    private View.OnClickListener openDetailListener = v -> {
        // Prevent double click
        if (RateLimiter.isRapidClick()) {
            return;
        }
        Activity activity = ActivityStack.getInstance().getTopActivity();
        // Every row uses the parent comment and adapter position from bind, not the reply that was
        // tapped. Result code 101 comes back to the top activity, not to this view.
        activity.startActivityForResult(ReportCommentDetailActivity.newIntent(reportId, comment, position), 101);
    };

    public FloorNormalView(Context context) {
        this(context, null);
    }

    /**
     * 添加楼层
     */
    private void addFloor(int floorIndex) {
        // Indexes past the end of the list are ignored, so the collapsed path can always ask for
        // rows 0 and 1. Null entries are skipped without adding a row.
        if (replies == null || replies.size() < floorIndex + 1) {
            return;
        }
        ReportCommentInfo reportCommentInfo = replies.get(floorIndex);
        if (reportCommentInfo != null) {
            addView(createFloorView(reportCommentInfo));
        }
    }

    /**
     * 刷新楼层
     */
    private void refreshFloors() {
        if (expanded) {
            showAllFloors();
        } else {
            showCollapsedFloors();
        }
    }

    /**
     * 展示所有楼层
     */
    private void showAllFloors() {
        removeAllViews();
        final int size = replies == null ? 0 : replies.size();
        for (int i = 0; i < size; i++) {
            addFloor(i);
        }
        expanded = true;
    }

    /**
     * 收起显示
     */
    private void showCollapsedFloors() {
        removeAllViews();
        // This reads the list size directly, so bind must supply a comment whose reply list is
        // non-null before this path runs.
        if (replies.size() < FOLD_THRESHOLD) {
            int count = replies.size();
            for (int i = 0; i < count; i++) {
                addFloor(i);
            }
        } else {
            addFloor(0);
            addFloor(1);
            addView(createExpandButton());
        }
    }

    /**
     * 创建展开隐藏楼层按钮
     */
    private View createExpandButton() {
        View floor = inflater.inflate(R.layout.item_comment_hidden_baoliao_layout, this, false);
        new ExpandButtonHolder(floor, expandListener).bind(comment);
        return floor;
    }

    /**
     * 创建回复View
     */
    private View createFloorView(ReportCommentInfo info) {
        View floor = inflater.inflate(R.layout.item_comment_floor_baoliao, this, false);
        new FloorItemHolder(floor).bind(info);
        floor.setOnClickListener(openDetailListener);
        return floor;
    }

    public void bind(ReportCommentInfo comment, String reportId, int position, OnExpandClickListener listener) {
        this.comment = comment;
        this.reportId = reportId;
        this.position = position;
        this.replies = comment.getReplyList();
        // Expansion is decided by the server's reply total, not by the size of the list. A comment
        // with 5 replies and only 2 loaded still starts collapsed and shows the button.
        this.expanded = comment.getReplyCommentNum() <= 2;
        this.expandListener = listener;
        refreshFloors();
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        refreshFloors();
    }

    private OnExpandClickListener expandListener;

    public interface OnExpandClickListener {
        void onExpandClick();
    }

    public FloorNormalView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloorNormalView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        inflater = LayoutInflater.from(context);
    }

    class FloorItemHolder {
        private ItemCommentFloorBaoliaoBinding binding;
        private ReportCommentInfo comment;

        FloorItemHolder(View view) {
            binding = ItemCommentFloorBaoliaoBinding.bind(view);
        }

        public void bind(ReportCommentInfo comment) {
            this.comment = comment;
            // The row label is the replier's nickname plus a full-width colon. When the reply
            // answers someone, "@" and that nickname follow, for example "Ann：@Bob ".
            String author = comment.getCommentUserNickName() + "：";
            if (!TextUtils.isEmpty(comment.getParentCommentUserNickName())) {
                author += "@" + comment.getParentCommentUserNickName() + " ";
            }
            // The parent comment and report id are passed along with the reply, so the content
            // view can tie the reply back to its thread.
            binding.content.bindReply(comment, author, FloorNormalView.this.comment, reportId);
            binding.time.setText(FormatUtils.formatShortDate(comment.getPublishTime()));

            // Users cannot reply to their own replies, so the button is hidden for them.
            boolean isCurrentUser = CommentCache.isCurrentUser(comment.getCommentUserId());
            binding.reply.setVisibility(isCurrentUser ? View.GONE : View.VISIBLE);
            binding.reply.setOnClickListener(replyClickListener);
            binding.reply.setTag(R.id.tag_data, comment);
        }
    }

    /**
     * 展开按钮的楼层
     */
    static class ExpandButtonHolder {
        OnExpandClickListener listener;
        private ExpandButtonBinding binding;

        ExpandButtonHolder(View view, OnExpandClickListener listener) {
            binding = ExpandButtonBinding.bind(view);
            // Only the count label takes clicks, not the whole inflated row.
            binding.replyCount.setOnClickListener(this::onClick);
            this.listener = listener;
        }

        public void bind(ReportCommentInfo comment) {
            // The label shows the server's total reply count, which can be larger than the number
            // of rows loaded.
            binding.replyCount.setText("共" + comment.getReplyCommentNum() + "条回复 >");
        }

        public void onClick(View v) {
            // Prevent double click
            if (RateLimiter.isRapidClick()) {
                return;
            }

            if (listener != null) {
                listener.onExpandClick();
            }
        }
    }
}
