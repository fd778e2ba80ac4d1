/*
 * Dialog in the BottomDialog style listing share targets in one horizontal row and article actions
 * in a second row that is hidden when empty. Callers configure it through chained setters, where
 * setShareContent fills both item lists through ShareHelper, and then show it. A tap on an item
 * routes by its type to SharePresenter, to ShareCardActivity or to the ManuscriptActionListener.
 * The presenter is created with this dialog as a ShareCallback, and those callbacks forward to the
 * SharePlatformListener and close the dialog.
 */
package com.drabetro.qjwb.utils.umeng;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.base.BaseDialog;
import com.drabetro.qjwb.common.listener.ShareCallback;
import com.drabetro.qjwb.common.listener.share.ManuscriptActionListener;
import com.drabetro.qjwb.common.listener.share.SharePlatformListener;
import com.drabetro.qjwb.domain.umeng.ShareItemBean;
import com.drabetro.qjwb.ui.share.SharePresenter;
import com.drabetro.qjwb.utils.ListUtils;
import com.drabetro.qjwb.utils.click.ClickGuard;
import com.h24.detail.activity.ShareCardActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends BaseDialog implements ShareCallback {
    @BindView(R.id.rv_share_platform)
    RecyclerView rvSharePlatform;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.rv_share_action)
    RecyclerView rvShareAction;

    private ShareBuilder shareContent;
    /**
     * Filled by setShareContent; initContent reads both lists, so only items present when it runs
     * are shown.
     */
    private List<ShareItemBean> platformItems = new ArrayList<>();
    private List<ShareItemBean> actionItems = new ArrayList<>();

    private SharePresenter presenter;
    private ManuscriptActionListener actionListener;
    private SharePlatformListener platformListener;

    public ShareDialog(@NonNull Context context) {
        super(context, R.style.BottomDialog);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_share;
    }

    @Override
    protected void initContent() {
        presenter = new SharePresenter(this);
        //设置分享平台
        if (ListUtils.notEmpty(platformItems)) {
            rvSharePlatform.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            final ShareAdapter adapter = new ShareAdapter(platformItems);
            adapter.a(new com.obribex.adapter.a.c() {
                @Override
                public void a(View view, int position) {
                    // ClickGuard filters fast repeat taps; the result of adapter.d(position) goes
                    // to handleShareItem, which closes the dialog when it is null.
                    if (!ClickGuard.isFastClick()) {
                        handleShareItem(adapter.d(position));
                    }
                }
            });
            rvSharePlatform.setAdapter(adapter);
        }
        //设置分享操作
        if (ListUtils.isEmpty(actionItems)) {
            vLine.setVisibility(View.GONE);
            rvShareAction.setVisibility(View.GONE);
        } else {
            vLine.setVisibility(View.VISIBLE);
            rvShareAction.setVisibility(View.VISIBLE);
            rvShareAction.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            final ShareAdapter adapter = new ShareAdapter(actionItems);
            adapter.a(new com.obribex.adapter.a.c() {
                @Override
                public void a(View view, int position) {
                    if (!ClickGuard.isFastClick()) {
                        handleShareItem(adapter.d(position));
                    }
                }
            });
            rvShareAction.setAdapter(adapter);
        }
    }

    private void handleShareItem(ShareItemBean itemBean) {
        if (itemBean == null) {
            closeShare();
            return;
        }
        // Types 1 to 7 do not close the dialog here, and for 2 to 7 closing is left to the share
        // callbacks; types 11 to 15 call the action listener, if set, and then close; any other
        // type does nothing.
        switch (itemBean.type) {
            case 1:
                // Opens the card screen with the title, image, link, summary and source taken from
                // shareContent.
                getContext().startActivity(ShareCardActivity.getIntent(shareContent.getTitle(), shareContent.getImgUri(),
                        shareContent.getTargetUrl(), shareContent.getSummary(), shareContent.getSource()));
                break;
            case 2:
                presenter.share(SHARE_MEDIA.WEIXIN, shareContent);
                break;
            case 3:
                presenter.share(SHARE_MEDIA.WEIXIN_CIRCLE, shareContent);
                break;
            case 4:
                // QQ and QZONE go through shareWithContext with the dialog's context; the other
                // platforms use share.
                presenter.shareWithContext(getContext(), SHARE_MEDIA.QQ, shareContent);
                break;
            case 5:
                presenter.shareWithContext(getContext(), SHARE_MEDIA.QZONE, shareContent);
                break;
            case 6:
                presenter.share(SHARE_MEDIA.SINA, shareContent);
                break;
            case 7:
                presenter.share(SHARE_MEDIA.DINGTALK, shareContent);
                break;
            case 11:
                if (actionListener != null) {
                    actionListener.onCollect();
                }
                closeShare();
                break;
            case 12:
                if (actionListener != null) {
                    actionListener.onDownload();
                }
                closeShare();
                break;
            case 13:
                if (actionListener != null) {
                    // Acts as a toggle: already praised calls onCancelPraise, otherwise onPraise;
                    // case 14 does the same with isStepped, onCancelStep and onStep.
                    if (shareContent.isPraised()) {
                        actionListener.onCancelPraise();
                    } else {
                        actionListener.onPraise();
                    }
                }
                closeShare();
                break;
            case 14:
                if (actionListener != null) {
                    if (shareContent.isStepped()) {
                        actionListener.onCancelStep();
                    } else {
                        actionListener.onStep();
                    }
                }
                closeShare();
                break;
            case 15:
                if (actionListener != null) {
                    actionListener.onSave();
                }
                closeShare();
                break;
        }
    }

    @Override
    public void onShareStart(SHARE_MEDIA share_media) {
        // Listener calls are skipped when no SharePlatformListener was set; onShareStart is the
        // only callback that leaves the dialog open.
        if (platformListener != null) {
            platformListener.onStart(share_media);
        }
    }

    @Override
    public void onShareResult(SHARE_MEDIA share_media) {
        if (platformListener != null) {
            platformListener.onResult(share_media);
        }
        // Result, error and cancel all end the share by closing the dialog.
        closeShare();
    }

    @Override
    public void onShareError(SHARE_MEDIA share_media, String error) {
        if (platformListener != null) {
            platformListener.onError(share_media, error);
        }
        closeShare();
    }

    @Override
    public void onShareCancel(SHARE_MEDIA share_media) {
        if (platformListener != null) {
            platformListener.onCancel(share_media);
        }
        closeShare();
    }

    /**
     * 设置分享内容
     */
    public ShareDialog setShareContent(ShareBuilder shareContent) {
        this.shareContent = shareContent;
        if (this.shareContent != null) {
            // Passing null stores null and leaves both lists unchanged; show then closes the
            // dialog at once.
            ShareHelper.buildShareItems(this.shareContent, platformItems, actionItems);
        }
        return this;
    }

    public ShareDialog setActionListener(ManuscriptActionListener actionListener) {
        this.actionListener = actionListener;
        return this;
    }

    public ShareDialog setPlatformListener(SharePlatformListener platformListener) {
        this.platformListener = platformListener;
        return this;
    }

    @Override
    public void show() {
        // The dialog is shown first and then closed right away when no content was set.
        super.show();
        if (shareContent == null) {
            closeShare();
        }
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        closeShare();
    }

    public void closeShare() {
        // Every close in this class goes through here, releasing the presenter before dismissing.
        presenter.release();
        dismiss();
    }
}
