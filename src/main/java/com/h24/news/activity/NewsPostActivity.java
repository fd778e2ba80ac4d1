/*
 * Shows a small posting menu over the blurred previous screen, with a button to report a tip, a
 * button to post and a close button. Each entry button sends an analytics event and then opens its
 * target screen. A user with no login session goes straight to the target. A logged-in user first
 * gets a ReporterRequest permission check, and its callback opens the target, shows the server
 * message, or does nothing. Both entry buttons and the close button finish this screen right away.
 */
package com.h24.news.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import cn.daily.news.analytics.Analytics;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.binding.NewsActivityPostBinding;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.h24.melrotix.post.PostActivity;
import com.h24.common.bean.BaseInnerData;
import com.h24.common.util.BlurBehind;
import com.h24.reporter.detail.ReportGroupSelectActivity;
import com.h24.reporter.task.ReporterRequest;

import network.callback.DetailedCallback;

public class NewsPostActivity extends Activity implements View.OnClickListener {

    NewsActivityPostBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = NewsActivityPostBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // This shows a blur only if a caller ran execute before opening this screen. Otherwise
        // the background stays as it was.
        BlurBehind.getInstance().setAlpha(85)
                .setTint(Color.WHITE)
                .applyBackground(this);
        // This activity handles all three clicks in onClick, switching on the view id.
        binding.ivReportPost.setOnClickListener(this);
        binding.ivBaoliaoPost.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_baoliao_post:
                // The event is sent before the login branch, so every tap is counted, whatever the
                // outcome.
                Analytics.create(v.getContext(), "210003", "首页", false).setEventName("点击报料").build().send();
                // With no login session there is no permission check and the target opens at once.
                if (!UserBiz.getInstance().isLoginSession()) {
                    startActivity(ReportGroupSelectActivity.createIntent("", 0));
                } else {
                    //判断是否有权限发帖
                    new ReporterRequest(new DetailedCallback<BaseInnerData>() {
                        @Override
                        public void onSuccess(BaseInnerData info) {
                            // Only a non-null, successful result opens the target. A failed result
                            // shows its message as a toast.
                            if (info != null && info.isSucceed()) {
                                startActivity(ReportGroupSelectActivity.createIntent("", 0));
                            } else {
                                // A null result gives neither navigation nor a toast.
                                if (info != null) {
                                    ToastUtils.showShortToast(AppUtils.getContext(), info.getResultMsg());
                                }
                            }
                        }

                        @Override
                        public void onError(String errorMessage, int errorCode) {
                            // A request error still opens the target, so a network failure does
                            // not block the user.
                            startActivity(ReportGroupSelectActivity.createIntent("", 0));
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).execute();
                }
                // This runs right after the request is started, so the menu closes without
                // waiting, and the callback's startActivity runs from an activity that is already
                // finishing.
                finish();
                break;
            case R.id.iv_report_post:
                // Same flow as the tip button, but the target is PostActivity.
                Analytics.create(v.getContext(), "210002", "首页", false).setEventName("点击发帖").build().send();
                if (!UserBiz.getInstance().isLoginSession()) {
                    startActivity(PostActivity.newIntent(1));
                } else {
                    //判断是否有权限发帖
                    new ReporterRequest(new DetailedCallback<BaseInnerData>() {
                        @Override
                        public void onSuccess(BaseInnerData info) {
                            if (info != null && info.isSucceed()) {
                                startActivity(PostActivity.newIntent(1));
                            } else {
                                if (info != null) {
                                    ToastUtils.showShortToast(AppUtils.getContext(), info.getResultMsg());
                                }
                            }
                        }

                        @Override
                        public void onError(String errorMessage, int errorCode) {
                            // As with the tip button, an error falls through to opening the post
                            // screen.
                            startActivity(PostActivity.newIntent(1));
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).execute();
                }
                finish();
                break;
            case R.id.iv_close:
                finish();
                break;
        }
    }
}
