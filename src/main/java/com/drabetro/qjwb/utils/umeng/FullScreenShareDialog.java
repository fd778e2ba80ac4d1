/*
 * Full-screen variant of the share dialog that offers only platform targets. setShareBean fills
 * the item list through ShareItemFactory. initView lays the list out as one centred flexbox column
 * and sends each tap that is not too rapid to handleShareItem, which passes the platform to a
 * SharePresenter. The presenter reports back through the ShareListener methods here; these forward
 * to the optional resultListener and close the dialog on result, error and cancel.
 */
package com.drabetro.qjwb.utils.umeng;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ShareFullscreenBinding;
import com.drabetro.qjwb.common.base.BaseBottomDialog;
import com.drabetro.qjwb.common.listener.ShareListener;
import com.drabetro.qjwb.common.listener.v.ShareEventListener;
import com.drabetro.qjwb.domain.umeng.ShareItemBean;
import com.drabetro.qjwb.j.share.SharePresenter;
import com.drabetro.qjwb.utils.ListUtils;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

public class FullScreenShareDialog extends BaseBottomDialog implements ShareListener {
    final ShareFullscreenBinding binding;
    private ShareEventListener resultListener;
    private UmengShareBean shareBean;
    private SharePresenter shareHelper;
    private List<ShareItemBean> items = new ArrayList<>();
    private List<ShareItemBean> moreItems = new ArrayList<>();

    public FullScreenShareDialog(@NonNull Context context) {
        super(context, R.style.DialogFragmentFullScreen);
        // contentView is read straight after super(), so the base constructor must already have
        // set it.
        binding = ShareFullscreenBinding.bind(contentView);

        // The back button uses close(), so it also dismisses any presenter loading dialog.
        binding.ivBack.setOnClickListener(v -> close());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_share_fullscreen;
    }

    /**
     * Only platform codes 2 through 7 have a case; any other code, such as 1, 16 or 17, does
     * nothing and the dialog stays open. A null item closes the dialog.
     */
    private void handleShareItem(ShareItemBean item) {
        if (item == null) {
            close();
            return;
        }
        switch (item.type) {
            // Codes 2, 3, 6 and 7 share directly, while 4 and 5 go through shareWithPermission
            // with a context.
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
        }
    }

    @Override
    protected void initView() {
        // The presenter reports back to this dialog's callbacks, and close() relies on it.
        shareHelper = new SharePresenter(this);
        if (ListUtils.isNotEmpty(items)) {
            // Column direction with no wrap and centring on both axes stacks every item vertically
            // in the middle of the screen.
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
            layoutManager.setFlexDirection(FlexDirection.COLUMN);
            layoutManager.setFlexWrap(FlexWrap.NOWRAP);
            layoutManager.setJustifyContent(JustifyContent.CENTER);
            layoutManager.setAlignItems(AlignItems.CENTER);
            binding.rvSharePlatform.setLayoutManager(layoutManager);
            FullscreenShareItemAdapter adapter = new FullscreenShareItemAdapter(items);
            adapter.setOnItemClickListener(new com.obribex.adapter.click.OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int position) {
                    // Taps that RateLimiter reports as rapid are dropped, so one burst starts a
                    // single share.
                    if (RateLimiter.isRapidClick()) {
                        return;
                    }
                    handleShareItem(adapter.getData(position));
                }
            });
            binding.rvSharePlatform.setAdapter(adapter);
        }
    }

    /**
     * A finished share is forwarded and then closes the dialog; onError and onCancel work the same
     * way.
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

    public void close() {
        // Clears the presenter's loading dialog first so it doesn't outlive this one.
        shareHelper.dismissLoadingDialog();
        dismiss();
    }

    public FullScreenShareDialog setResultListener(ShareEventListener resultListener) {
        this.resultListener = resultListener;
        return this;
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        if (resultListener != null) {
            resultListener.onCancel(share_media);
        }
        close();
    }

    @Override
    public void onStart(SHARE_MEDIA plat) {
        if (resultListener != null) {
            resultListener.onStart(plat);
        }
    }

    public FullScreenShareDialog setShareBean(UmengShareBean bean) {
        // Stores the bean and refills the lists before initView reads them. For the FULLSCREEN
        // type, items gets five platform entries and moreItems stays empty.
        this.shareBean = bean;
        if (bean != null) {
            ShareItemFactory.populateShareItems(shareBean, items, moreItems);
        }
        return this;
    }

    @Override
    public void show() {
        // Shown first, then closed at once when there is no bean.
        super.show();
        if (shareBean == null) {
            close();
        }
    }
}
