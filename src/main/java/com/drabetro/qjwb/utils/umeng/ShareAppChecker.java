/*
 * Asks the social SDK whether the client app for a SHARE_MEDIA platform is installed, checked
 * against the current top activity. When the app is missing it can also show a short toast asking
 * the user to install it. checkInstalled does the work, and isInstalled is its variant that never
 * shows a hint.
 */
package com.drabetro.qjwb.utils.umeng;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareAppChecker {

    /**
     * Picks the install prompt by platform. WEIXIN and WEIXIN_CIRCLE share one message, as do QQ
     * and QZONE, and any other platform shows nothing.
     */
    private static void showInstallHint(SHARE_MEDIA shareMedia) {
        switch (shareMedia) {
            case SINA:
                ToastUtils.showShortToast(AppUtils.getTopActivity(), AppUtils.getString(R.string.please_install_weibo));
                break;
            case WEIXIN:
            case WEIXIN_CIRCLE:
                ToastUtils.showShortToast(AppUtils.getTopActivity(), AppUtils.getString(R.string.please_install_wechat));
                break;
            case QQ:
            case QZONE:
                ToastUtils.showShortToast(AppUtils.getTopActivity(), AppUtils.getString(R.string.please_install_qq));
                break;
            case DINGTALK:
                ToastUtils.showShortToast(AppUtils.getTopActivity(), AppUtils.getString(R.string.please_install_dingding));
                break;
            default:
                break;
        }
    }

    public static boolean isInstalled(SHARE_MEDIA shareMedia) {
        return checkInstalled(shareMedia, false);
    }

    /**
     * The hint appears only when the app is missing and needHint is true. The check result is
     * returned in both cases, so callers can decide whether to go on.
     */
    public static boolean checkInstalled(SHARE_MEDIA shareMedia, boolean needHint) {
        boolean isInstalled = UMShareAPI.get(AppUtils.getApp()).isInstall(AppUtils.getTopActivity(), shareMedia);
        if (!isInstalled && needHint) {
            showInstallHint(shareMedia);
        }
        return isInstalled;
    }

}
