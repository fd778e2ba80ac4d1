/*
 * Runs the friend-invitation screen: it fetches invitation share data, builds the share content,
 * and shows either a login prompt or the user's invitation code. onCreate binds the views and
 * starts loadInviteShare. That request's callback writes invitationCode and the share fields, then
 * onFinish builds shareContent and calls updateInvitationView. Button taps in onClick open login,
 * copy the shown code, or pass shareContent to ShareHelper for one platform. A login that returns
 * result 101 reruns the request, so the code and the share text switch to the logged-in variant.
 * invitationCode and shareContent are the state shared between the callback, the view update and
 * the click handler.
 */
package com.miravik.zj24h.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.miravik.zj24h.R;
import com.miravik.zj24h.common.user.UserManager;
import com.miravik.zj24h.common.base.BaseActivity;
import com.miravik.zj24h.common.base.toolbar.impl.ToolbarHelper;
import com.miravik.zj24h.common.listener.ShareCallback;
import com.miravik.zj24h.domain.InviteShareBean;
import com.miravik.zj24h.net.ApiConfig;
import com.miravik.zj24h.net.callback.ResponseCallback;
import com.miravik.zj24h.net.request.InviteShareRequest;
import com.miravik.zj24h.ui.activity.zbtxz.ZBLoginActivity;
import com.miravik.zj24h.ui.share.ShareHelper;
import com.miravik.zj24h.utils.BindPromptManager;
import com.miravik.zj24h.utils.click.ClickGuard;
import com.miravik.zj24h.utils.StatisticsUtils;
import com.miravik.zj24h.utils.ToastUtils;
import com.miravik.zj24h.utils.umeng.ShareBuilder;
import com.miravik.zj24h.utils.umeng.UmengShareHandler;

/**
 * @desc 好友邀请页
 */
public class InvitationActivity extends BaseActivity implements ShareCallback {

    @BindView(R.id.iv_invitation_qrcode)
    ImageView ivInvitationQrcode;
    @BindView(R.id.tv_invitation_code)
    TextView tvInvitationCode;
    @BindView(R.id.panel_invitation_unlogin)
    LinearLayout panelInvitationUnlogin;
    @BindView(R.id.panel_invitation_login)
    LinearLayout panelInvitationLogin;
    @BindView(R.id.tv_invitation_tip2)
    TextView tvInvitationTip2;


    /**
     * Stays empty until a response marked succeeded supplies a code, so the logged-in panel shows
     * blank text until then.
     */
    private String invitationCode = "";
    /**
     * Null until the first request finishes; every share button passes it to ShareHelper as it
     * stands.
     */
    private ShareBuilder shareContent;
    /**
     * Matches the login screen's result in onActivityResult to the launch made from onClick.
     */
    private int loginRequestCode = 1;
    private ShareHelper shareHelper;


    /**
     * Hides both panels, then shows exactly one of them based on the current login state. The
     * isDestroyed check is needed because this runs from the request's onFinish, which can arrive
     * after the activity is gone. The QR image comes from a fixed constant, loaded again on every
     * call whatever the login state.
     */
    private void updateInvitationView() {
        if (isDestroyed()) return;
        panelInvitationUnlogin.setVisibility(View.GONE);
        panelInvitationLogin.setVisibility(View.GONE);
        Glide.with(this).load(ApiConfig.DefaultShareIcon.INVITATION_QRCODE).into(ivInvitationQrcode);
        if (!UserManager.getInstance().isLogin()) {// 用户未登录
            tvInvitationTip2.setText("2.登录并分享邀请码");
            panelInvitationUnlogin.setVisibility(View.VISIBLE);
        } else {//用户已登录
            tvInvitationTip2.setText("2.复制并分享邀请码");
            panelInvitationLogin.setVisibility(View.VISIBLE);
            // Shows whatever the latest succeeded response stored; this panel is displayed even
            // when that is still the empty default.
            tvInvitationCode.setText(invitationCode);
        }
    }

    /**
     * The callback collects the share fields in onSuccess or onError, and onFinish builds
     * shareContent from them. If the response is not marked succeeded, the same generic share
     * fields as on error are used.
     */
    private void loadInviteShare() {
        new InviteShareRequest(new ResponseCallback<InviteShareBean>() {

            // Held per callback instance, and each loadInviteShare call creates a new callback, so
            // values from an earlier request never leak into a later one.
            String shareTitle;
            String shareDesc;
            String shareThumb;
            String shareUrl;

            @Override
            public void onSuccess(InviteShareBean data) {
                // A response not marked succeeded reuses the onError defaults, so onFinish always
                // has a title, description, image and URL to build from.
                if (data.isSucceed()) {
                    invitationCode = data.getInvitationCode();
                    shareThumb = ApiConfig.DefaultShareIcon.SHARE_THUMB;
                    shareUrl = data.getShareUrl();

                    if (!UserManager.getInstance().isLogin()) {
                        // 未登陆
                        shareTitle = "浙江24小时，你的大新闻和小日子";
                        shareDesc = "点击下载浙江24小时APP，资讯服务在身边";
                        if (shareUrl.lastIndexOf("?") != -1) {
                            shareUrl = shareUrl.substring(0, shareUrl.lastIndexOf("?"));
                        }
                    } else {
                        // 已登陆
                        shareTitle = "嘿！快用我的邀请码【" + data.getInvitationCode() + "】，你想要的我们都有！";
                        shareDesc = "点击下载浙江24小时，用邀请码送积分！";
                    }
                } else {
                    onError(null, 0);
                }
            }

            @Override
            public void onError(String rawMsg, int code) {
                // Fills the generic share text and a fixed landing URL; this also serves the
                // not-succeeded branch of onSuccess.
                shareTitle = "浙江24小时，你的大新闻和小日子";
                shareDesc = "点击下载浙江24小时APP，资讯服务在身边";
                shareThumb = ApiConfig.DefaultShareIcon.SHARE_THUMB;
                shareUrl = "http://www.portal.example/";
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Built from whichever of onSuccess or onError last set the fields; the page name
                // reuses the string returned by initToolbar.
                shareContent = ShareBuilder.create()
                        .setTitle(shareTitle)
                        .setContent(shareDesc)
                        .setImageUrl(shareThumb)
                        .setTargetUrl(shareUrl)
                        .setEventId("9016")
                        .setPageName(initToolbar());
                // Refreshes the panels only after invitationCode has been set, so the logged-in
                // panel picks up the newly received code.
                updateInvitationView();
            }

        }).setTag(this)
                .bindLoadViewHolder(getContentLoadViewHolder())
                .exec();
    }


    @Override
    protected void onToolbarReady(Toolbar toolbar, ActionBar actionBar) {
        // The toolbar title comes from a string resource, while initToolbar supplies a separate
        // page name.
        new ToolbarHelper(this, toolbar, getString(R.string.invitation_title));
    }

    @Override
    protected String initToolbar() {
        // The same string names the page in the share content built in onFinish.
        return "好友邀请页";
    }

    @Override
    public int getContentMode() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind looks up views, and shareHelper must
        // exist before any share button can be tapped.
        setContentView(R.layout.activity_invitation);
        shareHelper = new ShareHelper(this);
        ButterKnife.bind(this);
        setNightModeEnabled(true);
        // Starts the request only after binding, because its callback writes to the bound views.
        loadInviteShare();
        StatisticsUtils.trackPage("好友邀请页");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to UmengShareHandler first, whatever its request code, before the
        // login check below.
        UmengShareHandler.onActivityResult(this, requestCode, resultCode, data);
        // Only the login launch with result 101 reloads. The second request returns the logged-in
        // share text and the invitation code, then the bind prompt is shown with a listener that
        // ignores both of its events.
        if (requestCode == loginRequestCode && resultCode == 101) {
            loadInviteShare();
            BindPromptManager.getInstance().showPrompt(new BindPromptManager.BindPromptListener() {
                @Override
                public void onConfirm() {

                }

                @Override
                public void onDismiss() {

                }
            });
        }
    }

    @OnClick({R.id.btn_invitation_login, R.id.btn_invitation_copy,
            R.id.btn_invitation_share_wechat_session, R.id.btn_invitation_share_wechat_scene,
            R.id.btn_invitation_share_qq, R.id.btn_invitation_share_sina,
            R.id.btn_invitation_share_qq_space})
    public void onClick(View view) {
        // ClickGuard filters rapid repeats on top of the binder's debouncing, so a double tap
        // cannot, for example, launch login twice.
        if (ClickGuard.isFastClick()) return;
        switch (view.getId()) {
            case R.id.btn_invitation_login:
                startActivityForResult(new Intent(getActivity(), ZBLoginActivity.class), loginRequestCode);
                StatisticsUtils.trackEvent("邀请好友-登录");
                break;
            case R.id.btn_invitation_copy:
                // Copies the text currently displayed, trimmed; when it is empty nothing is copied
                // and no toast appears.
                String textToCopy = tvInvitationCode.getText().toString().trim();
                if (!TextUtils.isEmpty(textToCopy)) {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText(null, textToCopy);
                    clipboard.setPrimaryClip(clip);
                    ToastUtils.show(InvitationActivity.this, "已复制到剪切板");
                }
                break;
            case R.id.btn_invitation_share_wechat_session:
                StatisticsUtils.trackShare(SHARE_MEDIA.WEIXIN);
                // The WeChat session, WeChat timeline and Sina buttons use share, while the QQ and
                // Qzone buttons use shareWithActivity and also pass this activity.
                shareHelper.share(SHARE_MEDIA.WEIXIN, shareContent);
                break;
            case R.id.btn_invitation_share_wechat_scene:
                StatisticsUtils.trackShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                shareHelper.share(SHARE_MEDIA.WEIXIN_CIRCLE, shareContent);
                break;
            case R.id.btn_invitation_share_qq:
                StatisticsUtils.trackShare(SHARE_MEDIA.QQ);
                shareHelper.shareWithActivity(this, SHARE_MEDIA.QQ, shareContent);
                break;
            case R.id.btn_invitation_share_sina:
                StatisticsUtils.trackShare(SHARE_MEDIA.SINA);
                shareHelper.share(SHARE_MEDIA.SINA, shareContent);
                break;
            case R.id.btn_invitation_share_qq_space:
                StatisticsUtils.trackShare(SHARE_MEDIA.QZONE);
                shareHelper.shareWithActivity(this, SHARE_MEDIA.QZONE, shareContent);
                break;
        }
    }

    /**
     * The four ShareCallback methods receive start, result, failure and cancel events, and none of
     * them change the screen.
     */
    @Override
    public void onShareResult(SHARE_MEDIA media) {
    }

    @Override
    public void onShareFailed(SHARE_MEDIA share_media, String msg) {
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
    }

    @Override
    public void onShareStart(SHARE_MEDIA media) {
    }

}
