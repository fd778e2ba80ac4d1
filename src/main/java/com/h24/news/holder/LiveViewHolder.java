/*
 * Binds one live-stream article to a list row: title with an optional topic tag, column, view
 * count, publish time, live status icon, comment count and cover image. The list calls b with each
 * item, which casts it to ArticleItemBean and hands it to bindArticle. A tap on the row goes
 * through a, which opens the article. The share icon and the comment count both reach
 * onViewClicked, which shares or opens the comment page and then sends two statistics events built
 * from the same article fields. Every handler casts a_4 to ArticleItemBean, so a_4 must hold one
 * when a click arrives.
 */
package com.h24.news.holder;

import androidx.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.config.AppUrls;
import com.drabetro.qjwb.domain.enums.ShareType;
import com.drabetro.qjwb.utils.ListUtils;
import com.drabetro.qjwb.utils.biz.ArticleJumper;
import com.drabetro.qjwb.utils.biz.TimeFormatUtils;
import com.drabetro.qjwb.utils.biz.ViewInflater;
import com.drabetro.qjwb.utils.click.ClickGuard;
import com.drabetro.qjwb.utils.umeng.ShareBuilder;
import com.drabetro.qjwb.utils.umeng.UmengShare;
import com.h24.comment.activity.CommentActivity;
import com.h24.common.ChannelUtils;
import com.h24.common.DateUtils;
import com.h24.common.bean.ArticleItemBean;
import com.h24.news.util.TopicTagHelper;
import com.h24.statistics.sc.ScEventBuilder;
import com.h24.statistics.sc.ScStatistics;
import com.h24.statistics.wm.WmStatistics;
import com.h24.statistics.wm.entity.WmEvent;

import java.util.List;

public class LiveViewHolder extends f implements a {

    public LiveViewHolder(@NonNull ViewGroup parent) {
        super(a(R.layout.news_live_holder_layout, parent, false));
        ButterKnife.bind(this, itemView);
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_live)
    ImageView ivLive;
    @BindView(R.id.tv_column)
    TextView tvColumn;
    @BindView(R.id.tv_read)
    TextView tvRead;
    @BindView(R.id.tv_comment)
    public TextView tvComment;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_time)
    protected TextView tvTime;


    /**
     * Every view is written on each call, because a reused row would otherwise keep the previous
     * article's values. There are three cases: an empty tag gives a plain title, a topic tag is
     * drawn inside the title, and any other tag shows in tvTag beside a plain title.
     */
    public void bindArticle(ArticleItemBean article) {
        String tag = article.getTag();
        tvTag.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(tag)) {
            if(TopicTagHelper.isTopicTag(tag)){
                // For a four-character topic tag and the title "Fire", the builder holds the tag
                // followed by the title, and the span covers positions 0 to 4, so only the tag.
                // SPAN_INCLUSIVE_EXCLUSIVE lets text inserted at the start join the span, while
                // text added at its end does not.
                SpannableStringBuilder builder = new SpannableStringBuilder();
                int tagStart = builder.length();
                builder.append(tag);
                int tagEnd = builder.length();
                builder.append(article.getListTitle());
                Object topicSpan = TopicTagHelper.createTopicSpan(itemView.getContext(), tag);
                builder.setSpan(topicSpan, tagStart, tagEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvTitle.setText(builder);
            }else{
                tvTag.setVisibility(View.VISIBLE);
                tvTitle.setText(article.getListTitle());
                tvTag.setText(tag);
            }

        } else {
            tvTitle.setText(article.getListTitle());
        }
        String columnName = article.getColumnName();
        tvColumn.setText(DateUtils.ellipsize(columnName, 8));
        // The suffix 观看 is appended with no space, so if getReadTotalNumStr gives "120" the row
        // shows "120观看".
        tvRead.setText(String.format("%s观看", article.getReadTotalNumStr()));
        tvTime.setText(TimeFormatUtils.formatPublishTime(article.getPublishTime()));
        // The status icon is visible only for a positive video status. The resource is set even
        // while the icon is hidden, so it is already current when a later bind shows it.
        ivStatus.setVisibility(article.getVideoStatus() > 0 ? View.VISIBLE : View.GONE);
        ivStatus.setImageResource(DateUtils.liveStatusIcon(article.getVideoStatus()));
        // With zero or fewer comments the text is empty and the drawable padding is 0, so the
        // comment icon keeps no gap beside empty text. With comments the padding is 5 dp converted
        // to pixels.
        tvComment.setText(article.getCommentNum() > 0 ? article.getCommentNumStr() : "");
        tvComment.setCompoundDrawablePadding(article.getCommentNum() > 0 ? ViewInflater.dp2px(5.0F) : 0);
        // The same drawable serves as the placeholder while loading and as the fallback on
        // failure.
        Glide.with(itemView.getContext()).load(article.toSinglePic()).placeholder(R.drawable.ic_load_error).error(R.drawable.ic_load_error).into(ivLive);
    }

    @Override
    public void b(Object item) {
        bindArticle((ArticleItemBean) item);
    }

    @Override
    public void a(View view, int position) {
        if (ClickGuard.isFastClick()) return;
        ArticleJumper.openArticle(view.getContext(), (ArticleItemBean) a_4);
    }

    @OnClick({R.id.iv_share, R.id.tv_comment})
    public void onViewClicked(View view) {
        if (ClickGuard.isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_share:
                share();
                trackShareClick();
                break;
            case R.id.tv_comment:
                CommentActivity.start(itemView.getContext(), (ArticleItemBean) a_4);
                trackCommentClick();
                break;
        }
    }

    /**
     * The channel label is 新闻 when ChannelUtils.isNewsChannel holds, otherwise 直播 when
     * isLiveChannel holds, otherwise empty; the news check wins if both are true. The same article
     * fields go to WmStatistics as event 16016 and to ScStatistics as AppTabClick.
     */
    private void trackShareClick() {
        String column = "";
        if (ChannelUtils.isNewsChannel(this)) {
            column = "新闻";
        } else if (ChannelUtils.isLiveChannel(this)) {
            column = "直播";
        }
        WmStatistics.track(new WmEvent().setEventCode("16016").setEventName("直播列表-直播menu-点击转发")
                .setMetaDataId(((ArticleItemBean) a_4).getMetaDataId()).setArticleId(((ArticleItemBean) a_4).getId()).setTitle(((ArticleItemBean) a_4).getListTitle())
                .setColumnId(((ArticleItemBean) a_4).getColumnId()).setColumnName(((ArticleItemBean) a_4).getColumnName()).setChannelName(column)
                .setUrl(((ArticleItemBean) a_4).getLinkUrl()));
        ScStatistics.track(ScEventBuilder.create("AppTabClick").setMetaDataId(((ArticleItemBean) a_4).getMetaDataId()).setArticleId(((ArticleItemBean) a_4).getId())
                .setTitle(((ArticleItemBean) a_4).getListTitle()).setColumnId(((ArticleItemBean) a_4).getColumnId())
                .setColumnName(((ArticleItemBean) a_4).getColumnName()).setChannelName(column).setUrl(((ArticleItemBean) a_4).getLinkUrl()).setClickName("直播点转发"));

    }

    /**
     * The channel name here is the literal 直播 whatever the current channel, unlike in
     * trackShareClick. The events are A1123 for WmStatistics and AppContentClick for ScStatistics.
     */
    private void trackCommentClick() {
        WmStatistics.track(new com.h24.statistics.wm.entity.WmEvent().setEventCode("A1123").setEventName("直播列表-直播menu-进入评论列表页").
                setMetaDataId(((ArticleItemBean) a_4).getMetaDataId()).setArticleId(((ArticleItemBean) a_4).getId()).setTitle(((ArticleItemBean) a_4).getListTitle())
                .setColumnId(((ArticleItemBean) a_4).getColumnId()).setColumnName(((ArticleItemBean) a_4).getColumnName()).setChannelName("直播")
                .setUrl(((ArticleItemBean) a_4).getLinkUrl()));
        ScStatistics.track(ScEventBuilder.create("AppContentClick").setMetaDataId(((ArticleItemBean) a_4).getMetaDataId())
                .setArticleId(((ArticleItemBean) a_4).getId()).setTitle(((ArticleItemBean) a_4).getListTitle())
                .setColumnId(((ArticleItemBean) a_4).getColumnId()).setColumnName(((ArticleItemBean) a_4).getColumnName())
                .setChannelName("直播").setUrl(((ArticleItemBean) a_4).getLinkUrl()).setClickName("直播评论"));

    }

    /**
     * An empty share URL stops here and nothing is shared. The text falls back to a fixed slogan
     * when the summary is empty, and the channel label follows the same news-then-live order as
     * trackShareClick.
     */
    private void share() {
        String url = ((ArticleItemBean) a_4).getShareUrl();
        if (TextUtils.isEmpty(url)) return;
        String title = ((ArticleItemBean) a_4).getListTitle();
        String desc = TextUtils.isEmpty(((ArticleItemBean) a_4).getSummary()) ? "有用 有趣 有温度" : ((ArticleItemBean) a_4).getSummary();
        List<String> list = ((ArticleItemBean) a_4).toImageList();
        // Without article images the app's default share image is used.
        String imgUrl = ListUtils.isEmpty(list) ? AppUrls.DefaultAvatar.defaultShareImage : list.get(0);
        String column = "";
        if (ChannelUtils.isNewsChannel(this)) {
            column = "新闻";
        } else if (ChannelUtils.isLiveChannel(this)) {
            column = "直播";
        }
        UmengShare.share(ShareBuilder.create().setShareType(ShareType.GRID).setTitle(title).setImgUri(imgUrl).setTextContent(desc).setChannelName(column).setChannelTag(column).setArticle(((ArticleItemBean) a_4)));
    }
}
