/*
 * A bottom-anchored, full-screen chooser with a post entry, a report entry and a close button.
 * Each entry starts its activity, sends an analytics event and then dismisses the dialog. The
 * binding wraps the contentView inherited from the base dialog, and initView wires this class as
 * the click listener for all three buttons.
 */
package com.drabetro.qjwb.ui.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import cn.daily.news.analytics.Analytics;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.NewsActivityPostBinding;
import com.drabetro.qjwb.common.base.BaseBottomDialog;
import com.h24.melrotix.post.PostActivity;
import com.h24.reporter.detail.ReportGroupSelectActivity;

public class PostDialog extends BaseBottomDialog implements View.OnClickListener {
    private NewsActivityPostBinding binding;

    public PostDialog(Context context) {
        super(context, R.style.confirm_dialog);
        binding = NewsActivityPostBinding.bind(contentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.news_activity_post;
    }

    @Override
    protected void initView() {
        // Outside taps are ignored, so the dialog closes only through one of its buttons or back.
        setCanceledOnTouchOutside(false);
        getWindow().setGravity(Gravity.BOTTOM);
        // MATCH_PARENT in both directions makes the window fill the screen even though its gravity
        // is bottom.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        binding.ivReportPost.setOnClickListener(this);
        binding.ivBaoliaoPost.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_report_post:
                //发帖
                getContext().startActivity(PostActivity.newIntent(1));
                // The event id, page name, flag and action name are passed through exactly as
                // written.
                Analytics.create(v.getContext(), "210002", "首页", false).actionName("点击发帖").build()
                        .send();
                // The dialog is dismissed after the activity is started, so it is gone when the
                // user returns.
                dismiss();
                break;
            case R.id.iv_baoliao_post:
                //报料
                getContext().startActivity(ReportGroupSelectActivity.createIntent("", 0));
                Analytics.create(v.getContext(), "210003", "首页", false).actionName("点击报料").build().send();
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;
            default:
                break;
        }
    }
}
