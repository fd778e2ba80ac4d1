/*
 * Base for list footers that are both a page item and a load-state callback.
 */
package com.h24.common.list;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.obribex.adapter.page.LoadStateCallback;
import com.obribex.adapter.page.PageItem;

public abstract class BaseFooterHolder extends PageItem implements LoadStateCallback {

    public BaseFooterHolder(@NonNull ViewGroup parent, int layoutResID) {
        super(parent, layoutResID);
    }

    public BaseFooterHolder(@NonNull View itemView) {
        super(itemView);
    }

    public BaseFooterHolder(@LayoutRes int layoutResID) {
        super(layoutResID);
    }

    /**
     * These are empty defaults, so LoadMoreAdapter can forward text and background calls to any
     * footer; subclasses override the ones they use.
     */
    public void setFooterText(String footerText) {

    }

    public void setBackgroundRes(int resId) {

    }
}
