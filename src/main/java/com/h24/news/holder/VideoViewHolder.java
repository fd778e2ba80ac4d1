/*
 * Binds an ArticleItemBean into a video list row and handles its taps. Taps on comment, share and
 * the video area each run an action and then send channel-dependent analytics; a tap elsewhere on
 * the row opens the article. Playback goes through playVideo, which checks the network, passes
 * videoParent to h together with this holder or null, hands over a VideoConfig built from a_4 and
 * sends a read-count request. a(PlayerView) later requests MediaMeta and feeds the result to the
 * player view, ignoring any response once the player view no longer sits in videoParent. All click
 * handlers and tracking methods read the article from a_4.
 */
package com.h24.news.holder;

import androidx.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obribex.adapter.a.a;
import com.obribex.adapter.f;
import com.obribex.player.c;
import com.obribex.player.h;
import com.obribex.player.i;
import com.obribex.player.ui.PlayerView;
import com.obribex.view.ratio.RatioFrameLayout;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.api.AppUrls;
import com.drabetro.qjwb.api.request.MediaMetaRequest;
import com.drabetro.qjwb.api.request.ReadCountRequest;
import com.drabetro.qjwb.domain.MediaMeta;
import com.drabetro.qjwb.domain.enums.ShareType;
import com.drabetro.qjwb.media.player.VideoConfig;
import com.drabetro.qjwb.utils.ListUtils;
import com.drabetro.qjwb.utils.ToastHelper;
import com.drabetro.qjwb.utils.biz.ArticleJumper;
import com.drabetro.qjwb.utils.biz.NetworkUtils;
import com.drabetro.qjwb.utils.biz.TimeFormatUtils;
import com.drabetro.qjwb.utils.biz.ViewInflater;
import com.drabetro.qjwb.utils.click.ClickGuard;
import com.drabetro.qjwb.utils.umeng.ShareBuilder;
import com.drabetro.qjwb.utils.umeng.UmengShare;
import com.h24.comment.activity.CommentActivity;
import com.h24.common.ChannelUtils;
import com.h24.common.DateUtils;
import com.h24.common.api.base.ApiCallback;
import com.h24.common.bean.ArticleItemBean;
import com.h24.news.utils.TopicTagHelper;
import com.h24.statistics.sc.ScEventBuilder;
import com.h24.statistics.sc.ScStatistics;
import com.h24.statistics.wm.WmStatistics;
import com.h24.statistics.wm.entity.WmEvent;

import java.util.List;

public class VideoViewHolder extends f<ArticleItemBean> implements a, i {

    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_column)
    TextView tvColumn;
    @BindView(R.id.tv_read)
    TextView tvRead;
    @BindView(R.id.tv_time)
    protected TextView tvTime;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.tv_comment)
    public TextView tvComment;
    /**
     * Hosts the player. a(PlayerView) compares playerView.getParent() with this view to discard
     * responses that arrive late.
     */
    @BindView(R.id.video_parent)
    RatioFrameLayout videoParent;

    public VideoViewHolder(@NonNull ViewGroup parent) {
        super(a(R.layout.news_video_holder_layout, parent, false));
        ButterKnife.bind(this, itemView);
    }

    /**
     * Forwards to bindArticle, which stays public so it can be called directly.
     */
    @Override
    public void b(ArticleItemBean item) {
        bindArticle(item);
    }

    public void bindArticle(ArticleItemBean articleItem) {
        String listTag = articleItem.getTag();
        // Hidden on every bind; only the plain-tag branch below makes it visible again. An empty
        // or null tag leaves just the title.
        tvTag.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(listTag)) {
            // A span tag sits at [start, end) ahead of the title. For example, a three-character
            // tag spans 0..3 and the title starts at index 3.
            if (TopicTagHelper.isSpanTag(listTag)) {
                SpannableStringBuilder spStr = new SpannableStringBuilder();
                int start = spStr.length();
                spStr.append(listTag);
                int end = spStr.length();
                spStr.append(articleItem.getListTitle());

                spStr.setSpan(TopicTagHelper.createTagSpan(itemView.getContext(), listTag), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvTitle.setText(spStr);
            } else {
                tvTag.setVisibility(View.VISIBLE);
                tvTitle.setText(articleItem.getListTitle());
                tvTag.setText(listTag);
            }
        } else {
            tvTitle.setText(articleItem.getListTitle());
        }

        tvColumn.setText(DateUtils.ellipsize(articleItem.getColumnName(), 8));
        tvRead.setText(String.format("%s观看", articleItem.getReadTotalNumStr()));
        tvTime.setText(TimeFormatUtils.formatPublishTime(articleItem.getPublishTime()));
        // The duration is multiplied by 1000 before formatting, so 95 becomes 95000.
        tvDuration.setText(DateUtils.formatDuration(articleItem.getVideoDuration() * 1000));

        // With zero comments the text is empty and the drawable padding is 0, so the icon has no
        // gap beside it. With, say, 12 comments the count string shows 5dp away from the icon.
        tvComment.setText(articleItem.getCommentNum() > 0 ? articleItem.getCommentNumStr() : "");
        tvComment.setCompoundDrawablePadding(articleItem.getCommentNum() > 0 ? ViewInflater.dp2px(5.0F) : 0);

        //加载图片
        String figurePath = articleItem.toSinglePic();
        // placeholder and error share ic_load_error, so a null or failed path from toSinglePic()
        // shows that drawable.
        Glide.with(itemView.getContext()).load(figurePath).placeholder(R.drawable.ic_load_error).error(R.drawable.ic_load_error).into(ivVideo);
    }

    /**
     * One handler serves three ids. A fast repeat tap returns before the switch, so neither the
     * action nor its tracking runs.
     */
    @OnClick({R.id.tv_comment, R.id.iv_share, R.id.video_parent})
    public void onViewClicked(View view) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_comment:
                // Opens the comment screen first, then records the event.
                CommentActivity.start(itemView.getContext(), a_4);
                //埋点：评论（文章）
                trackComment();
                break;
            // trackShare runs even when share() returns early because the share URL is empty.
            case R.id.iv_share:
                share();
                trackShare();
                break;
            // trackPlay runs even when playVideo stops because no network is available.
            case R.id.video_parent:
                playVideo(a_4.getLinkUrl(), a_4.getHeader());
                trackPlay();
                break;
        }
    }

    /**
     * The three channel checks are separate ifs, not else-if. Each channel that matches sends its
     * own pair of WmStatistics and ScStatistics events, and when none matches nothing is sent. The
     * subscribe branch uses a fixed classify id 3 and a fixed name instead of ChannelUtils. The
     * video branch sets no classify fields.
     */
    private void trackShare() {
        //新闻频道
        if (ChannelUtils.isNewsChannel(this)) {
            WmStatistics.track(new WmEvent()
                    .setEventCode("3079")
                    .setEventName("新闻-列表menu视频-点击转发")
                    .setMetaDataId(a_4.getMetaDataId())
                    .setArticleId(a_4.getId())
                    .setTitle(a_4.getListTitle())
                    .setColumnId(a_4.getColumnId())
                    .setColumnName(a_4.getColumnName())
                    .setClassifyId(ChannelUtils.getChannelId(this))
                    .setClassifyName(ChannelUtils.getChannelName(this))
                    .setPageType("新闻")
                    .setUrl(a_4.getLinkUrl()));

            ScStatistics.track(ScEventBuilder.create("AppTabClick")
                    .setMetaDataId(a_4.getMetaDataId())
                    .setArticleId(a_4.getId())
                    .setTitle(a_4.getListTitle())
                    .setColumnId(a_4.getColumnId())
                    .setColumnName(a_4.getColumnName())
                    .setPageType("新闻")
                    .setUrl(a_4.getLinkUrl())
                    .setActionName("新闻视频点转发")
                    .setClassifyId(ChannelUtils.getChannelId(this))
                    .setClassifyName(ChannelUtils.getChannelName(this)));
        }

        if (ChannelUtils.isSubscribeChannel(this)) {
            WmStatistics.track(new WmEvent()
                    .setEventCode("3079")
                    .setEventName("订阅频道-menu-点击转发")
                    .setMetaDataId(a_4.getMetaDataId())
                    .setArticleId(a_4.getId())
                    .setTitle(a_4.getListTitle())
                    .setColumnId(a_4.getColumnId())
                    .setColumnName(a_4.getColumnName())
                    .setClassifyId(3)
                    .setClassifyName("订阅")
                    .setPageType("新闻")
                    .setUrl(a_4.getLinkUrl()));

            ScStatistics.track(ScEventBuilder.create("AppTabClick")
                    .setMetaDataId(a_4.getMetaDataId())
                    .setArticleId(a_4.getId())
                    .setTitle(a_4.getListTitle())
                    .setColumnId(a_4.getColumnId())
                    .setColumnName(a_4.getColumnName())
                    .setClassifyId(3)
                    .setClassifyName("订阅")
                    .setPageType("新闻")
                    .setUrl(a_4.getLinkUrl())
                    .setActionName("订阅频道视频点转发")
            );
        }

        if (ChannelUtils.isVideoChannel(this)) {
            WmStatistics.track(new WmEvent()
                    .setEventCode("16015")
                    .setEventName("视频列表-视频menu-点击转发")
                    .setMetaDataId(a_4.getMetaDataId())
                    .setArticleId(a_4.getId())
                    .setTitle(a_4.getListTitle())
                    .setColumnId(a_4.getColumnId())
                    .setColumnName(a_4.getColumnName())
                    .setPageType("视频")
                    .setUrl(a_4.getLinkUrl()));

            ScStatistics.track(ScEventBuilder.create("AppTabClick")
                    .setMetaDataId(a_4.getMetaDataId())
                    .setArticleId(a_4.getId())
                    .setTitle(a_4.getListTitle())
                    .setColumnId(a_4.getColumnId())
                    .setColumnName(a_4.getColumnName())
                    .setPageType("视频")
                    .setUrl(a_4.getLinkUrl())
                    .setActionName("视频点转发")
            );
        }
    }

    /**
     * Follows the same per-channel structure as trackShare, using AppContentClick Sc events and
     * event code A1123 in every branch. Again the subscribe branch uses classify id 3, and the
     * video branch sets no classify fields.
     */
    private void trackComment() {
        //新闻频道
        if (ChannelUtils.isNewsChannel(this)) {
            WmStatistics.track(new WmEvent()
                    .setEventCode("A1123")
                    .setEventName("新闻-列表menu视频-进入评论列表")
                    .setMetaDataId(a_4.getMetaDataId())
                    .setArticleId(a_4.getId())
                    .setTitle(a_4.getListTitle())
                    .setColumnId(a_4.getColumnId())
                    .setColumnName(a_4.getColumnName())
                    .setPageType("新闻")
                    .setUrl(a_4.getLinkUrl())
                    .setClassifyId(ChannelUtils.getChannelId(this))
                    .setClassifyName(ChannelUtils.getChannelName(this)));

            ScStatistics.track(ScEventBuilder.create("AppContentClick")
                    .setMetaDataId(a_4.getMetaDataId())
                    .setArticleId(a_4.getId())
                    .setTitle(a_4.getListTitle())
                    .setColumnId(a_4.getColumnId())
                    .setColumnName(a_4.getColumnName())
                    .setPageType("新闻")
                    .setUrl(a_4.getLinkUrl())
                    .setActionName("新闻视频进评论列表")
                    .setClassifyId(ChannelUtils.getChannelId(this))
                    .setClassifyName(ChannelUtils.getChannelName(this)));

        }

        if (ChannelUtils.isSubscribeChannel(this)) {
            WmStatistics.track(new WmEvent()
                    .setEventCode("A1123")
                    .setEventName("订阅频道-menu-进入评论列表页")
                    .setMetaDataId(a_4.getMetaDataId())
                    .setArticleId(a_4.getId())
                    .setTitle(a_4.getListTitle())
                    .setColumnId(a_4.getColumnId())
                    .setColumnName(a_4.getColumnName())
                    .setClassifyId(3)
                    .setClassifyName("订阅")
                    .setPageType("新闻")
                    .setUrl(a_4.getLinkUrl()));

            ScStatistics.track(ScEventBuilder.create("AppContentClick")
                    .setMetaDataId(a_4.getMetaDataId())
                    .setArticleId(a_4.getId())
                    .setTitle(a_4.getListTitle())
                    .setColumnId(a_4.getColumnId())
                    .setColumnName(a_4.getColumnName())
                    .setClassifyId(3)
                    .setClassifyName("订阅")
                    .setPageType("新闻")
                    .setUrl(a_4.getLinkUrl())
                    .setActionName("订阅评论"));
        }

        if (ChannelUtils.isVideoChannel(this)) {
            WmStatistics.track(new WmEvent()
                    .setEventCode("A1123")
                    .setEventName("视频列表-视频menu-进入评论列表页")
                    .setMetaDataId(a_4.getMetaDataId())
                    .setArticleId(a_4.getId())
                    .setTitle(a_4.getListTitle())
                    .setColumnId(a_4.getColumnId())
                    .setColumnName(a_4.getColumnName())
                    .setPageType("视频")
                    .setUrl(a_4.getLinkUrl()));

            ScStatistics.track(ScEventBuilder.create("AppContentClick")
                    .setMetaDataId(a_4.getMetaDataId())
                    .setArticleId(a_4.getId())
                    .setTitle(a_4.getListTitle())
                    .setColumnId(a_4.getColumnId())
                    .setColumnName(a_4.getColumnName())
                    .setPageType("视频")
                    .setUrl(a_4.getLinkUrl())
                    .setActionName("视频评论")
            );
        }
    }

    /**
     * Follows the same per-channel pattern, using VideoPlay Sc events and event code A0041. Here
     * the subscribe Sc event carries no classify id or name, unlike its Wm event.
     */
    private void trackPlay() {

        //新闻频道
        if (ChannelUtils.isNewsChannel(this)) {
            WmStatistics.track(new WmEvent()
                    .setEventCode("A0041")
                    .setEventName("新闻-点击视频播放")
                    .setMetaDataId(a_4.getMetaDataId())
                    .setArticleId(a_4.getId())
                    .setTitle(a_4.getListTitle())
                    .setColumnId(a_4.getColumnId())
                    .setColumnName(a_4.getColumnName())
                    .setPageType("新闻")
                    .setUrl(a_4.getLinkUrl())
                    .setClassifyId(ChannelUtils.getChannelId(this))
                    .setClassifyName(ChannelUtils.getChannelName(this)));

            ScStatistics.track(ScEventBuilder.create("VideoPlay")
                    .setMetaDataId(a_4.getMetaDataId())
                    .setArticleId(a_4.getId())
                    .setTitle(a_4.getListTitle())
                    .setColumnId(a_4.getColumnId())
                    .setColumnName(a_4.getColumnName())
                    .setPageType("新闻")
                    .setUrl(a_4.getLinkUrl())
                    .setActionName("新闻视频播放")
                    .setClassifyId(ChannelUtils.getChannelId(this))
                    .setClassifyName(ChannelUtils.getChannelName(this)));
        }

        if (ChannelUtils.isSubscribeChannel(this)) {
            WmStatistics.track(new WmEvent()
                    .setEventCode("A0041")
                    .setEventName("订阅频道-点击视频播放")
                    .setMetaDataId(a_4.getMetaDataId())
                    .setArticleId(a_4.getId())
                    .setTitle(a_4.getListTitle())
                    .setColumnId(a_4.getColumnId())
                    .setColumnName(a_4.getColumnName())
                    .setClassifyId(3)
                    .setClassifyName("订阅")
                    .setPageType("新闻")
                    .setUrl(a_4.getLinkUrl()));

            ScStatistics.track(ScEventBuilder.create("VideoPlay")
                    .setMetaDataId(a_4.getMetaDataId())
                    .setArticleId(a_4.getId())
                    .setTitle(a_4.getListTitle())
                    .setColumnId(a_4.getColumnId())
                    .setColumnName(a_4.getColumnName())
                    .setPageType("新闻")
                    .setUrl(a_4.getLinkUrl())
                    .setActionName("订阅视频播放")
            );
        }

        if (ChannelUtils.isVideoChannel(this)) {
            WmStatistics.track(new WmEvent()
                    .setEventCode("A0041")
                    .setEventName("视频列表播放")
                    .setMetaDataId(a_4.getMetaDataId())
                    .setArticleId(a_4.getId())
                    .setTitle(a_4.getListTitle())
                    .setColumnId(a_4.getColumnId())
                    .setColumnName(a_4.getColumnName())
                    .setPageType("视频")
                    .setUrl(a_4.getLinkUrl()));

            ScStatistics.track(ScEventBuilder.create("VideoPlay")
                    .setMetaDataId(a_4.getMetaDataId())
                    .setArticleId(a_4.getId())
                    .setTitle(a_4.getListTitle())
                    .setColumnId(a_4.getColumnId())
                    .setColumnName(a_4.getColumnName())
                    .setPageType("视频")
                    .setUrl(a_4.getLinkUrl())
                    .setActionName("视频视频播放")
            );
        }
    }

    /**
     * Builds a grid share from a_4 and passes it to UmengShare. Without a share URL, nothing is
     * shared.
     */
    private void share() {
        String shareUrl = a_4.getShareUrl();
        if (TextUtils.isEmpty(shareUrl)) {
            return;
        }

        String shareTitle = a_4.getListTitle();
        // An empty summary falls back to fixed text. The thumbnail is the first entry of
        // toImageList(), or DEFAULT_SHARE_IMAGE when that list is empty.
        String shareSummary = TextUtils.isEmpty(a_4.getSummary()) ? "有用 有趣 有温度" : a_4.getSummary();
        List<String> images = a_4.toImageList();
        String shareThumb = ListUtils.isEmpty(images) ? AppUrls.DefaultAvatar.DEFAULT_SHARE_IMAGE : images.get(0);
        String statisticsType = null;
        // The else-if order decides the type: news first, then subscribe (which also gives 新闻),
        // then video. With no match the type stays null and is passed as both event category and
        // page type.
        if (ChannelUtils.isNewsChannel(this)) {
            statisticsType = "新闻";
        } else if (ChannelUtils.isSubscribeChannel(this)) {
            statisticsType = "新闻";
        } else if (ChannelUtils.isVideoChannel(this)) {
            statisticsType = "视频";
        }

        UmengShare.share(ShareBuilder.create()
                .setShareType(ShareType.GRID)
                .setTitle(shareTitle)
                .setImageUrl(shareThumb)
                .setSummary(shareSummary)
                .setEventCategory(statisticsType)
                .setPageType(statisticsType)
                .setArticle(a_4)
        );
    }

    /**
     * Without a network it shows R.string.error_network and returns before touching the player or
     * sending the read count.
     */
    private void playVideo(String mediaUrl, String header) {
        if (!NetworkUtils.isAvailable()) {
            ToastHelper.ToastUtils.show(ViewInflater.getAppContext(), itemView.getContext().getString(R.string.error_network));
            return;
        }

        // Passes videoParent to h.a together with this holder, which implements i and so supplies
        // a(PlayerView). When the doc type is 7, null is passed in its place.
        h.a(videoParent, a_4.getDocType() == 7 ? null : this);

        // The same toSinglePic() value serves as both image and thumb. The header comes from the
        // caller (a_4.getHeader() on a tap), and autoPlay is true.
        h.a().a(videoParent, mediaUrl, VideoConfig.builder()
                .setTitle(a_4.getListTitle())
                .setDuration(a_4.getVideoDuration())
                .setVideoSize(a_4.getVideoSize())
                .setShareUrl(a_4.getShareUrl())
                .setArticleId(a_4.getId())
                .setSummary(a_4.getSummary())
                .setImageUrl(a_4.toSinglePic())
                .setMetaDataId(a_4.getMetaDataId())
                .setHeader(header)
                .setThumbUrl(a_4.toSinglePic())
                .setAutoPlay(true)
                .build()
        );

        // Sent with a null callback, so its result is not observed here. It runs once for each
        // play that passed the network check.
        new ReadCountRequest(null).execute(a_4.getId());
    }

    /**
     * Starts a MediaMetaRequest for a_4's id and link URL, tagged with this holder. It returns
     * true at once, before any response arrives.
     */
    @Override
    public boolean a(final PlayerView playerView) {
        new MediaMetaRequest(new ApiCallback<MediaMeta>() {
            @Override
            public void onSuccess(MediaMeta mediaMeta) {
                // Drops the result if the player view has moved out of this row's videoParent
                // while the request ran.
                if (playerView.getParent() != videoParent) return;

                // Reads the config through c.b(playerView) and casts it. A null result is replaced
                // by a fresh builder config before the header and duration from mediaMeta are
                // written into it.
                VideoConfig config = (VideoConfig) c.b(playerView);
                if (config == null) {
                    config = VideoConfig.builder().build();
                }
                config.setHeader(mediaMeta.getHeader());
                config.setDuration(mediaMeta.getVideoDuration());
                // Passes the media URL from mediaMeta to playerView.a, with true as the second
                // argument.
                playerView.a(mediaMeta.getMediaUrl(), true);
            }

            @Override
            public void onError(String errMsg, int errCode) {
                // Applies the same parent check on error, then calls l() on the player view's
                // controller.
                if (playerView.getParent() != videoParent) return;
                playerView.getController().l();
            }
        }).setTag(this).execute(a_4.getId(), a_4.getLinkUrl());
        return true;
    }

    /**
     * Row tap: after the fast-click check, it opens a_4 through ArticleJumper.
     */
    @Override
    public void a(View v, int position) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        ArticleJumper.open(v.getContext(), a_4);
    }

}
