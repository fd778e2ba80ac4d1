/*
 * Keeps typed references to the eighteen identified views of include_account_merge_layout, rooted
 * at a ConstraintLayout. Both inflate overloads end in bind, which walks the ids from container
 * down to view_border_cover in a fixed order. It stops at the first one not found and reports it
 * through a NullPointerException. When all are present, bind passes the root and the eighteen
 * views to the private constructor in that same order. The constructor parameter list, the lookup
 * order and the field list therefore have to be kept aligned when the layout changes.
 */
package com.drabetro.qjwb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drabetro.qjwb.R;

import androidx.viewbinding.ViewBinding;

public final class IncludeAccountMergeBinding implements ViewBinding {
    /**
     * The root is kept private and is reachable only through getRoot, unlike the child views,
     * which are public fields.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout container;

    /**
     * Found under R.id.container_head. Both this and container are looked up as descendants of the
     * root, so a layout change that turns either into a different view type would break the
     * assignment in bind.
     */
    @NonNull
    public final ConstraintLayout containerHead;

    /**
     * The three image fields drop the iv_ prefix of their ids: iv_avatar, iv_check and
     * iv_commentator.
     */
    @NonNull
    public final ImageView avatar;

    @NonNull
    public final ImageView check;

    @NonNull
    public final ImageView commentator;

    /**
     * The text fields likewise drop the tv_ prefix, and each label has a matching count view, such
     * as tv_collect and tv_collect_count.
     */
    @NonNull
    public final TextView collect;

    @NonNull
    public final TextView collectCount;

    @NonNull
    public final TextView comment;

    @NonNull
    public final TextView commentCount;

    @NonNull
    public final TextView currentUser;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView redPacket;

    @NonNull
    public final TextView redPacketCount;

    @NonNull
    public final TextView reporterHelp;

    @NonNull
    public final TextView reporterHelpCount;

    @NonNull
    public final TextView score;

    @NonNull
    public final TextView scoreCount;

    /**
     * Resolved from R.id.view_border_cover, the last id checked in bind.
     */
    @NonNull
    public final View borderCover;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private IncludeAccountMergeBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout container,
            @NonNull ConstraintLayout containerHead, @NonNull ImageView avatar, @NonNull ImageView check,
            @NonNull ImageView commentator, @NonNull TextView collect, @NonNull TextView collectCount,
            @NonNull TextView comment, @NonNull TextView commentCount, @NonNull TextView currentUser,
            @NonNull TextView name, @NonNull TextView redPacket, @NonNull TextView redPacketCount,
            @NonNull TextView reporterHelp, @NonNull TextView reporterHelpCount, @NonNull TextView score,
            @NonNull TextView scoreCount, @NonNull View borderCover) {
        this.root = root;
        this.container = container;
        this.containerHead = containerHead;
        this.avatar = avatar;
        this.check = check;
        this.commentator = commentator;
        this.collect = collect;
        this.collectCount = collectCount;
        this.comment = comment;
        this.commentCount = commentCount;
        this.currentUser = currentUser;
        this.name = name;
        this.redPacket = redPacket;
        this.redPacketCount = redPacketCount;
        this.reporterHelp = reporterHelp;
        this.reporterHelpCount = reporterHelpCount;
        this.score = score;
        this.scoreCount = scoreCount;
        this.borderCover = borderCover;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static IncludeAccountMergeBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflated root gets no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeAccountMergeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, is used only to generate layout parameters for the root. The
        // root is added to the parent afterwards only when attachToParent is true, which then
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.include_account_merge_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeAccountMergeBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId:
        {
            // Each step first stores the id and then looks it up, so after a break the id variable
            // still names the view that was not found.
            id = R.id.container;
            ConstraintLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.container_head;
            ConstraintLayout containerHead = rootView.findViewById(id);
            if (containerHead == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            ImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.iv_check;
            ImageView check = rootView.findViewById(id);
            if (check == null) {
                break missingId;
            }

            id = R.id.iv_commentator;
            ImageView commentator = rootView.findViewById(id);
            if (commentator == null) {
                break missingId;
            }

            // Example: if every view up to iv_commentator is present but tv_collect is absent, the
            // block breaks here with id holding R.id.tv_collect, and the later views are never
            // looked up.
            id = R.id.tv_collect;
            TextView collect = rootView.findViewById(id);
            if (collect == null) {
                break missingId;
            }

            id = R.id.tv_collect_count;
            TextView collectCount = rootView.findViewById(id);
            if (collectCount == null) {
                break missingId;
            }

            id = R.id.tv_comment;
            TextView comment = rootView.findViewById(id);
            if (comment == null) {
                break missingId;
            }

            id = R.id.tv_comment_count;
            TextView commentCount = rootView.findViewById(id);
            if (commentCount == null) {
                break missingId;
            }

            id = R.id.tv_current_user;
            TextView currentUser = rootView.findViewById(id);
            if (currentUser == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.tv_red_packet;
            TextView redPacket = rootView.findViewById(id);
            if (redPacket == null) {
                break missingId;
            }

            id = R.id.tv_red_packet_count;
            TextView redPacketCount = rootView.findViewById(id);
            if (redPacketCount == null) {
                break missingId;
            }

            id = R.id.tv_reporter_help;
            TextView reporterHelp = rootView.findViewById(id);
            if (reporterHelp == null) {
                break missingId;
            }

            id = R.id.tv_reporter_help_count;
            TextView reporterHelpCount = rootView.findViewById(id);
            if (reporterHelpCount == null) {
                break missingId;
            }

            id = R.id.tv_score;
            TextView score = rootView.findViewById(id);
            if (score == null) {
                break missingId;
            }

            id = R.id.tv_score_count;
            TextView scoreCount = rootView.findViewById(id);
            if (scoreCount == null) {
                break missingId;
            }

            id = R.id.view_border_cover;
            View borderCover = rootView.findViewById(id);
            if (borderCover == null) {
                break missingId;
            }

            // Reaching here means all eighteen lookups returned non-null; the root cast requires
            // the inflated root to be a ConstraintLayout.
            return new IncludeAccountMergeBinding((ConstraintLayout) rootView, container, containerHead,
                    avatar, check, commentator, collect, collectCount, comment, commentCount,
                    currentUser, name, redPacket, redPacketCount, reporterHelp, reporterHelpCount, score,
                    scoreCount, borderCover);
        }
        // getResourceName gives the package:type/entry form of the id, so the message names the
        // exact view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
