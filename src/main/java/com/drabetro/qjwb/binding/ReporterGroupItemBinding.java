/*
 * Binds baoliao_item_reporter_group_list, one row of the reporter group list. It has a
 * ConstraintLayout root holding a group icon, name, description, reply-percentage text and a
 * check_report TextView. bind resolves the five children by id in that order and throws
 * NullPointerException naming the first missing one. The inflate overloads create the tree and
 * delegate to bind, so every path applies the same check.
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
 * 报料记者组列表 item
 */
public final class ReporterGroupItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The lookup result is only assigned as a TextView, so any TextView subclass placed at
     * R.id.check_report satisfies it.
     */
    @NonNull
    public final TextView checkReport;

    @NonNull
    public final ImageView ivGroupIcon;

    @NonNull
    public final TextView tvGroupDesc;

    @NonNull
    public final TextView tvGroupName;

    @NonNull
    public final TextView tvReplyPercent;

    private ReporterGroupItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView checkReport,
            @NonNull ImageView ivGroupIcon, @NonNull TextView tvGroupDesc, @NonNull TextView tvGroupName,
            @NonNull TextView tvReplyPercent) {
        this.rootView = rootView;
        this.checkReport = checkReport;
        this.ivGroupIcon = ivGroupIcon;
        this.tvGroupDesc = tvGroupDesc;
        this.tvGroupName = tvGroupName;
        this.tvReplyPercent = tvReplyPercent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReporterGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReporterGroupItemBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the view itself. With attachToParent true, the view is added
        // manually and parent must be non-null.
        View root = inflater.inflate(R.layout.baoliao_item_reporter_group_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReporterGroupItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups stop at the first failure. For example, if iv_group_icon is absent, id stays
        // R.id.iv_group_icon and the three text views after it are not searched.
        missingId: {
            id = R.id.check_report;
            TextView checkReport = rootView.findViewById(id);
            if (checkReport == null) {
                break missingId;
            }

            id = R.id.iv_group_icon;
            ImageView ivGroupIcon = rootView.findViewById(id);
            if (ivGroupIcon == null) {
                break missingId;
            }

            id = R.id.tv_group_desc;
            TextView tvGroupDesc = rootView.findViewById(id);
            if (tvGroupDesc == null) {
                break missingId;
            }

            id = R.id.tv_group_name;
            TextView tvGroupName = rootView.findViewById(id);
            if (tvGroupName == null) {
                break missingId;
            }

            id = R.id.tv_reply_percent;
            TextView tvReplyPercent = rootView.findViewById(id);
            if (tvReplyPercent == null) {
                break missingId;
            }

            // This cast requires the item root to be a ConstraintLayout; any other root type
            // throws ClassCastException.
            return new ReporterGroupItemBinding((ConstraintLayout) rootView, checkReport,
                    ivGroupIcon, tvGroupDesc, tvGroupName, tvReplyPercent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
