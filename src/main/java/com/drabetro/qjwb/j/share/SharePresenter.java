/*
 * Shares a UmengShareBean to a social platform and reports the outcome. doShare checks that the
 * target app is installed, stores the bean, builds either image or web content, shows a loading
 * dialog and starts the share with the inner UMShareListener. On success, a bean with a positive
 * article id is first reported to the server through ArticleShareRequest, and the toast, analytics
 * and listener callback follow its response; otherwise they run at once. The stored shareBean and
 * loadingDialog are shared between doShare and these callbacks. shareWithPermission requests
 * storage permissions before calling doShare.
 */
package com.drabetro.qjwb.j.share;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.daily.news.analytics.Analytics;

import com.obribex.permission.Permission;
import com.obribex.permission.PermissionManager;
import com.obribex.permission.callback.DefaultPermissionCallback;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.listener.ShareListener;
import com.drabetro.qjwb.domain.ArticleShareBean;
import com.drabetro.qjwb.net.request.ArticleShareRequest;
import com.drabetro.qjwb.ui.widget.dialog.LoadingDialog;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.drabetro.qjwb.utils.umeng.ShareAppChecker;
import com.drabetro.qjwb.utils.umeng.UmengShareBean;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.compat.ActivityUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class SharePresenter extends ListenerHolder<ShareListener> {

    /**
     * Set by doShare and read by the callbacks and recordAnalytics, so a callback works with the
     * bean of the most recently started share.
     */
    private UmengShareBean shareBean;

    /**
     * Each callback null-checks listener because onClear may have removed it.
     */
    private UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {
            if (null != listener) {
                listener.onStart(share_media);
            }
        }

        @Override
        public void onResult(final SHARE_MEDIA media) {
            // Maps the platform to the share type code sent with the request: WEIXIN gives "2",
            // DINGTALK gives "6", and any platform not listed gives "5".
            String shareType = "4";
            if (media == SHARE_MEDIA.WEIXIN) {
                shareType = "2";
            } else if (media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                shareType = "1";
            } else if (media == SHARE_MEDIA.QQ || media == SHARE_MEDIA.QZONE) {
                shareType = "4";
            } else if (media == SHARE_MEDIA.SINA) {
                shareType = "3";
            } else if (media == SHARE_MEDIA.DINGTALK) {
                shareType = "6";
            } else {
                shareType = "5";
            }
            // No positive article id means no server report, so the dialog closes here. Otherwise
            // it stays open until the request's onFinish.
            if (shareBean.getArticleId() <= 0) {
                dismissLoadingDialog();
                ToastUtils.showShortToast(context, "分享成功");
                recordAnalytics(media);
                if (null != listener) {
                    listener.onResult(media);
                }
            } else {
                new ArticleShareRequest(new BaseApiCallback<ArticleShareBean>() {

                    @Override
                    public void onSuccess(ArticleShareBean bean) {
                        // The success toast shows only when the response reports zero points.
                        if (bean.getPoints() == 0) {
                            ToastUtils.showShortToast(context, "分享成功");
                        }
                        recordAnalytics(media);
                        if (null != listener) {
                            listener.onResult(media);
                        }
                    }

                    @Override
                    public void onError(String errorMsg, int errorCode) {
                        if (null != listener) {
                            listener.onError(media, errorMsg);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // onFinish runs after both success and error, so the dialog closes either
                        // way.
                        super.onFinish();
                        dismissLoadingDialog();
                    }
                }).setTag(this).execute(shareBean.getArticleId(), shareType);
            }
        }

        @Override
        public void onError(final SHARE_MEDIA media, final Throwable throwable) {
            // The dialog also closes on platform error and cancel, since no server request follows
            // these.
            dismissLoadingDialog();
            if (null != listener) {
                listener.onError(media, throwable.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            dismissLoadingDialog();
            if (null != listener) {
                listener.onCancel(share_media);
            }
        }
    };
    private LoadingDialog loadingDialog;

    public SharePresenter(ShareListener shareListener) {
        super(shareListener);
    }

    private void showLoadingDialog() {
        // The dialog needs a live activity. If the top activity is not alive, no dialog is created
        // and the previous loadingDialog reference stays; dismissLoadingDialog copes with this
        // through its isShowing check.
        Activity topActivity = AppUtils.getTopActivity();
        if (ActivityUtils.isActivityAlive(topActivity)) {
            loadingDialog = new LoadingDialog(topActivity);
            loadingDialog.show();
        }
    }

    /**
     * Prefers the bean's own object type and falls back to "C01" for a positive doc type. It
     * returns null when the bean is missing or neither case applies.
     */
    private String getObjectType() {
        if (shareBean != null) {
            if (shareBean.getWmObjectType() != null) {
                return shareBean.getWmObjectType();
            }
            if (shareBean.getDocType() > 0) {
                return "C01";
            }
        }
        return null;
    }

    /**
     * Platform label sent to analytics; any platform not listed maps to the default label.
     */
    private String getMediaName(SHARE_MEDIA media) {
        switch (media) {
            case QQ:
                return "QQ";
            case QZONE:
                return "QQ空间";
            case WEIXIN:
                return "微信";
            case SINA:
                return "微博";
            case WEIXIN_CIRCLE:
                return "朋友圈";
            case DINGTALK:
                return "钉钉";
            default:
                return "其他";
        }
    }

    private String getSuccessMessage(SHARE_MEDIA media) {
        switch (media) {
            case QQ:
                return "分享qq好友成功";
            case QZONE:
                return "分享qq空间成功";
            case WEIXIN:
                return "分享微信好友成功";
            case SINA:
                return "分享新浪微博成功";
            case WEIXIN_CIRCLE:
                return "分享微信朋友圈成功";
            case DINGTALK:
                return "分享钉钉成功";
            default:
                return "其他分享成功";
        }
    }

    private void recordAnalytics(SHARE_MEDIA media) {
        // An empty or null event code in the bean falls back to "A0022".
        final String eventCode = TextUtils.isEmpty(shareBean.getEventCode()) ? "A0022" : shareBean.getEventCode();

        Analytics.AnalyticsBuilder builder = Analytics.create(context, eventCode, shareBean.getPageType(), false)
                .setOperationResult(getSuccessMessage(media))// 操作结果
                .setObjectType(getObjectType()) // 操作对象类型
                .setPlatform(getMediaName(media)); // 第三方平台

        // Optional fields are added only when present: a positive article id, nonzero topic and
        // column ids, and a non-empty author id.
        if (shareBean.getArticleId() > 0) {
            builder.setObjectUniqueId(shareBean.getArticleId());// 操作对象唯一标识(稿件id)
        }

        if (shareBean.getMetaDataId() != 0) {// 专题id
            builder
                    .setObjectId(shareBean.getMetaDataId())// 操作对象ID (专题ID)
                    .setObjectName(shareBean.getTitle());// 操作对象名称(专题名称)
        }

        if (shareBean.getColumnId() != 0) {
            builder.setColumnId(shareBean.getColumnId())
                    .setColumnName(shareBean.getColumnName());
        }
        if (!TextUtils.isEmpty(shareBean.getAuthorId())) {
            builder
                    .setAuthorId(shareBean.getAuthorId())// 笔名id
                    .setAuthorName(shareBean.getAuthorName());// 笔名名称
        }

        // The post block runs last, so for a post it sets object id, name, column and object type
        // again after the earlier blocks; a zero group id is passed as null.
        if (shareBean.getPostID() != 0) {
            builder
                    .setObjectId(shareBean.getPostID())// 操作对象id(帖子id)
                    .setObjectName(shareBean.getPostTitle())// 操作对象名称(帖子名称)
                    .setOwnerUserId(shareBean.getPostUserID())// 所属用户ID
                    .setOwnerUserName(shareBean.getPostUserName())// 所属用户名
                    .setColumnId(shareBean.getGroupId() == 0 ? null : shareBean.getGroupId())// 所属圈子ID
                    .setColumnName(shareBean.getGroupName())// 所属圈子名称
                    .setObjectType("C61"); //操作对象类型
        }

        builder.build().send();
    }

    /**
     * 分享相关权限申请
     */
    public void shareWithPermission(Context activity, SHARE_MEDIA shareMedia, @NonNull UmengShareBean shareBean) {
        // doShare runs only after the callback reports the grant. On denial a toast is shown and
        // nothing is shared.
        PermissionManager.requestPermissions(activity, new DefaultPermissionCallback() {
            @Override
            public void onGranted(boolean isAllGranted) {
                doShare(shareMedia, shareBean);
            }

            @Override
            public void onDeniedNotify() {
                ToastUtils.showShortToast(context, AppUtils.getString(R.string.tip_permission_denied));
            }
        }, Permission.STORAGE_READ, Permission.STORAGE_WRITE);
    }

    public void dismissLoadingDialog() {
        // Does nothing when no dialog was created or it is no longer showing, so every callback
        // may call it.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void doShare(SHARE_MEDIA shareMedia, @NonNull UmengShareBean shareBean) {
        // Returns before storing the bean, so an uninstalled app leaves the previous share's bean
        // in place and shows no dialog.
        if (!ShareAppChecker.checkInstalled(shareMedia, true)) {
            return;
        }
        this.shareBean = shareBean;
        ShareAction shareAction = new ShareAction(AppUtils.getTopActivity());

        // Card and top-picture shares send the image itself, with a thumbnail from the same uri
        // and scale compression. Other shares send a web link with a title, thumbnail and
        // description.
        if (shareBean.isCardShare() || shareBean.isTopPicShare()) {
            UMImage image = new UMImage(context, shareBean.getImgUri());
            UMImage thumb = new UMImage(context, shareBean.getImgUri());
            image.compressStyle = UMImage.CompressStyle.SCALE;
            //压缩；
            image.setThumb(thumb);
            shareAction.withText(this.shareBean.getTextContent());
            shareAction.withMedia(image);
        } else {
            UMWeb web = new UMWeb(shareBean.getTargetUrl());
            web.setTitle(shareBean.getTitle());
            web.setThumb(new UMImage(AppUtils.getContext(), shareBean.getImgUri()));
            web.setDescription(shareBean.getTextContent());
            shareAction.withMedia(web);
            // Sina gets the title as its text, while other platforms get the text content.
            if (SHARE_MEDIA.SINA == shareMedia) {
                shareAction.withText(shareBean.getTitle());
            } else {
                shareAction.withText(shareBean.getTextContent());
            }

        }
        if (shareListener != null) {
            // The dialog is shown before share() so that any of the listener callbacks can close
            // it.
            showLoadingDialog();
            shareAction.setPlatform(shareMedia).setCallback(shareListener).share();
        }
    }
}
