/*
 * Holds typed references to the thirteen views of a profile layout whose root is a
 * ConstraintLayout: row containers, text views, an avatar ImageView and a logout control. inflate
 * builds the view tree and hands it to bind. bind looks up each child id in a fixed order and
 * either returns a fully populated instance or throws on the first id that is absent. After
 * construction no field is null, so callers can use every view without null checks.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drabetro.qjwb.R;

/**
 * Reference the <code>activity_profile.xml</code>
 *
 */
public final class ActivityProfileBinding implements ViewBinding {
    /**
     * Private; callers reach it through getRoot, which returns it typed as ConstraintLayout rather
     * than View.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * Typed TextView, so the view with this id may be a TextView or any subclass of it. A view of
     * an unrelated type fails the assignment in bind with a ClassCastException.
     */
    @NonNull
    public final TextView btnProfileLogout;

    @NonNull
    public final RelativeLayout itemHourAuth;

    @NonNull
    public final RelativeLayout itemProfileAccount;

    /**
     * Unlike the other item rows, which are RelativeLayouts, this row is a ConstraintLayout. Each
     * field type must match the view in the layout or bind fails at runtime.
     */
    @NonNull
    public final ConstraintLayout itemProfileAvatar;

    @NonNull
    public final TextView itemProfileFreeze;

    @NonNull
    public final RelativeLayout itemProfileNickname;

    @NonNull
    public final ImageView ivProfileAvatar;

    @NonNull
    public final RelativeLayout rlUserDesc;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvHourAuth;

    @NonNull
    public final TextView tvProfileDesc;

    @NonNull
    public final TextView tvUsername;

    @NonNull
    public final TextView tvUsernameLeft;

    private ActivityProfileBinding(@NonNull ConstraintLayout root, @NonNull TextView btnProfileLogout,
            @NonNull RelativeLayout itemHourAuth, @NonNull RelativeLayout itemProfileAccount,
            @NonNull ConstraintLayout itemProfileAvatar, @NonNull TextView itemProfileFreeze,
            @NonNull RelativeLayout itemProfileNickname, @NonNull ImageView ivProfileAvatar,
            @NonNull RelativeLayout rlUserDesc, @NonNull TextView tvDesc,
            @NonNull TextView tvHourAuth, @NonNull TextView tvProfileDesc,
            @NonNull TextView tvUsername, @NonNull TextView tvUsernameLeft) {
        this.root = root;
        this.btnProfileLogout = btnProfileLogout;
        this.itemHourAuth = itemHourAuth;
        this.itemProfileAccount = itemProfileAccount;
        this.itemProfileAvatar = itemProfileAvatar;
        this.itemProfileFreeze = itemProfileFreeze;
        this.itemProfileNickname = itemProfileNickname;
        this.ivProfileAvatar = ivProfileAvatar;
        this.rlUserDesc = rlUserDesc;
        this.tvDesc = tvDesc;
        this.tvHourAuth = tvHourAuth;
        this.tvProfileDesc = tvProfileDesc;
        this.tvUsername = tvUsername;
        this.tvUsernameLeft = tvUsernameLeft;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root receives no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. The root is attached by the explicit addView
        // below, which is called on parent, so parent must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProfileBinding bind(@NonNull View rootView) {
        // Lookups run in a fixed order, so if several ids are absent only the first in this
        // sequence is reported. For example, with both tv_desc and tv_username missing, the
        // message names tv_desc.
        int id;
        missingId:
        {
            // findViewById searches the whole tree under rootView, so these views may sit at any
            // depth, not only as direct children of the root.
            id = R.id.btn_profile_logout;
            TextView btnProfileLogout = rootView.findViewById(id);
            if (btnProfileLogout == null) {
                break missingId;
            }

            id = R.id.item_hour_auth;
            RelativeLayout itemHourAuth = rootView.findViewById(id);
            if (itemHourAuth == null) {
                break missingId;
            }

            id = R.id.item_profile_account;
            RelativeLayout itemProfileAccount = rootView.findViewById(id);
            if (itemProfileAccount == null) {
                break missingId;
            }

            id = R.id.item_profile_avatar;
            ConstraintLayout itemProfileAvatar = rootView.findViewById(id);
            if (itemProfileAvatar == null) {
                break missingId;
            }

            id = R.id.item_profile_freeze;
            TextView itemProfileFreeze = rootView.findViewById(id);
            if (itemProfileFreeze == null) {
                break missingId;
            }

            id = R.id.item_profile_nickname;
            RelativeLayout itemProfileNickname = rootView.findViewById(id);
            if (itemProfileNickname == null) {
                break missingId;
            }

            id = R.id.iv_profile_avatar;
            ImageView ivProfileAvatar = rootView.findViewById(id);
            if (ivProfileAvatar == null) {
                break missingId;
            }

            id = R.id.rl_user_desc;
            RelativeLayout rlUserDesc = rootView.findViewById(id);
            if (rlUserDesc == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_hour_auth;
            TextView tvHourAuth = rootView.findViewById(id);
            if (tvHourAuth == null) {
                break missingId;
            }

            id = R.id.tv_profile_desc;
            TextView tvProfileDesc = rootView.findViewById(id);
            if (tvProfileDesc == null) {
                break missingId;
            }

            id = R.id.tv_username;
            TextView tvUsername = rootView.findViewById(id);
            if (tvUsername == null) {
                break missingId;
            }

            id = R.id.tv_username_left;
            TextView tvUsernameLeft = rootView.findViewById(id);
            if (tvUsernameLeft == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root type throws
            // ClassCastException here even though every child was found.
            return new ActivityProfileBinding((ConstraintLayout) rootView, btnProfileLogout,
                    itemHourAuth, itemProfileAccount, itemProfileAvatar, itemProfileFreeze,
                    itemProfileNickname, ivProfileAvatar, rlUserDesc, tvDesc, tvHourAuth,
                    tvProfileDesc, tvUsername, tvUsernameLeft);
        }
        // Reached only through a break. getResourceName turns the numeric id left in id into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
