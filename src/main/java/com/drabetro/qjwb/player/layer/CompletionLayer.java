/*
 * Completion overlay for the player. A ViewStub given in setControlView is inflated the first time
 * the overlay is shown. setFullScreen is the one switch that shows or hides it and reports the
 * change to the state listener. Each show reloads a cover image with Glide from the MediaOptions
 * attached to the player view. Both buttons share one click listener: retry hides the overlay,
 * resets the player view and hands it to the registered PlayerEventListener, and share builds an
 * UmengShareBean from the same MediaOptions and opens ShareDialogFragment.
 */
package com.drabetro.qjwb.player.layer;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import com.obribex.player.PlayerEventListener;
import com.obribex.player.PlayerHost;
import com.obribex.player.PlayerManager;
import com.obribex.player.ViewExtra;
import com.obribex.player.utils.PlayerUtils;
import com.obribex.player.ui.PlayerController;
import com.obribex.player.ui.PlayerView;
import com.obribex.player.ui.controls.BaseControl;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.domain.enums.ShareType;
import com.drabetro.qjwb.url.ServerUrls;
import com.drabetro.qjwb.net.request.ArticlePvUvRequest;
import com.drabetro.qjwb.model.options.MediaOptions;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.drabetro.qjwb.utils.umeng.ShareDialogFragment;
import com.drabetro.qjwb.utils.umeng.UmengShareBean;

/**
 * 播放完成事件窗体
 *
 */
public class CompletionLayer extends BaseControl {

    /**
     * 延迟加载的布局。
     */
    private ViewStub stub;
    /**
     * Inflated overlay root. It stays null until show() inflates the stub, so isVisible() reads
     * false before then.
     */
    private View view;
    /**
     * Cover image inside the inflated layout; show() refills it every time.
     */
    private ImageView cover;

    public CompletionLayer(PlayerController playerController) {
        super(playerController);
    }

    /**
     * Serves both the retry and share buttons, which show() wires up once after inflation.
     * MediaOptions is read from the player view's extra on each click, so it reflects the media
     * attached at click time.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MediaOptions mediaOptions = (MediaOptions) ViewExtra.getExtra(getPlayerView());
            switch (v.getId()) {
                case R.id.player_click_retry:
                    // Retry needs both a network and a controller. Without them only the toast
                    // appears and the overlay stays up.
                    if (PlayerUtils.isNetworkAvailable(v.getContext()) && playerController != null) {
                        setFullScreen(false); // 隐藏自身

                        PlayerView playerView = playerController.getPlayerView();
                        if (playerView != null) {// 回到开始播放状态，并隐藏当前控制浮层
                            playerView.reset();
                        }

                        // 再次播放
                        PlayerEventListener playerCallback = PlayerManager.getCallback(getControlView());
                        // The callback is looked up by this layer's control view, and
                        // onPlayerComplete is handed the reset player view. With no callback
                        // registered, nothing is restarted.
                        if (playerCallback != null) {
                            playerCallback.onPlayerComplete(playerView);
                        }
                    } else {
                        ToastUtils.showShortToast(v.getContext(), "网络不可用");
                    }
                    // Runs after either branch. The request with getMinDuration is therefore sent
                    // on every retry tap whenever the options are enabled, even when the network
                    // check failed.
                    if (mediaOptions != null && mediaOptions.isEnabled())
                        new ArticlePvUvRequest(null).execute(mediaOptions.getMinDuration());

                    break;
                case R.id.player_click_share:
                    // Without MediaOptions there is nothing to share, so the tap is ignored.
                    if (mediaOptions == null)
                        break;
                    String title = mediaOptions.getIdentifier();
                    // An empty path falls back to a fixed description text, and an empty mime type
                    // falls back to the logo URL in ServerUrls. The title and target URL are taken
                    // as they are.
                    String textContent = TextUtils.isEmpty(mediaOptions.getPath()) ? "来自星河日刊·星河资讯客户端" : mediaOptions.getPath();
                    String imgUri = TextUtils.isEmpty(mediaOptions.getMimeType()) ? ServerUrls.ApiPaths.LOGO_URL : mediaOptions.getMimeType();
                    String targetUrl = mediaOptions.getExtension();

                    // The same MediaOptions fill both the visible share fields and the bean's
                    // other ids. getIdentifier serves as both title and article name,
                    // getMaxDuration as the metadata id, and getMinDuration as the article id.
                    ShareDialogFragment.showShare(UmengShareBean.get()
                            .setShareType(ShareType.GRID)
                            .setTitle(title)//标题
                            .setImgUri(imgUri)//封面
                            .setTextContent(textContent)//描述
                            .setTargetUrl(targetUrl)//正文
                            .setMetaDataId(mediaOptions.getMaxDuration())
                            .setArticleName(mediaOptions.getIdentifier())
                            .setPageType(mediaOptions.getDescription())
                            .setArticleId(mediaOptions.getMinDuration())
                    );
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void setControlView(View controlView) {
        // Only a ViewStub is kept. Any other view leaves stub null, and show() then never inflates
        // anything.
        if (controlView instanceof ViewStub) {
            stub = (ViewStub) controlView;
            stub.setLayoutResource(R.layout.module_player_layout_completion);
        }
    }

    /**
     * 隐藏的视图。
     */
    private void hide() {
        if ( view != null ) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 展示视图。
     */
    private void show() {
        // Inflation happens once. stub is cleared right after because a ViewStub can be inflated
        // only a single time, and the listeners and cover lookup are bound only on that pass.
        if ( view == null && stub != null ) {
            view = stub.inflate();
            stub = null;

            View retry = view.findViewById(R.id.player_click_retry);
            retry.setOnClickListener(clickListener);

            view.findViewById(R.id.player_click_share).setOnClickListener(clickListener);//分享
            cover = view.findViewById(R.id.iv_cover);
        }
        if ( view != null ) {
            view.setVisibility(View.VISIBLE);
            //完成封面
            if (cover != null){
                // The cover is loaded again on each show so it follows the current MediaOptions.
                // Without options, Glide is given an empty string.
                MediaOptions mediaOptions = (MediaOptions) ViewExtra.getExtra(getPlayerView());
                Glide.with(cover.getContext())
                        .load(mediaOptions != null ? mediaOptions.getUrl() : "")
                        .into(cover);
            }
        }
    }

    /**
     * 设置全屏状态
     *
     * @param en true 显示，false 隐藏。
     */
    @Override
    public void setFullScreen(boolean en) {
        // Visibility before the change. The listener is told only when the requested state differs
        // from it, so a repeated hide stays silent.
        boolean oldEn = isVisible();

        if ( en ) {
            show();
        } else {
            hide();
        }

        // 通知状态变更。
        if ( oldEn != en ) {
            PlayerHost.StateListener listener = this.listener;
            if ( listener != null ) {
                listener.onPlayerStateChange(this, en);
            }
        }
    }

    @Override
    public boolean isVisible() {
        // False both before the first inflation and while hidden.
        return view != null && view.getVisibility() == View.VISIBLE;
    }

}
