/*
 * A live-stream row: binds the title with an inline tag span, the info bar, the live status icon,
 * the comment count and the cover, and handles taps on the row, the comment button and the share
 * button. onActionClick tells share and comment apart by view id, and each action is followed by
 * an analytics event. Whether that event is sent, and which page and name it uses, depends on
 * whether the holder is wrapped by the comment adapter ("首页") or the base adapter ("直播"), checked
 * in that order. Every click path checks RateLimiter first, and every handler reads mData, so it
 * needs a bound row.
 */
package app.news.holder;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.click.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.NewsLiveHolderBinding;
import com.drabetro.qjwb.domain.enums.ShareType;
import com.drabetro.qjwb.url.ServerUrls;
import com.drabetro.qjwb.utils.ListUtils;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.drabetro.qjwb.utils.umeng.ShareDialogFragment;
import com.drabetro.qjwb.utils.umeng.UmengShareBean;
import com.h24.comment.activity.CommentActivity;
import com.h24.common.FormatUtils;
import com.h24.common.RecyclerItemUtils;
import com.h24.common.bean.ArticleItemBean;
import com.h24.news.util.SpanUtils;

import java.util.List;

public class NewsLiveHolder extends BaseRecyclerViewHolder<ArticleItemBean> implements OnItemClickListener {
    private NewsLiveHolderBinding binding = NewsLiveHolderBinding.bind(itemView);

    public NewsLiveHolder(@NonNull ViewGroup parent) {
        super(BaseRecyclerViewHolder.inflate(R.layout.news_live_holder_layout, parent, false));
        // Both buttons go to onActionClick, which tells them apart by view id.
        binding.commentView.setOnClickListener(v -> onActionClick(v));
        binding.shareView.setOnClickListener(v -> onActionClick(v));
    }

    private void shareArticle() {
        // With no share URL, no dialog is shown, but onActionClick still calls trackForward
        // afterwards.
        if (TextUtils.isEmpty(mData.getShareUrl())) return;

        String title = mData.getListTitle();
        // A fixed description is used when the summary is empty.
        String desc = TextUtils.isEmpty(mData.getSummary()) ? "来自示例媒体·示例资讯客户端" : mData.getSummary();
        List<String> images = mData.toImageList();
        // Uses the article's first image, or the logo URL when the list is empty.
        String imgUri = ListUtils.isEmpty(images) ? ServerUrls.ApiPaths.LOGO_URL : images.get(0);
        // "首页" inside the comment adapter, otherwise "直播" inside the base adapter, otherwise an
        // empty label.
        String pagePosition = RecyclerItemUtils.isWrappedByCommentAdapter(this) ? "首页" : RecyclerItemUtils.isWrappedByBaseAdapter(this) ? "直播" : "";
        UmengShareBean umengShareBean = UmengShareBean.get()
                .setShareType(ShareType.GRID)
                .setTitle(title)
                .setImgUri(imgUri)
                .setTextContent(desc)
                .setPageType(pagePosition)
                .setArticleBean(mData);

        ShareDialogFragment.showShare(umengShareBean);
    }

    // 数据统计：资讯-进入评论详情列表
    private void trackCommentEntry() {
        // The home variant also records the channel index and key from RecyclerItemUtils; the live
        // variant leaves them out. If neither adapter wraps the holder, no event is sent.
        if (RecyclerItemUtils.isWrappedByCommentAdapter(this)) {
            Analytics.create(itemView.getContext(), "A1123", "首页", false)
                    .setEventName("列表menu视频-进入评论列表")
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
        } else if (RecyclerItemUtils.isWrappedByBaseAdapter(this)) {
            Analytics.create(itemView.getContext(), "A1123", "直播", false)
                    .setEventName("直播列表-直播menu-进入评论列表页")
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


    // 数据统计 资讯-点击转发
    private void trackForward() {
        // Same split as trackCommentEntry, but the home and live pages use different event codes.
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
        } else if (RecyclerItemUtils.isWrappedByBaseAdapter(this)) {
            Analytics.create(itemView.getContext(), "16016", "直播", false)
                    .setEventName("直播列表-直播menu-点击转发")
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
    public void onItemClick(View v, int pos) {
        if (RateLimiter.isRapidClick())
            return;
        ContentRouter.openArticleItem(v.getContext(), mData);
    }

    @Override
    public void bindView(ArticleItemBean data) {
        String tag = data.getTag();
        if (TextUtils.isEmpty(tag)) {
            binding.titleView.setText(data.getListTitle());
        } else {
            // A special tag is drawn as a span over the first characters of the title; any other
            // tag is left out and the title is shown plain.
            if (SpanUtils.isSpecialTag(tag)) {
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                int start = ssb.length();
                ssb.append(tag);
                int end = ssb.length();
                ssb.append(data.getListTitle());
                ssb.setSpan(
                        SpanUtils.createTagSpan(itemView.getContext(), tag),
                        start, end,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                );
                binding.titleView.setText(ssb);
            } else {
                binding.titleView.setText(data.getListTitle());
            }
        }
        binding.infoLayout.bindArticle(data);
        // The info bar's comment count is hidden because commentView shows it.
        binding.infoLayout.hideCommentCount();
        // The status icon is always set, but it is shown only when the video status is above 0.
        binding.statusView.setVisibility(data.getVideoStatus() > 0 ? View.VISIBLE : View.GONE);
        binding.statusView.setImageResource(FormatUtils.liveStatusIcon(data.getVideoStatus()));
        // With zero comments the text is empty and the padding is 0, so only the drawable shows;
        // for example, 12 comments show getCommentNumStr with a 5dp gap.
        binding.commentView.setText(data.getCommentNum() > 0 ? data.getCommentNumStr() : "");
        binding.commentView.setCompoundDrawablePadding(data.getCommentNum() > 0 ? AppUtils.dpToPx(5.0F) : 0);

        Glide.with(itemView.getContext())
                .load(data.toSinglePic())
                .placeholder(R.drawable.ic_load_error)
                .error(R.drawable.ic_load_error)
                .into(binding.liveView);
    }

    public void onActionClick(View v) {
        // A click that RateLimiter reports as rapid is dropped before the id is checked.
        if (RateLimiter.isRapidClick()) return;
        int id = v.getId();
        // Matches R.id.iv_share and R.id.tv_comment_right; a click from a view with any other id
        // does nothing.
        if (id == R.id.iv_share) {//分享
            shareArticle();
            trackForward();
        } else if (id == R.id.tv_comment_right) {// 评论
            CommentActivity.start(itemView.getContext(), mData);
            trackCommentEntry();
        }
    }
}
