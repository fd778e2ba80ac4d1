/*
 * Adds optional swipe-back support to an AppCompat activity. onCreate creates a helper unless
 * disableSwipeBack was called first, and onPostCreate finishes its setup. View lookups that miss
 * the normal hierarchy fall through to that helper.
 */
package com.miravik.zj24h.common.base.swipeback.app;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;

import com.miravik.zj24h.common.base.swipeback.SwipeBackLayout;

public class SwipeBackActivity extends AppCompatActivity {
    private SwipeBackActivityHelper swipeBackHelper;
    /**
     * Set only by disableSwipeBack; once true before onCreate, no helper is created.
     */
    private boolean swipeBackDisabled = false;

    public void setGestureEnabled(boolean enable) {
        // Skipped when disabled, because getSwipeBackLayout needs the helper that onCreate then
        // never builds.
        if (!swipeBackDisabled) {
            getSwipeBackLayout().setEnableGesture(enable);
        }
    }

    @Override
    public View findViewById(int id) {
        View v = super.findViewById(id);
        // Asks the helper only after a miss, and only if a helper exists, so a disabled activity
        // returns null as usual.
        if (v == null && swipeBackHelper != null) {
            return swipeBackHelper.findViewById(id);
        }
        return v;
    }

    /**
     * Needs swipeBackHelper, so call it only after onCreate on an activity that was not disabled.
     */
    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackHelper.getSwipeBackLayout();
    }

    /**
     * disable SwipeBack
     * should call before {@link #onCreate(android.os.Bundle)}
     */
    public void disableSwipeBack() {
        swipeBackDisabled = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // disableSwipeBack must be called before this point. The flag is read here, and onPostCreate
        // attaches the layout of whatever helper was created.
        if (!swipeBackDisabled) {
            swipeBackHelper = new SwipeBackActivityHelper(this);
            swipeBackHelper.onActivityCreate();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (swipeBackHelper != null) {
            swipeBackHelper.onPostCreate();
        }
    }
}
