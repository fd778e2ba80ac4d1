/*
 * Routes every setContentView overload through one method that places content according to the
 * subclass's getContentMode. Mode 1 puts the content and an inflated toolbar into a shared root
 * layout and makes that toolbar the support action bar. Mode 2 uses the same root without a
 * toolbar. Any other value puts the content straight into the window's content frame. The root and
 * content views stay in fields so that load view holders can wrap them later. The status bar is
 * set up after each call.
 */
package com.miravik.zj24h.common.base.toolbar;

import android.content.res.TypedArray;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.miravik.zj24h.R;
import com.miravik.zj24h.common.base.swipeback.app.SwipeBackActivity;
import com.miravik.zj24h.ui.widget.load.LoadViewHolder;
import com.miravik.zj24h.utils.StatusBarUtil;

public abstract class ToolBarActivity extends SwipeBackActivity {
    private static int[] windowAttrs = {R.attr.windowActionBarOverlay, R.attr.actionBarSize};
    private ViewGroup rootView;
    private View contentView;
    
    private Toolbar toolbar;
    /**
     * Decides which toolbar layout initToolbar inflates: layout_toolbar_1 for TYPE_1, and
     * layout_toolbar_2 for anything else.
     */
    private ToolbarType toolbarType = ToolbarType.TYPE_1;
    /**
     * Read only in mode 1; while false, the content is pushed below the toolbar by its height.
     */
    private boolean isToolbarOverlay = false;
    
    /**
     * 1 selects the root layout with a toolbar, 2 the root layout without one, and any other value
     * the plain content frame.
     */
    public abstract int getContentMode();
    
    /**
     * Called after the toolbar has been set as the support action bar;
     * subclasses override this to configure it.
     */
    protected void onToolbarReady(Toolbar toolbar, ActionBar actionBar) {
    
    }
    
    private void applyContentView(View view, ViewGroup.LayoutParams params) {
        if (params == null) {
            super.setContentView(view);
        } else {
            super.setContentView(view, params);
        }
    }
    
    private void addContentToRoot(View view, boolean isToolbarOverlay) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TypedArray ta = getTheme().obtainStyledAttributes(windowAttrs);
        
        // getDimension returns pixels as a float, and the cast truncates them; for example, 56dp
        // at density 2.75 is 154.0, giving 154.
        int actionBarHeight = (int) getResources().getDimension(R.dimen.toolbar_normal_height);
        
        ta.recycle();
        
        // An overlaid toolbar gets margin 0, so the content starts under the toolbar; otherwise
        // the content begins just below it.
        params.topMargin = isToolbarOverlay ? 0 : actionBarHeight;
        rootView.addView(view, params);
    }
    
    private void initToolbar() {
        LayoutInflater inflater = LayoutInflater.from(this);
        
        // Passing rootView as the parent attaches the toolbar to the root and returns the root
        // itself, so the following findViewById searches the whole root. This runs after
        // addContentToRoot, so the toolbar follows the content in the root's child order.
        View toolbarWrapper = toolbarType == ToolbarType.TYPE_1 ? inflater.inflate(R.layout.layout_toolbar_1, rootView) : inflater.inflate(R.layout.layout_toolbar_2, rootView);
        toolbar = (Toolbar) toolbarWrapper.findViewById(R.id.id_tool_bar);
    }
    
    /**
     * Both factories read the rootView field, so they are only meaningful after setContentView has
     * assigned it.
     */
    public LoadViewHolder createLoadViewHolder(View rootView) {
        return new LoadViewHolder(rootView, this.rootView);
    }
    
    public LoadViewHolder getContentLoadViewHolder() {
        return new LoadViewHolder(contentView, rootView);
    }
    
    /**
     * The home button finishes the activity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    
    final public ToolbarType getToolbarType() {
        return toolbarType;
    }
    
    @Override
    public void setContentView(int resId) {
        // Inflated without a parent, so the XML root's layout params are not applied; the view
        // then takes the same path as the other overloads.
        setContentView(getLayoutInflater().inflate(resId, null));
    }
    
    @Override
    public void setContentView(View view) {
        setContentView(view, null);
    }
    
    @Override
    public void setContentView(View v, ViewGroup.LayoutParams params) {
        contentView = v;
        // The default label is written first, but a switch still matches 2 and 1 by value, so only
        // the other values reach it.
        switch (getContentMode()) {
            default:
                // content goes straight into the window's content frame
                rootView = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
                applyContentView(v, params);
                break;
            case 2:
                // root layout without a toolbar, content without top margin
                rootView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.activity_toolbar_root_layout, null);
                
                addContentToRoot(v, true);
                
                // The window receives the inflated root, not the content view, together with the
                // caller's params.
                applyContentView(rootView, params);
                break;
            case 1:
                // root layout with a toolbar used as the support action bar
                rootView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.activity_toolbar_root_layout, null);
                
                addContentToRoot(v, this.isToolbarOverlay);
                
                initToolbar();
                
                applyContentView(rootView, params);
                
                // Needs the toolbar found by initToolbar; onToolbarReady runs after this, so
                // subclasses receive the action bar that wraps this toolbar.
                setSupportActionBar(toolbar);
                onToolbarReady(toolbar, getSupportActionBar());
                break;
        }
        
        // Runs in every mode, once the content has been placed.
        StatusBarUtil.setupStatusBar(getWindow());
    }
}
