/*
 * Holds typed references to the views of one attention list row whose root is a SwipeLayout.
 * inflate creates the row and passes it to bind, which looks up six child IDs in order and stops
 * at the first missing one by throwing a NullPointerException that names it. The swipe container
 * is not looked up at all: it is the root itself, so swipeLayout and getRoot return the same
 * object.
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
import com.drabetro.qjwb.ui.widget.SwipeLayout;

/**
 * 关注列表项
 */
public final class AttentionItemBinding implements ViewBinding {

    @NonNull
    private final SwipeLayout rootView;

    @NonNull
    public final TextView articleNum;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView position;

    @NonNull
    public final TextView realName;

    @NonNull
    public final RelativeLayout attentionLayout;

    /**
     * Same instance as rootView, exposed as a public field so callers can drive the swipe
     * container without going through getRoot.
     */
    @NonNull
    public final SwipeLayout swipeLayout;

    private AttentionItemBinding(@NonNull SwipeLayout rootView,
            @NonNull TextView articleNum, @NonNull TextView cancel, @NonNull ImageView icon,
            @NonNull TextView position, @NonNull TextView realName, @NonNull RelativeLayout attentionLayout,
            @NonNull SwipeLayout swipeLayout) {
        this.rootView = rootView;
        this.articleNum = articleNum;
        this.cancel = cancel;
        this.icon = icon;
        this.position = position;
        this.realName = realName;
        this.attentionLayout = attentionLayout;
        this.swipeLayout = swipeLayout;
    }

    @Override
    @NonNull
    public SwipeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AttentionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false to the inflater lets parent provide layout parameters without attaching; the
     * root is then added by hand only when attachToParent is true, which needs a non-null parent.
     */
    @NonNull
    public static AttentionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_attention_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AttentionItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order attention_articleNum, attention_cancel, attention_icon,
        // attention_position, attention_realName, rl_attention; for example, if attention_icon is
        // absent the block exits with id set to it and the two earlier matches are discarded.
        missingId:
        {
            id = R.id.attention_articleNum;
            TextView articleNum = rootView.findViewById(id);
            if (articleNum == null) {
                break missingId;
            }

            id = R.id.attention_cancel;
            TextView cancel = rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.attention_icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.attention_position;
            TextView position = rootView.findViewById(id);
            if (position == null) {
                break missingId;
            }

            id = R.id.attention_realName;
            TextView realName = rootView.findViewById(id);
            if (realName == null) {
                break missingId;
            }

            id = R.id.rl_attention;
            RelativeLayout attentionLayout = rootView.findViewById(id);
            if (attentionLayout == null) {
                break missingId;
            }

            // No lookup or null check here; the cast throws ClassCastException if the view given
            // to bind is not a SwipeLayout, and the constructor call below repeats the same cast
            // for rootView.
            SwipeLayout swipeLayout = (SwipeLayout) rootView;

            return new AttentionItemBinding((SwipeLayout) rootView, articleNum, cancel, icon,
                    position, realName, attentionLayout, swipeLayout);
        }
        // Converts the failing integer ID to its resource name so the exception message identifies
        // the view by name, not by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
