/*
 * Binds layout_toolbar_style_5, a toolbar with a RelativeLayout root holding a right-hand button,
 * a description icon and a title. bind finds the three children by id in that order. It returns
 * only when all three exist and otherwise throws NullPointerException naming the first absent id.
 * Both inflate overloads create the tree and end in bind.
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
 * 标题栏部件 标题 右侧按钮 说明图标
 */
public final class ToolbarStyle5Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Declared as a TextView, so the view at R.id.btn_right may be any TextView subclass,
     * including Button.
     */
    @NonNull
    public final TextView btnRight;

    @NonNull
    public final ImageView ivDesc;

    @NonNull
    public final TextView tvTitle;

    private ToolbarStyle5Binding(@NonNull RelativeLayout rootView, @NonNull TextView btnRight,
            @NonNull ImageView ivDesc, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnRight = btnRight;
        this.ivDesc = ivDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarStyle5Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarStyle5Binding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching and added by hand when requested, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.layout_toolbar_style_5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarStyle5Binding bind(@NonNull View rootView) {
        int id;
        // For example, if the layout has btn_right but lacks iv_desc, id is R.id.iv_desc at the
        // break, tv_title is not looked up, and the message names iv_desc.
        missingId: {
            id = R.id.btn_right;
            TextView btnRight = rootView.findViewById(id);
            if (btnRight == null) {
                break missingId;
            }

            id = R.id.iv_desc;
            ImageView ivDesc = rootView.findViewById(id);
            if (ivDesc == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The toolbar root must be a RelativeLayout for this cast; any other root type throws
            // ClassCastException.
            return new ToolbarStyle5Binding((RelativeLayout) rootView, btnRight, ivDesc, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
