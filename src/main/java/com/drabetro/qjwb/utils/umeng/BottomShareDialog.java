/*
 * Shows a bottom sheet of share targets built from a UmengShareBean and turns each tap into an
 * action. setShareBean fills two item lists through ShareItemFactory, and initView reads them to
 * build a horizontal platform row and an optional second row of extra actions. Each tap passes a
 * rapid-click check and then reaches handleShareItem. Platform taps go to a SharePresenter that
 * initView creates with this dialog as its ShareListener, so its callbacks come back here, are
 * forwarded to the optional resultListener, and close the dialog. Extra actions notify a
 * PlayStateListener, copy an invite code, save an image or open a share card screen.
 */
package com.drabetro.qjwb.utils.umeng;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.daily.news.analytics.Analytics;

import com.obribex.permission.Permission;
import com.obribex.permission.callback.DefaultPermissionCallback;
import com.obribex.permission.PermissionManager;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ShareBinding;
import com.drabetro.qjwb.common.base.BaseBottomDialog;
import com.drabetro.qjwb.common.listener.ShareListener;
import com.drabetro.qjwb.common.listener.v.PlayStateListener;
import com.drabetro.qjwb.common.listener.v.ShareEventListener;
import com.drabetro.qjwb.domain.umeng.ShareItemBean;
import com.drabetro.qjwb.j.share.SharePresenter;
import com.drabetro.qjwb.utils.AppDirs;
import com.drabetro.qjwb.utils.ListUtils;
import com.drabetro.qjwb.utils.PermissionDialogHelper;
import com.drabetro.qjwb.utils.biz.ApkDownloader;
import com.drabetro.qjwb.utils.biz.ApkDownloader.DownloadListener;
import com.drabetro.qjwb.utils.biz.ApkDownloader.DownloadListenerAdapter;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.biz.TimeFormatUtils;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.h24.detail.activity.ShareCardActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

public class BottomShareDialog extends BaseBottomDialog implements ShareListener {

    final ShareBinding binding;
    private ShareEventListener resultListener;
    private UmengShareBean shareBean;
    private SharePresenter shareHelper;

    /**
     * Both lists belong to this dialog and ShareItemFactory refills them in place; items feeds the
     * platform row and moreItems feeds the extra action row.
     */
    private List<ShareItemBean> items = new ArrayList<>();
    private List<ShareItemBean> moreItems = new ArrayList<>();
    /**
     * Optional receiver for the extra actions 19, 18 and 11; when it is null those taps only close
     * the dialog.
     */
    private PlayStateListener actionListener;
    /**
     * Callback for the save-image action (type 16): an error shows the downloader's message as a
     * toast, and on success the saved path goes to AppUtils.scanMediaFile before the confirmation
     * toast.
     */
    DownloadListener saveCallback = new DownloadListenerAdapter() {
        @Override
        public void onError(String message) {
            ToastUtils.showShortToast(context, message);
        }

        @Override
        public void onSuccess(String filepath) {
            AppUtils.scanMediaFile(filepath);
            ToastUtils.showShortToast(context, "保存成功");
        }
    };

    public BottomShareDialog(@NonNull Context context) {
        super(context, R.style.BottomDialog);
        // contentView is read straight after super(), so the BaseBottomDialog constructor must
        // already have set it.
        binding = ShareBinding.bind(contentView);

        binding.cancel.setOnClickListener(v -> close());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_share;
    }

    /**
     * Maps the tapped item's type code to an action. A code with no case does nothing. For
     * platform codes the dialog stays open until the presenter reports a result, error or cancel;
     * a null item just closes it.
     */
    private void handleShareItem(ShareItemBean item) {
        if (item == null) {
            close();
            return;
        }
        switch (item.type) {
            // Codes 2, 3, 6 and 7 share directly, while 4 and 5 go through shareWithPermission,
            // which also needs a context.
            case 2:
                shareHelper.doShare(SHARE_MEDIA.WEIXIN, shareBean);
                break;
            case 3:
                shareHelper.doShare(SHARE_MEDIA.WEIXIN_CIRCLE, shareBean);
                break;
            case 4:
                shareHelper.shareWithPermission(getContext(), SHARE_MEDIA.QQ, shareBean);
                break;
            case 5:
                shareHelper.shareWithPermission(getContext(), SHARE_MEDIA.QZONE, shareBean);
                break;
            case 6:
                shareHelper.doShare(SHARE_MEDIA.SINA, shareBean);
                break;
            case 7:
                shareHelper.doShare(SHARE_MEDIA.DINGTALK, shareBean);
                break;
            case 1: // 分享卡片
                // Opens the share card screen with the whole bean and leaves the dialog open.
                getContext().startActivity(ShareCardActivity.buildIntent(shareBean));
                break;
            case 19: // 字体设置
                // Codes 19, 18 and 11 each map to one PlayStateListener callback (onPrepared,
                // onPlaying, onCompleted) and close the dialog whether or not a listener is set.
                if (actionListener != null) {
                    actionListener.onPrepared();
                }
                close();
                break;
            case 18: // 打赏
                if (actionListener != null) {
                    actionListener.onPlaying();
                }
                close();
                break;
            case 11: // 点赞
                if (actionListener != null) {
                    actionListener.onCompleted();
                }
                close();
                break;
            case 17: // 复制邀请码
                // Only a non-empty code is copied; an empty or null code does nothing visible, and
                // the dialog stays open in both cases.
                String code = shareBean.getInviteCode();
                if (!TextUtils.isEmpty(code)) {
                    ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText(null, code));
                    ToastUtils.showShortToast(getContext(), "邀请码已复制，快去分享给朋友吧");
                }
                break;
            case 16: // 保存图片
                // The download starts only in onGranted, after storage write permission is
                // granted; a denial that reaches onDeniedNotify shows a dialog asking for storage
                // permission instead.
                PermissionManager.requestPermissions(getContext(), new DefaultPermissionCallback() {
                    @Override
                    public void onGranted(boolean first) {
                        // The file name is the current time in the pattern yyyyMMddHHmmss followed
                        // by .png, written into the share card directory, and the source is the
                        // bean's image URI.
                        ApkDownloader.getInstance().setSaveDir(AppDirs.getShareCardDir())
                                .setFileName(TimeFormatUtils.formatNow("yyyyMMddHHmmss") + ".png")
                                .setListener(saveCallback)
                                .downloadDefault(shareBean.getImgUri());
                    }

                    @Override
                    public void onDeniedNotify() {
                        PermissionDialogHelper.showDialogWithMessage(BottomShareDialog.this.getContext(), "需要存储权限");
                    }
                }, Permission.STORAGE_WRITE);
                break;
        }
        // Runs after the switch and only for the share card tap (code 1); it records the bean's
        // page type under event id 20001.
        if (item.type == 1) {
            Analytics.create(getContext(), "20001", "点击图片分享标识", false)
                    .setEventName("点击图片分享标识")
                    .setPageType(shareBean.getPageType())
                    .build()
                    .send();
        }
    }

    @Override
    protected void initView() {
        // The presenter gets this dialog as its listener, so share callbacks land in onResult,
        // onError, onCancel and onStart below; close() also depends on it.
        shareHelper = new SharePresenter(this);
        // The top picture header needs a non-null bean that asks for it; otherwise the header is
        // set to GONE so it takes no space.
        boolean topPic = shareBean != null && shareBean.isTopPicShare();
        binding.picLayout.setVisibility(topPic ? View.VISIBLE : View.GONE);
        if (topPic) {
            Glide.with(getContext()).load(shareBean.getTopImgUri()).into(binding.pic);
        }
        // The platform row gets a layout manager and adapter only when items is non-empty.
        if (ListUtils.isNotEmpty(items)) {
            binding.sharePlatformList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            ShareItemAdapter adapter = new ShareItemAdapter(items);
            adapter.setOnItemClickListener(new com.obribex.adapter.click.OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int position) {
                    // Taps that RateLimiter reports as rapid are dropped, so one burst of taps
                    // starts a single share.
                    if (RateLimiter.isRapidClick()) {
                        return;
                    }
                    handleShareItem(adapter.getData(position));
                }
            });
            binding.sharePlatformList.setAdapter(adapter);
        }
        // The divider and the action row are hidden or shown together; ShareItemFactory fills
        // moreItems only for the MULTI share type, so every other type hides both.
        if (ListUtils.isEmpty(moreItems)) {
            binding.line.setVisibility(View.GONE);
            binding.shareActionList.setVisibility(View.GONE);
        } else {
            binding.line.setVisibility(View.VISIBLE);
            binding.shareActionList.setVisibility(View.VISIBLE);
            binding.shareActionList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            ShareItemAdapter adapter = new ShareItemAdapter(moreItems);
            adapter.setOnItemClickListener(new com.obribex.adapter.click.OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int position) {
                    if (RateLimiter.isRapidClick()) {
                        return;
                    }
                    handleShareItem(adapter.getData(position));
                }
            });
            binding.shareActionList.setAdapter(adapter);
        }
    }

    /**
     * A finished share is forwarded and then closes the dialog; onError and onCancel below do the
     * same.
     */
    @Override
    public void onResult(SHARE_MEDIA share_media) {
        if (resultListener != null) {
            resultListener.onResult(share_media);
        }
        close();
    }

    @Override
    public void onError(SHARE_MEDIA share_media, String s) {
        if (resultListener != null) {
            resultListener.onError(share_media, s);
        }
        close();
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        if (resultListener != null) {
            resultListener.onCancel(share_media);
        }
        close();
    }

    /**
     * Start is forwarded, but the dialog stays open, unlike the other three callbacks.
     */
    @Override
    public void onStart(SHARE_MEDIA plat) {
        if (resultListener != null) {
            resultListener.onStart(plat);
        }
    }

    /**
     * Dismisses the presenter's loading dialog before this one. The cancel button, the share
     * callbacks, several actions and show() without a bean all use it.
     */
    public void close() {
        shareHelper.dismissLoadingDialog();
        dismiss();
    }

    public BottomShareDialog setResultListener(ShareEventListener resultListener) {
        this.resultListener = resultListener;
        return this;
    }

    /**
     * Stores the bean and rebuilds both lists; a null bean leaves the lists as they were. initView
     * reads the lists, so they must be filled before it runs.
     */
    public BottomShareDialog setShareBean(UmengShareBean bean) {
        this.shareBean = bean;
        if (bean != null) {
            ShareItemFactory.populateShareItems(shareBean, items, moreItems);
        }
        return this;
    }

    @Override
    public void show() {
        // The dialog is shown first and then closed at once when there is no bean to share.
        super.show();
        if (shareBean == null) {
            close();
        }
    }

    public BottomShareDialog setActionListener(PlayStateListener actionListener) {
        this.actionListener = actionListener;
        return this;
    }
}
