/*
 * Binds a bottom bar layout whose root is a ConstraintLayout, holding three ImageViews (ivEmoji,
 * ivSave, navIvShare) and two TextViews (tvCommentHint, tvNum). Callers either inflate the layout
 * through an inflate overload or pass an already inflated view to bind. Both paths end in bind,
 * which requires all five child ids and throws on the first that is missing.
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
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

/**
 * Reference the <code>baoliao_detail_bottom_layout.xml</code>
 *
 */
public final class BaoliaoDetailBottomBinding implements ViewBinding {
    /**
     * Private; exposed through getRoot as a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView ivEmoji;

    @NonNull
    public final ImageView ivSave;

    @NonNull
    public final ImageView navIvShare;

    @NonNull
    public final TextView tvCommentHint;

    @NonNull
    public final TextView tvNum;

    private BaoliaoDetailBottomBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivEmoji,
            @NonNull ImageView ivSave, @NonNull ImageView navIvShare,
            @NonNull TextView tvCommentHint, @NonNull TextView tvNum) {
        this.root = root;
        this.ivEmoji = ivEmoji;
        this.ivSave = ivSave;
        this.navIvShare = navIvShare;
        this.tvCommentHint = tvCommentHint;
        this.tvNum = tvNum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static BaoliaoDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaoliaoDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. When asked, addView below attaches the root, so
        // a null parent with attachToParent true fails on that call.
        View root = inflater.inflate(R.layout.baoliao_detail_bottom_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaoliaoDetailBottomBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Each id is stored before its lookup, so the failure path after the block can report
            // exactly which view was absent.
            id = R.id.iv_emoji;
            ImageView ivEmoji = rootView.findViewById(id);
            if (ivEmoji == null) {
                break missingId;
            }

            id = R.id.iv_save;
            ImageView ivSave = rootView.findViewById(id);
            if (ivSave == null) {
                break missingId;
            }

            id = R.id.nav_iv_share;
            ImageView navIvShare = rootView.findViewById(id);
            if (navIvShare == null) {
                break missingId;
            }

            id = R.id.tv_comment_hint;
            TextView tvCommentHint = rootView.findViewById(id);
            if (tvCommentHint == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = rootView.findViewById(id);
            if (tvNum == null) {
                break missingId;
            }

            // Reaching this line means all five lookups succeeded. The cast still requires the
            // layout root to be a ConstraintLayout.
            return new BaoliaoDetailBottomBinding((ConstraintLayout) rootView, ivEmoji, ivSave,
                    navIvShare, tvCommentHint, tvNum);
        }
        // The message carries the resource name of the missing id rather than its raw integer
        // value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
