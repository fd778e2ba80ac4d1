/*
 * Binds a video list row and drives inline playback, sharing and comment entry from it. The
 * constructor sends taps on the video area, the comment count and the share icon to handleClick,
 * which dispatches by view id. Playback goes through PlayerManager. For every doc type except 7,
 * this holder is set as the PlayInterceptor, so intercept fetches the media url for mData and
 * starts the target player when the reply comes back. PlayerListener turns player callbacks into
 * analytics events through trackEvent, which sends nothing while pageType is null.
 */
package app.news.holder;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.player.ViewExtra;
import com.obribex.player.PlayerEventListener;
import com.obribex.player.PlayInterceptor;
import com.obribex.player.PlayerManager;
import com.obribex.player.ui.PlayerView;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.NewsVideoHolderBinding;
import com.drabetro.qjwb.domain.MediaMeta;
import com.drabetro.qjwb.domain.enums.ShareType;
import com.drabetro.qjwb.model.options.MediaOptions;
import com.drabetro.qjwb.net.request.ArticleMediaUrlRequest;
import com.drabetro.qjwb.net.request.ArticlePvUvRequest;
import com.drabetro.qjwb.url.ServerUrls;
import com.drabetro.qjwb.utils.ListUtils;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.drabetro.qjwb.utils.biz.NetworkUtils;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.drabetro.qjwb.utils.umeng.ShareDialogFragment;
import com.drabetro.qjwb.utils.umeng.UmengShareBean;
import com.h24.comment.activity.CommentActivity;
import com.h24.common.FormatUtils;
import com.h24.common.RecyclerItemUtils;
import com.h24.common.api.base.SimpleApiCallback;
import com.h24.common.bean.ArticleItemBean;
import com.h24.news.util.SpanUtils;

import java.util.List;

public class VideoHolder extends BaseRecyclerViewHolder<ArticleItemBean> implements OnItemClickListener, PlayInterceptor {
    public NewsVideoHolderBinding binding;
    /**
     * Used as the analytics page name, the MediaOptions description and the share page type. A
     * null value turns off every trackEvent call.
     */
    String pageType;

    public VideoHolder(@NonNull ViewGroup parent, String pageType) {

        super(BaseRecyclerViewHolder.inflate(R.layout.news_video_holder_layout, parent, false));
        binding = NewsVideoHolderBinding.bind(itemView);
        binding.videoParent.setOnClickListener(v -> handleClick(v));
        binding.tvCommentRight.setOnClickListener(v -> handleClick(v));
        binding.ivShare.setOnClickListener(v -> handleClick(v));
        this.pageType = pageType;
    }

    private void trackEvent(String eventId, String eventTitle) {
        if (pageType != null) {
            // The channel id and name come from RecyclerItemUtils for this holder, and the object
            // type is fixed to C21.
            Analytics.create(itemView.getContext(), eventId, pageType, false)
                    .setEventName(eventTitle)
                    .setObjectId(mData.getMetaDataId())
                    .setArticleId(mData.getId())
                    .setObjectName(mData.getListTitle())
                    .setUrl(mData.getLinkUrl())
                    .setColumnId(mData.getColumnId())
                    .setColumnName(mData.getColumnName())
                    .setChannelId(RecyclerItemUtils.getItemIndex(this))
                    .setChannelName(RecyclerItemUtils.getItemKey(this))
                    .setObjectType("C21")
                    .build()
                    .send();
        }

    }

    /**
     * Called from handleClick for the video area, with the item's link url and header.
     */
    private void playVideo(String videoUrl, String title) {

        // Offline, only a toast is shown: there is no player setup, no play event and no page-view
        // request.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShortToast(AppUtils.getContext(), itemView.getContext().getString(R.string.error_network));
        } else {
            // type 7 items play without the media url request
            PlayerManager.setRequest(binding.videoParent, mData.getDocType() == 7 ? null : this);
            PlayerListener playerCallback = new PlayerListener();
            // Calling onPlayerError directly records the play event A0041 for this tap before the
            // listener is registered for later player callbacks.
            playerCallback.onPlayerError(null);
            PlayerManager.setCallback(binding.videoParent, playerCallback);
            // The cover and the share image both come from toSinglePic. The title argument goes
            // into setName, while the list title goes into setIdentifier.
            PlayerManager.getInstance().playWithData(binding.videoParent, videoUrl, MediaOptions.newBuilder()
                    .setIdentifier(mData.getListTitle())
                    .setMinSize(mData.getVideoDuration())
                    .setMaxSize(mData.getVideoSize())
                    .setExtension(mData.getShareUrl())
                    .setMinDuration(mData.getId())
                    .setPath(mData.getSummary())
                    .setMimeType(mData.toSinglePic())
                    .setMaxDuration(mData.getMetaDataId())
                    .setDescription(pageType)
                    .setName(title)
                    .setUrl(mData.toSinglePic())
                    .setEnabled(true)
                    .build());


            // Sends the page-view request with a null callback after playback is started, so its
            // result is never read here.
            ArticlePvUvRequest articlePvUvRequest = new ArticlePvUvRequest(null);
            articlePvUvRequest.execute(mData.getId());
        }
    }

    private void share() {

        // Without a share url nothing is shown, though handleClick still logs the forward event
        // afterwards.
        if (TextUtils.isEmpty(mData.getShareUrl())) return;

        String title = mData.getListTitle();

        // An empty summary falls back to a fixed description string.
        String desc = TextUtils.isEmpty(mData.getSummary()) ? "来自晨光日报·掌上资讯客户端" : mData.getSummary();
        List<String> allTypeImgs = mData.toImageList();
        // The first entry of toImageList becomes the share image; an empty list uses the logo url.
        String imageUrl = ListUtils.isEmpty(allTypeImgs) ? ServerUrls.ApiPaths.LOGO_URL : allTypeImgs.get(0);
        UmengShareBean shareBean = UmengShareBean.get()
                .setShareType(ShareType.GRID)
                .setTitle(title)
                .setImgUri(imageUrl)
                .setTextContent(desc)
                .setPageType(pageType)
                .setArticleBean(mData);
        ShareDialogFragment.showShare(shareBean);
    }

    private void trackCommentClick() {
        // The two wrapper checks are independent. When both hold, two A1123 events are sent, and
        // only the first carries the channel id and name.
        if (RecyclerItemUtils.isWrappedByCommentAdapter(this)) {
            Analytics.create(itemView.getContext(), "A1123", "首页", false)
                    .setEventName("列表menu视频-进入评论列表")
                    .setObjectId(mData.getMetaDataId())
                    .setArticleId(mData.getId())
                    .setObjectName(mData.getListTitle())
                    .setColumnId(mData.getColumnId())
                    .setColumnName(mData.getColumnName())
                    .setUrl(mData.getLinkUrl())
                    .setChannelId(RecyclerItemUtils.getItemIndex(this))
                    .setChannelName(RecyclerItemUtils.getItemKey(this))
                    .build()
                    .send();
        }


        if (RecyclerItemUtils.isWrappedByBaseAdapter(this)) {
            Analytics.create(itemView.getContext(), "A1123", "视频", false)
                    .setEventName("视频列表-视频menu-进入评论列表页")
                    .setObjectId(mData.getMetaDataId())
                    .setArticleId(mData.getId())
                    .setObjectName(mData.getListTitle())
                    .setColumnId(mData.getColumnId())
                    .setColumnName(mData.getColumnName())
                    .setUrl(mData.getLinkUrl())
                    .build()
                    .send();
        }


    }

    private void trackForwardClick() {
        // Same pattern as trackCommentClick, with event 3079 for the comment-adapter case and
        // 16015 for the base-adapter case.
        if (RecyclerItemUtils.isWrappedByCommentAdapter(this)) {

            Analytics.create(itemView.getContext(), "3079", "首页", false)
                    .setEventName("列表menu视频-点击转发")
                    .setObjectId(mData.getMetaDataId())
                    .setArticleId(mData.getId())
                    .setObjectName(mData.getListTitle())
                    .setColumnId(mData.getColumnId())
                    .setColumnName(mData.getColumnName())
                    .setChannelId(RecyclerItemUtils.getItemIndex(this))
                    .setChannelName(RecyclerItemUtils.getItemKey(this))
                    .setUrl(mData.getLinkUrl())
                    .build()
                    .send();
        }
        if (RecyclerItemUtils.isWrappedByBaseAdapter(this)) {

            Analytics.create(itemView.getContext(), "16015", "视频", false)
                    .setEventName("视频列表-视频menu-点击转发")
                    .setObjectId(mData.getMetaDataId())
                    .setArticleId(mData.getId())
                    .setObjectName(mData.getListTitle())
                    .setColumnId(mData.getColumnId())
                    .setColumnName(mData.getColumnName())
                    .setUrl(mData.getLinkUrl())
                    .build()
                    .send();
        }
    }

    @Override
    public void onItemClick(View view, int position) {

        // Taps that come close together are dropped before routing.
        if (RateLimiter.isRapidClick()) return;

        ContentRouter.openArticleItem(view.getContext(), mData);
    }

    /**
     * Requests the media url for mData and hands it to target when the reply arrives. Returns true as
     * soon as the request is sent, before any reply.
     */
    @Override
    public boolean intercept(PlayerView target) {

        // The callback runs later, after intercept has returned, so each branch rechecks whether
        // target still sits under this holder's videoParent.
        ArticleMediaUrlRequest mediaUrlRequest = new ArticleMediaUrlRequest(new SimpleApiCallback<MediaMeta>() {
            @Override
            public void onSuccess(MediaMeta data) {
                // If the player has moved to another holder while the request was pending, the
                // reply is dropped, so this item's url is not played there.
                if (target.getParent() != binding.videoParent) return;

                MediaOptions extra = (MediaOptions) ViewExtra.getExtra(target);
                // When no options are attached to target, an empty MediaOptions is built so the
                // name and duration setters below have an object.
                if (extra == null) {
                    extra = MediaOptions.newBuilder().build();
                }
                // The header and duration from the reply overwrite the name and min size set when
                // playWithData was called.
                extra.setName(data.getHeader());
                extra.setMinSize(data.getVideoDuration());

                target.play(data.getMediaUrl(), true);


            }

            @Override
            public void onError(String message, int errorCode) {
                if (target.getParent() != binding.videoParent) return;
                // Errors only clear the controller's error state, and only while target is still
                // under this holder.
                target.getController().clearError();
            }
        });
        mediaUrlRequest.setTag(VideoHolder.this);
        // The request is keyed by the item's id and link url.
        mediaUrlRequest.execute(mData.getId(), mData.getLinkUrl());
        return true;
    }

    @Override
    public void bindView(ArticleItemBean data) {

        String tag = data.getTag();
        if (!TextUtils.isEmpty(tag)) {
            if (SpanUtils.isSpecialTag(tag)) {
                SpannableStringBuilder spannableString = new SpannableStringBuilder();
                int start = spannableString.length();
                spannableString.append(tag);
                int end = spannableString.length();
                spannableString.append(data.getListTitle());
                spannableString.setSpan(SpanUtils.createTagSpan(itemView.getContext(), tag), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                binding.tvTitle.setText(spannableString);
            } else {
                binding.tvTitle.setText(data.getListTitle());
            }
        } else {
            binding.tvTitle.setText(data.getListTitle());
        }

        binding.tvInfo.bindArticle(data);
        // The comment count is shown on tvCommentRight instead.
        binding.tvInfo.hideCommentCount();

        // The duration is multiplied by 1000 before formatting, so 95 is passed as 95000.
        binding.tvDuration.setText(FormatUtils.formatDuration(data.getVideoDuration() * 1000));
        // Zero comments give empty text and 0 padding, so only the drawable shows. A positive
        // count adds its text and 5 dp of padding.
        binding.tvCommentRight.setText(data.getCommentNum() > 0 ? data.getCommentNumStr() : "");
        binding.tvCommentRight.setCompoundDrawablePadding(data.getCommentNum() > 0 ? AppUtils.dpToPx(5.0F) : 0);

        Glide.with(itemView.getContext())
                .load(data.toSinglePic())
                .placeholder(R.drawable.ic_load_error)
                .error(R.drawable.ic_load_error).into(binding.ivVideo);
    }

    public void handleClick(View v) {

        if (RateLimiter.isRapidClick()) return;
        int i = v.getId();
        // Share also logs a forward event, and comment opens CommentActivity and then logs; both
        // run after the rapid-click check.
        if (i == R.id.iv_share) {
            share();
            trackForwardClick();
        } else if (i == R.id.tv_comment_right) {
            //评论
            CommentActivity.start(itemView.getContext(), mData);
            trackCommentClick();
        } else if (i == R.id.video_parent) {

            // Doc type 999 opens as an article instead of playing inline.
            if (mData.getDocType() == 999) {
                ContentRouter.openArticleItem(itemView.getContext(), mData);
                return;
            }
            // The link url is the video source, and the header becomes the title passed to
            // setName.
            playVideo(mData.getLinkUrl(), mData.getHeader());
        }
    }

    /**
     * Each callback sends one fixed analytics event through trackEvent, so nothing goes out while
     * pageType is null; onFullScreenChanged sends none.
     */
    private class PlayerListener implements PlayerEventListener {

        @Override
        public void onPlayerStart(PlayerView playerView) {
            trackEvent("A0042", "点击暂停播放");
        }

        @Override
        public void onPlayerComplete(PlayerView playerView) {
            trackEvent("A0053", "点击重播");
        }

        @Override
        public void onPlayerError(PlayerView playerView) {
            trackEvent("A0041", "点击视频播放");
        }

        @Override
        public void onMobileNetworkChanged(boolean z, PlayerView playerView) {
            trackEvent("A0043", "点击全屏播放");
        }

        @Override
        public void onFullScreenChanged(boolean z, PlayerView playerView) {
        }
    }
}
