/*
 * Invitation page that shows the user's invite code and a QR image, shares an invite link to
 * several platforms, and lets the user enter someone else's code. loadShareContent fetches the
 * code and share data, builds shareBean and refreshes the view. Login state decides which row is
 * shown, whether the toolbar invite button is visible, and which share text is used. Entering a
 * code is blocked if a code is already stored in preferences, and otherwise requires a bound
 * phone. A successful login, reported through onActivityResult, reloads the share data and updates
 * the toolbar.
 */
package com.h24.me.activity;

import com.drabetro.qjwb.utils.biz.AppUtils;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.drabetro.qjwb.MainActivity;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ActivityInvitationBinding;
import com.drabetro.qjwb.common.base.toolbar.styles.ButtonToolbar;
import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.common.listener.ShareListener;
import com.drabetro.qjwb.constant.ExtraKeys;
import com.miravik.zj24h.domain.InviteShareBean;
import com.drabetro.qjwb.net.request.BeInvitedRequest;
import com.drabetro.qjwb.net.request.UserShareRequest;
import com.drabetro.qjwb.url.ServerUrls;
import com.drabetro.qjwb.j.share.SharePresenter;
import com.drabetro.qjwb.storage.ActivityIntentBuilder;
import com.drabetro.qjwb.storage.PreferencesHelper;
import com.drabetro.qjwb.ui.widget.dialog.ConfirmDialog;
import com.drabetro.qjwb.ui.widget.dialog.InputDialog;
import com.drabetro.qjwb.utils.BindingPhoneHelper;
import com.drabetro.qjwb.utils.AnalyticsTracker;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.drabetro.qjwb.utils.umeng.ShareDialogFragment;
import com.drabetro.qjwb.utils.umeng.UmengShareBean;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.BaseActivity;
import com.h24.common.bean.BaseInnerData;
import com.h24.common.compat.ActivityUtils;
import com.h24.me.activity.txz.ZBLoginActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class InvitationActivity extends BaseActivity implements ShareListener {
    /**
     * Used when opening the points screen. It has the same value as loginRequestCode, so the login
     * branch in onActivityResult is told apart only by the result code.
     */
    public static final int requestCode = 1;
    private ActivityInvitationBinding binding;

    private SharePresenter shareHelper;
    private UmengShareBean shareBean;
    /**
     * 填写邀请码dialog
     */
    private InputDialog inputDialog;
    /**
     * 邀请结果dialog
     */
    private ConfirmDialog tipDialog;
    private Button inviteButton;
    /**
     * Stays empty until a share load succeeds; updateView copies it into the code label.
     */
    private String invitationCode = "";
    private int loginRequestCode = 1;

    @Override
    protected void onToolbarReady(Toolbar toolbar, ActionBar bar) {
        // updateInviteButtonVisibility and updateInviteButtonColor both dereference inviteButton,
        // so they depend on this method having run first.
        inviteButton = new ButtonToolbar(this, toolbar, getString(R.string.invitation_title),
                getString(R.string.invitation_code)).getRightButton();
        updateInviteButtonColor();
        inviteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               AnalyticsTracker.trackMyPage(getActivity(), "填写邀请码", "7010");
                showCodeInputDialog();
            }
        });
    }

    /**
     * A non-empty "user_invited_code" preference means a code was already used, so only a notice
     * dialog is shown. Otherwise the phone-binding check runs first, and the code input dialog
     * appears only after binding succeeds.
     */
    private void showCodeInputDialog() {
        String key = PreferencesHelper.getInstance().getString("user_invited_code", "");
        if (!TextUtils.isEmpty(key)) {
            showResultDialog("您已使用过邀请码，每人仅限被邀请一次喔");
            return;
        }
        BindingPhoneHelper.create(getActivity())
                .setMessage(getString(R.string.bind_invitation_msg))
                .checkBindWithDialog(new BindingPhoneHelper.OnBindListener() {

                    @Override
                    public void onBindSuccess() {
                        // The bind callback can arrive after the page has finished, and a dialog
                        // must not be built for a dead activity.
                        if (!ActivityUtils.isActivityAlive(InvitationActivity.this)) {
                            return;
                        }
                        inputDialog = new InputDialog(getActivity());
                        inputDialog.setMessage("输入邀请码");
                        inputDialog.setConfirmText("");
                        inputDialog.setCancelVisibility(View.VISIBLE);
                        inputDialog.setListener(new InputDialog.InputListener() {
                            @Override
                            public void onConfirm(String text) {
                                // The entered text is sent without any local check.
                                submitInviteCode(text);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        inputDialog.show();
                    }

                    // A failed or declined binding simply leaves no input dialog.
                    @Override
                    public void onBindFailed() {
                    }
                });
    }

    private void updateView() {
        if (!ActivityUtils.isActivityAlive(this)) {
            return;
        }
        // Hides both rows first so that exactly one of them is visible after the login check
        // below.
        binding.llInvitationCode.setVisibility(View.GONE);
        binding.llInvitationLogin.setVisibility(View.GONE);
        // The default QR image is shown while loading and also if the load fails.
        RequestBuilder<Drawable> request = Glide.with(this)
                .load(ServerUrls.ApiPaths.CODE_IMAGE_URL)
                .placeholder(R.mipmap.default_invite_qr_code)
                .error(R.mipmap.default_invite_qr_code);
        request.into(binding.ivQrCode);
        boolean isLoginSession = UserBiz.getInstance().isLoginSession();
        if (!isLoginSession) {
            binding.tvInvitationStep.setText("2.登录并分享邀请码");
            binding.llInvitationLogin.setVisibility(View.VISIBLE);
        } else {
            binding.tvInvitationStep.setText("2.复制并分享邀请码");
            binding.llInvitationCode.setVisibility(View.VISIBLE);
            binding.tvInvitationCode.setText(invitationCode);
        }
    }

    /**
     * The four fields are filled by either onSuccess or onError, and onFinish builds shareBean
     * from them. Share buttons pass shareBean as it stands, so it is null until the first load
     * finishes.
     */
    private void loadShareContent() {
        new UserShareRequest(new BaseApiCallback<InviteShareBean>() {
            String shareContent;
            String shareTitle;
            String shareUrl;
            String shareImage;

            @Override
            public void onSuccess(InviteShareBean result) {
                // A reply that is not marked succeeded goes through onError, so the fallback share
                // text still fills the fields.
                if (!result.isSucceed()) {
                    onError(null, 0);
                    return;
                }
                invitationCode = result.getInvitationCode();
                shareImage = ServerUrls.ApiPaths.LOGO_URL;
                shareUrl = result.getShareUrl();
                boolean isLogin = UserBiz.getInstance().isLoginSession();
                // Logged-in users share a title containing their own code; logged-out users get
                // generic text.
                if (isLogin) {
                    shareTitle = "嘿！快用我的邀请码【" + result.getInvitationCode() + "】，你想要的我们都有！";
                    shareContent = "点击下载小时新闻，用邀请码送积分！";
                } else {
                    shareTitle = "小时新闻，你的大新闻和小日子";
                    shareContent = "点击下载小时新闻APP，资讯服务在身边";
                    // Drops everything from the last '?' on, so a link ending "/d?code=abc" is
                    // shared as "/d", with no query parameters.
                    if (shareUrl.lastIndexOf("?") != -1) {
                        shareUrl = shareUrl.substring(0, shareUrl.lastIndexOf("?"));
                    }
                }
            }

            @Override
            public void onError(String message, int code) {
                shareTitle = "小时新闻，你的大新闻和小日子";
                shareContent = "点击下载小时新闻APP，资讯服务在身边";
                shareImage = ServerUrls.ApiPaths.LOGO_URL;
                shareUrl = "http://www.portal.example/";
            }

            @Override
            public void onFinish() {
                super.onFinish();
                shareBean = UmengShareBean.get()
                        .setTitle(shareTitle)
                        .setTextContent(shareContent)
                        .setImgUri(shareImage)
                        .setTargetUrl(shareUrl)
                        .setPageType(getPageTitle());
                updateView();
            }
        }).setTag(this).setListener(createLoadLayout()).execute();
    }

    private void submitInviteCode(final String inviteCode) {
        new BeInvitedRequest(new BaseApiCallback<BaseInnerData>() {
            @Override
            public void onSuccess(BaseInnerData response) {
                // The success text is formatted with the awarded points, but a non-empty alert
                // description from the server replaces it.
                if (response.isSucceed()) {
                    int point = response.getPoints();
                    String msg = String.format(getString(R.string.tip_invitate_success), point);
                    if (!TextUtils.isEmpty(response.getAlertDescription()))
                        msg = response.getAlertDescription();
                    showResultDialog(msg);
                } else {
                    // A rejected code shows the server's message as a toast and no dialog.
                    showToast(response.getResultMsg());
                }
            }
        }).setTag(this).execute(inviteCode);
    }

    private void updateInviteButtonVisibility() {
        boolean isLogin = UserBiz.getInstance().isLoginSession();
        inviteButton.setVisibility(isLogin ? View.VISIBLE : View.GONE);
    }

    private void updateInviteButtonColor() {
        String key = PreferencesHelper.getInstance().getString("user_invited_code", "");
        // Greys out the button once a code has been used; it remains clickable, and
        // showCodeInputDialog then shows the notice.
        if (!TextUtils.isEmpty(key)) {
            inviteButton.setTextColor(AppUtils.getColor(R.color.color_tv_disable));
        } else {
            inviteButton.setTextColor(AppUtils.getColorStateList(R.color.tc_f18e1a));
        }
    }

    /**
     * Shared by the already-used notice and the success message; confirm opens the points screen
     * and cancel returns to the main screen on tab 1.
     */
    private void showResultDialog(String message) {
        tipDialog = new ConfirmDialog(getActivity());
        tipDialog.setSubtitle("");
        tipDialog.setMessageText(message);
        tipDialog.setConfirmText("查看积分");
        tipDialog.setCancelText("返回首页");
        tipDialog.setTitleVisibility(View.VISIBLE);

        tipDialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                Intent integralIntent = new Intent(getActivity(), MineScoreActivity.class);
                startActivityForResult(integralIntent, requestCode);
            }

            @Override
            public void onCancel() {
                startActivity(ActivityIntentBuilder.of(MainActivity.class)
                        .putExtra(ExtraKeys.tabPosition, 1).build());
            }
        });
        tipDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the share dialog handler before the login check.
        ShareDialogFragment.handleActivityResult(this, requestCode, resultCode, data);
        // After a login, the share data is reloaded so it switches to the logged-in text and code.
        // The toolbar button is then shown, and the phone binding is checked with no listener.
        if (requestCode == loginRequestCode && resultCode == ZBLoginActivity.RESULT_LOGIN_SUCCESS) {
            loadShareContent();
            updateInviteButtonVisibility();
            BindingPhoneHelper.create(getActivity()).checkBind(null);
        }
    }

    public void onClick(View view) {
        // Taps that come too quickly in a row are dropped before any branch runs.
        if (RateLimiter.isRapidClick()) return;
        switch (view.getId()) {
            case R.id.btn_invitation_copy: {
                String code = binding.tvInvitationCode.getText().toString().trim();
                // The copy does nothing while the code label is still empty.
                if (!TextUtils.isEmpty(code)) {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText(null, code));
                    ToastUtils.showShortToast(this, "已复制到剪切板");
                }
            }
            break;
            case R.id.btn_invitation_login: {
                Intent intent = new Intent(getActivity(), ZBLoginActivity.class);
                startActivityForResult(intent, loginRequestCode);
            }
            break;
            case R.id.btn_invitation_share_wechat_session: {
                shareHelper.doShare(SHARE_MEDIA.WEIXIN, shareBean);
            }
            break;
            case R.id.btn_invitation_share_wechat_scene: {
                shareHelper.doShare(SHARE_MEDIA.WEIXIN_CIRCLE, shareBean);
            }
            break;
            case R.id.btn_invitation_share_sina: {
                shareHelper.doShare(SHARE_MEDIA.SINA, shareBean);
            }
            break;
            case R.id.btn_invitation_share_qq: {
                // This platform goes through the permission-checking share path with this
                // activity, while the other platforms call doShare directly.
                shareHelper.shareWithPermission(this, SHARE_MEDIA.QQ, shareBean);
            }
            break;
            case R.id.btn_invitation_share_ding: {
                shareHelper.doShare(SHARE_MEDIA.DINGTALK, shareBean);
            }
            break;
            default: {

            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInvitationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        shareHelper = new SharePresenter(this);
        // Every button routes to onClick, which picks the action from the view id.
        binding.btnInvitationLogin.setOnClickListener(view -> onClick(view));
        binding.btnInvitationCopy.setOnClickListener(view -> onClick(view));
        binding.btnInvitationShareQq.setOnClickListener(view -> onClick(view));
        binding.btnInvitationShareDing.setOnClickListener(view -> onClick(view));
        binding.btnInvitationShareSina.setOnClickListener(view -> onClick(view));
        binding.btnInvitationShareWechatScene.setOnClickListener(view -> onClick(view));
        binding.btnInvitationShareWechatSession.setOnClickListener(view -> onClick(view));
        // Sets the toolbar button's visibility from the login state before the share data has
        // loaded.
        updateInviteButtonVisibility();
        // Starts the first load, which fills shareBean and the visible rows.
        loadShareContent();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes any share loading dialog whenever the page goes to the background.
        if (null != shareHelper)
            shareHelper.dismissLoadingDialog();
    }

    @Override
    protected String getPageTitle() {
        return "邀请好友";
    }

    /**
     * The share lifecycle callbacks are empty, so the result of a share changes nothing on this
     * page.
     */
    @Override
    public void onResult(SHARE_MEDIA platform) {

    }

    @Override
    public void onError(SHARE_MEDIA shareMedia, String throwable) {

    }

    @Override
    public void onCancel(SHARE_MEDIA shareMedia) {

    }

    @Override
    public void onStart(SHARE_MEDIA platform) {

    }

    @Override
    public int getContentMode() {
        return 1;
    }
}
