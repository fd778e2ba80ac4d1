/*
 * Binds the article header: title, publish time, column name and icon, subscribe state, and an
 * optional forum block whose styled text comes from buildForumHelpText. Clicking the forum block
 * opens its report page and sends an analytics event tagged with the page name from getDetailId.
 * Header clicks go to the hosting context when it implements PlayerControlListener. onPause
 * re-reads the subscribe state from mData, so mData must be set before it runs.
 */
package app.detail.holder;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.LayoutNewsDetailTitleBinding;
import com.drabetro.qjwb.common.listener.u.PlayerControlListener;
import com.drabetro.qjwb.common.listener.u.PlayerEventListener;
import com.drabetro.qjwb.utils.ImageUtils;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.drabetro.qjwb.utils.biz.TimeFormatUtils;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.h24.common.compat.ActivityUtils;
import com.h24.detail.activity.DetailBaseActivity;
import com.h24.detail.bean.DraftDetailBean;
import com.h24.detail.bean.DraftHolder;
import com.h24.reporter.detail.ReportDetailActivity;

/**
 * 详情文章头
 *
 */

public class DetailTitleHolder extends BaseRecyclerViewHolder<DraftHolder> implements PlayerEventListener {

    final LayoutNewsDetailTitleBinding binding;

    public DetailTitleHolder(ViewGroup parent) {
        super(parent, R.layout.layout_news_detail_title);
        binding = LayoutNewsDetailTitleBinding.bind(itemView);
        // The icon, the column name and the subscribe button share one handler that branches on
        // the view id.
        binding.ivColumnIcon.setOnClickListener(this::onHeaderClick);
        binding.tvColumnName.setOnClickListener(this::onHeaderClick);
        binding.tvSubscribe.setOnClickListener(this::onHeaderClick);
    }

    // 获取行为详情页ID
    private String getDetailId(){
        // An empty string is returned when the context does not resolve to a DetailBaseActivity;
        // the value is passed as the page argument of the forum analytics event.
        Activity activity = ActivityUtils.getActivity(itemView.getContext());
        if (activity instanceof DetailBaseActivity){
            return ((DetailBaseActivity) activity).getPageName();
        }
        return "";
    }

    private SpannableString buildForumHelpText(DraftDetailBean.ForumHelpBean forumHelp) {
        String forumName = forumHelp.getUserNickName();
        String topicName = "@" + forumHelp.getForumGroupName();

        int nameLen;
        // An empty or null nickname becomes "", so the first span is the empty range 0..0 and the
        // group span starts at 2.
        if (TextUtils.isEmpty(forumName)) {
            forumName = "";
            nameLen = 0;
        } else {
            nameLen = forumName.length();
        }
        int topicNameLen = topicName.length();

        String replace = forumHelp.getForumContent().replace("<br/>", "\n");

        String temp = forumName + ": " + topicName + replace;

        SpannableString spannableString = new SpannableString(temp);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#fff18c1a")), 0, nameLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#fff18c1a")), nameLen + 2, nameLen + 2 + topicNameLen,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public void bindView(DraftHolder data) {
        DraftDetailBean draft = data.getDraft();
        itemView.setClickable(false);
        binding.tvTitle.setText(draft.getTitle());
        binding.tvTime.setText(TimeFormatUtils.formatWithPattern(draft.getPublishTime(), "yyyy-M-d HH:mm"));
        binding.tvColumnName.setText(draft.getColumnName());
        ImageUtils.loadImage(binding.ivColumnIcon, draft.getColumnIconUrl());
        // Reuses onPause to set the subscribe button from mData, so the button matches the current
        // item on each bind.
        onPause();

        // The forum block shows only when help data exists and its content is non-empty, which
        // also ensures buildForumHelpText receives non-empty content.
        if (draft.getForumHelp() != null && !TextUtils.isEmpty(draft.getForumHelp().getForumContent())) {
            // 有报料的情况
            binding.llReportInfo.setVisibility(View.VISIBLE);
            binding.ivDraftRight.setVisibility(
                    TextUtils.isEmpty(draft.getForumHelp().getListImage()) ? View.GONE : View.VISIBLE);
            binding.tvDraft.setText(buildForumHelpText(draft.getForumHelp()));
            // 如果有报料图片
            if (!TextUtils.isEmpty(draft.getForumHelp().getListImage())) {
                Glide.with(binding.ivDraftRight)
                        .load(draft.getForumHelp().getListImage())
                        .placeholder(R.mipmap.ic_error_hour)
                        .error(R.mipmap.ic_error_hour)
                        .into(binding.ivDraftRight);
            }
        } else {
            binding.llReportInfo.setVisibility(View.GONE);
        }
        // Set on every bind; the listener reads the forum help at click time, and a GONE block
        // receives no clicks.
        binding.llReportInfo.setOnClickListener(v -> {
            itemView.getContext().startActivity(
                    ReportDetailActivity.createIntent(
                            draft.getForumHelp().getForumId()));
            Analytics.create(itemView.getContext(), "40030", getDetailId(),false)
                    .setEventName("点击进入报料详情页")
                    .setForumId(draft.getForumHelp().getForumId())
                    .setArticleId(draft.getId())
                    .setArticleTitle(draft.getTitle())
                    .setForumGroupId(draft.getForumHelp().getForumGroupId())
                    .setForumGroupName(draft.getForumHelp().getForumGroupName())
                    .build()
                    .send();
        });
    }

    @Override
    public void onPause() {
        ContentRouter.setSubscribeState(binding.tvSubscribe, mData.getDraft().isSubscribed());
    }

    public void onHeaderClick(View v) {
        // Rapid repeated clicks are dropped before any dispatch.
        if (RateLimiter.isRapidClick()) {
            return;
        }
        if (itemView.getContext() instanceof PlayerControlListener) {
            PlayerControlListener control = (PlayerControlListener) itemView.getContext();
            int id = v.getId();
            // The icon and the column name call onSeek(1). The subscribe button calls onSeek(2)
            // when mData is already subscribed and onStartPlay otherwise.
            if (id == R.id.iv_column_icon || id == R.id.tv_column_name) {
                control.onSeek(1);
            } else if (id == R.id.tv_subscribe) {
                if (mData.getDraft().isSubscribed()) {
                    control.onSeek(2);
                } else {
                    control.onStartPlay();
                }
            }
        }
    }
}
