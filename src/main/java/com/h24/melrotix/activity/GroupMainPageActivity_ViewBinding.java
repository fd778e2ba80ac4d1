/*
 * Connects the group main page activity to its views. The constructor looks up the recycler, error
 * view, reload frame and posting icon in the source view and stores them in the activity's fields.
 * It sends clicks on the reload frame and the posting icon to the activity's onClick. unbind
 * undoes all of this and may run only once.
 */
package com.h24.melrotix.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabetro.qjwb.R;

public class GroupMainPageActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a second unbind is detected.
     */
    private GroupMainPageActivity target;

    /**
     * Kept apart from the activity's fields so that unbind can still clear the click listeners
     * after those fields are nulled.
     */
    private View viewReload;
    private View viewPost;
    @UiThread
    public GroupMainPageActivity_ViewBinding(GroupMainPageActivity target) {
        // Uses the window's decor view as the search root, so every bound id must exist somewhere
        // in the activity's content or the lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupMainPageActivity_ViewBinding(final GroupMainPageActivity target, View source) {
        this.target = target;

        View view;
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        target.mErrorView = Utils.findRequiredView(source, R.id.error, "field 'mErrorView'");
        view = Utils.findRequiredView(source, R.id.fl_reload, "field 'mReload' and method 'onClick'");
        target.mReload = view;
        viewReload = view;
        // Both listeners call the same onClick, so the activity tells reload from post by the
        // clicked view; the debouncing listener drops further clicks until the main thread has
        // moved past the one being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_posting, "field 'mIvPost' and method 'onClick'");
        // The view is found once and cast separately because the same reference also gets the
        // click listener; the cast throws if the view is not an ImageView.
        target.mIvPost = Utils.castView(view, R.id.iv_posting, "field 'mIvPost'", ImageView.class);
        viewPost = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupMainPageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycler = null;
        target.mErrorView = null;
        target.mReload = null;
        target.mIvPost = null;

        // Removing the listeners matters because each anonymous listener holds the activity.
        viewReload.setOnClickListener(null);
        viewReload = null;
        viewPost.setOnClickListener(null);
        viewPost = null;
    }
}
