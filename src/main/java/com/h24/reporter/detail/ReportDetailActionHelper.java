/*
 * Drives the bottom action bar of a report detail page. A tap on the comment hint passes the
 * current reply target to the ReportListener, the save icon toggles the follow state on the
 * server, and the share icon opens a share dialog. bindData must run before the save or share icon
 * is tapped, because those paths read the detailBean it sets. After a successful toggle, the new
 * flag is written back into detailBean, shown as the save icon's selected state, and sent through
 * ChangeDispatcher.
 */
package com.h24.reporter.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.daily.news.analytics.Analytics;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.BaoliaoDetailBottomBinding;
import com.drabetro.qjwb.common.listener.t.ReportListener;
import com.drabetro.qjwb.common.listener.v.ShareEventAdapter;
import com.drabetro.qjwb.domain.enums.ShareType;
import com.drabetro.qjwb.url.ServerUrls;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.drabetro.qjwb.utils.umeng.ShareDialogFragment;
import com.drabetro.qjwb.utils.umeng.UmengShareBean;
import com.h24.common.api.base.SimpleApiCallback;
import com.h24.common.bean.BaseInnerData;
import com.h24.me.listener.ChangeDispatcher;
import com.h24.reporter.bean.ReportCommentInfo;
import com.h24.reporter.bean.ReportDetailBean;
import com.h24.reporter.help.CancelOnlookersRequest;
import com.h24.reporter.help.HelpOnlookersRequest;
import com.h24.reporter.help.HelpShareRequest;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ReportDetailActionHelper implements View.OnClickListener {
    ReportCommentInfo commentInfo;
    BaoliaoDetailBottomBinding binding;
    ReportListener listener;
    ReportDetailBean detailBean;
    /**
     * When true, bindData hides the comment count and the save icon instead of filling them in.
     */
    private boolean hideComments=false;

    /**
     * Registers this object as the click listener on the three views; onClick routes the taps by
     * view id.
     */
    public ReportDetailActionHelper(BaoliaoDetailBottomBinding view, androidx.lifecycle.LifecycleOwner lifecycleOwner, ReportListener listener, boolean hideComments) {
        binding = view;
        this.listener = listener;
        this.hideComments = hideComments;
        view.tvCommentHint.setOnClickListener(this);
        binding.ivSave.setOnClickListener(this);
        binding.navIvShare.setOnClickListener(this);
    }

    private void updateCollectState(ReportDetailBean bean){
        // The icon's selected state mirrors the bean's onlookers flag.
        binding.ivSave.setSelected(bean.isOnlookers());
    }

    private Context getContext(){
        return binding.getRoot().getContext();
    }
    /**
     * detailBean has no null check here, so bindData must have run first.
     */
    private void onCollectClick(){
        //收藏
        Analytics.create(getContext(), detailBean.isOnlookers()?"A0124":"A0024", "报料详情页", false)
                .setEventName(detailBean.isOnlookers()?"点击取消收藏":"点击收藏")
                .setObjectIDString(String.valueOf(detailBean.getId()))
                .setObjectName(detailBean.getTitle())
                .build().send();
        //请求收藏接口
        if (detailBean.isOnlookers()) {
            new CancelOnlookersRequest(new SimpleApiCallback<BaseInnerData>() {
                @Override
                public void onSuccess(BaseInnerData data) {
                    if (data == null) {
                        return;
                    }
                    // A reply that is not a success goes to onError, so its message is shown as a
                    // toast.
                    if (data.isSucceed()) {
                        // Local state changes only after the server reports success, so a failed
                        // call leaves the icon as it was.
                        detailBean.setIsOnlookers(0);
                        updateCollectState(detailBean);
                        // ChangeDispatcher listeners receive the report id with the new flag, 0
                        // here and 1 after following.
                        ChangeDispatcher.getInstance().notifyChanged(detailBean.getId(), 0);
                    }else
                        onError(data.getResultMsg(), data.getResultCode());
                }

                @Override public void onError(String message, int errorCode) {
                    ToastUtils.showShortToast(getContext(), message);
                }
            }).setTag(binding.ivSave).execute(detailBean.getId());
        }
        else {
            new HelpOnlookersRequest(new SimpleApiCallback<BaseInnerData>() {
                @Override
                public void onSuccess(BaseInnerData data) {
                    if (data == null) {
                        return;
                    }
                    if (data.isSucceed()) {
                        detailBean.setIsOnlookers(1);
                        updateCollectState(detailBean);
                        ChangeDispatcher.getInstance().notifyChanged(detailBean.getId(), 1);
                    }else
                        onError(data.getResultMsg(), data.getResultCode());
                }

                @Override public void onError(String message, int errorCode) {
                    ToastUtils.showShortToast(getContext(), message);
                }
            }).setTag(binding.ivSave).execute(detailBean.getId());
        }
    }

    private void share() {
        if (detailBean == null) return;
        // Turns <br/> markers into newlines for the share title; getContent() must be non-null
        // because replace is called on it.
        String content = detailBean.getContent().replace("<br/>", "\n");
        String pic = detailBean.getListImage();
        String shareUrl = detailBean.getShareUrl();
        // Sharing is skipped with no message when there is no text or no share URL.
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(shareUrl)) return;
        // A missing list image falls back to the app logo URL.
        pic = TextUtils.isEmpty(pic) ? ServerUrls.ApiPaths.LOGO_URL : pic;
        UmengShareBean bean = UmengShareBean.get()
                .setShareType(ShareType.GRID_WITHOUT_CARD)
                .setPageType("报料详情页")
                .setTitle(content)
                .setImgUri(pic)
                .setPostID(detailBean.getId())
                .setPostTitle(detailBean.getTitle())
                .setTextContent("有事想报料，这里找记者")
                .setTargetUrl(shareUrl);
        ShareDialogFragment.showShareWithResult(bean, new ShareEventAdapter() {
            @Override public void onResult(SHARE_MEDIA share_media) {
                // Reports the share to the server with a null callback, so the outcome of that
                // request is not handled here.
                new HelpShareRequest(null).setTag(binding.navIvShare).execute(String.valueOf(detailBean.getId()));
            }
        });
    }

    /**
     * When hideComments is false, the comment count is read from detail, so detail must be
     * non-null on that path.
     */
    public void bindData(ReportDetailBean detail, ReportCommentInfo info) {
        detailBean = detail;
        commentInfo = info;
        if(hideComments){
            binding.tvNum.setVisibility(View.INVISIBLE);
            binding.ivSave.setVisibility(View.GONE);
        }else {
            // A count of 0 makes the label INVISIBLE rather than GONE, so it still takes its space
            // and the bar layout does not shift.
            if (detailBean.getCommentNum() > 0) {
                binding.tvNum.setVisibility(View.VISIBLE);
                binding.tvNum.setText(detailBean.getCommentNumStr());
            } else {
                binding.tvNum.setVisibility(View.INVISIBLE);
            }
            binding.ivSave.setVisibility(View.VISIBLE);
        }
        if(detail != null)
            updateCollectState(detail);
        // With a null info, the hint keeps whatever text it showed before.
        if (commentInfo != null) {
            binding.tvCommentHint.setText("回复" + commentInfo.getCommentUserNickName());
        }
    }

    public int getCommentCount() {
        // Parses the label's text; an empty or non-numeric label makes Integer.parseInt throw
        // NumberFormatException.
        return Integer.parseInt(binding.tvNum.getText().toString());
    }

    public void performReplyClick() {
        // callOnClick runs the hint's listener, which is this object, so it acts exactly like a
        // tap on the hint.
        binding.tvCommentHint.callOnClick();
    }

    public void setCommentCount(int count) {
        binding.tvNum.setText(String.valueOf(count));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_comment_hint:
                // Passes the commentInfo from the last bindData call, which may be null.
                listener.onReport(commentInfo);
                break;
            case R.id.iv_save:
                onCollectClick();
                break;
            case R.id.nav_iv_share:
                share();
                break;
        }
    }
}
