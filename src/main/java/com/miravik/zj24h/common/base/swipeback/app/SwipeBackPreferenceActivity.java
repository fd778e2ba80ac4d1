/*
 * Wires a PreferenceActivity to the same swipe-back helper without a disable switch. onCreate
 * always creates the helper, and onPostCreate finishes its setup.
 */
package com.miravik.zj24h.common.base.swipeback.app;

import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.View;

public class SwipeBackPreferenceActivity extends PreferenceActivity {
    private SwipeBackActivityHelper swipeBackHelper;


    @Override
    public View findViewById(int id) {
        View v = super.findViewById(id);
        // The helper check covers lookups made before onCreate has run.
        if (v == null && swipeBackHelper != null) {
            return swipeBackHelper.findViewById(id);
        }
        return v;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        swipeBackHelper = new SwipeBackActivityHelper(this);
        swipeBackHelper.onActivityCreate();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        swipeBackHelper.onPostCreate();
    }
}
