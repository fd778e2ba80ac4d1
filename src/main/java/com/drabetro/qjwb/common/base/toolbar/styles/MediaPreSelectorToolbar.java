/*
 * Toolbar with a title and a public CheckedTextView from layout_toolbar_media_pre_selector; the
 * title takes the theme's control color when the host is a ToolBarActivity.
 */
package com.drabetro.qjwb.common.base.toolbar.styles;

import android.app.Activity;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.base.toolbar.AppTheme;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.h24.common.base.ToolBarActivity;

public class MediaPreSelectorToolbar extends AbstractToolbar {

    private TextView titleView;
    public CheckedTextView checkBox;

    public MediaPreSelectorToolbar(Activity activity, Toolbar toolbar, @NonNull String title) {
        super(activity, toolbar);
        if (activity instanceof ToolBarActivity) {
            AppTheme theme = ((ToolBarActivity) activity).getAppTheme();
            titleView.setTextColor(AppUtils.getColor(theme.getColorControl()));
        }
        // The title is set directly, here and in setTitle, without the short-title spacing the
        // other styles apply, and it is not stored.
        titleView.setText(title);
    }

    @Override
    protected void initViews() {
        titleView = findViewById(R.id.tv_title);
        // No click listener is attached to the check box here; callers reach it through the public
        // field or toggle it with setChecked.
        checkBox = findViewById(R.id.cb_selector);
    }

    @Override
    public void setTitle(@NonNull String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setChecked(boolean checked) {
        if (checkBox != null) {
            checkBox.setChecked(checked);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_toolbar_media_pre_selector;
    }
}
