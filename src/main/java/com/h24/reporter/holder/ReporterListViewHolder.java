/*
 * Binds one report post into a list row and handles taps on it. bindView fills the author header,
 * the content text with a clickable group-name prefix and keyword colouring, a linked-article
 * block, a media grid of at most three cells, the latest reply and the counters. When the parent
 * view is tagged for owner mode, posts that are pending or rejected hide their actions and show a
 * status label instead. Taps pass one rate limiter and then open the user home, report detail or
 * linked article, send follow, collect or share requests, or log analytics. Follow and collect
 * results are written back into the bound PostBean and announced through the change dispatchers.
 */
package com.h24.reporter.holder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.divider.DividerBuilder;
import com.bumptech.glide.Glide;
import com.drabetro.qjwb.MainActivity;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.WeekRedPacketViewModel;
import com.drabetro.qjwb.binding.ReportListItemBinding;
import com.drabetro.qjwb.common.listener.v.ShareEventAdapter;
import com.drabetro.qjwb.domain.DataUserAttention;
import com.drabetro.qjwb.domain.WeekRedPacketListBean;
import com.drabetro.qjwb.domain.enums.ShareType;
import com.drabetro.qjwb.net.request.FollowedUsersRequest;
import com.drabetro.qjwb.url.ServerUrls;
import com.drabetro.qjwb.utils.ImageUtils;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.drabetro.qjwb.utils.umeng.ShareDialogFragment;
import com.drabetro.qjwb.utils.umeng.UmengShareBean;
import com.core.network.api.ApiRequest;
import com.h24.melrotix.bean.CommentBean;
import com.h24.melrotix.bean.PostBean;
import com.h24.melrotix.bean.VideoInfoBean;
import com.h24.melrotix.post.widget.ClickMovementMethod;
import com.h24.common.FormatUtils;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.api.base.SimpleApiCallback;
import com.h24.common.bean.BaseInnerData;
import com.h24.common.compat.ActivityUtils;
import com.h24.common.holder.TaggedValueHolder;
import com.h24.common.util.ViewUtils;
import com.h24.me.listener.ChangeDispatcher;
import com.h24.me.listener.ItemDispatcher;
import com.h24.reporter.ReporterGroupDetailActivity;
import com.h24.reporter.detail.ReportDetailActivity;
import com.h24.reporter.help.CancelOnlookersRequest;
import com.h24.reporter.help.HelpOnlookersRequest;
import com.h24.reporter.help.HelpShareRequest;
import com.h24.reporter.list.ReporterPostAdapter;
import com.h24.userhome.UserHomeActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReporterListViewHolder extends BaseRecyclerViewHolder<PostBean> implements OnItemClickListener, View.OnClickListener {
    public ReportListItemBinding binding;
    /**
     * Analytics page label; it stays null when the one-argument constructor is used, and then
     * getAnalyticsId cannot derive a default.
     */
    private String pageType;
    /**
     * Follow request still in flight; it is cancelled before a new one starts and cleared in
     * onFinish.
     */
    private ApiRequest attentionRequest;
    /**
     * True only when the parent view's tag is Boolean.TRUE; it switches bindView to showing the
     * review status.
     */
    private boolean ownerMode;
    /**
     * Obtained lazily from the top MainActivity on the first comment or content tap; it stays null
     * while the top activity is of any other type.
     */
    private WeekRedPacketViewModel taskViewModel;
    /**
     * Latest task pushed by the view model observer; it decides whether the detail screens are
     * opened with the task attached.
     */
    private WeekRedPacketListBean.TaskListEntity redPacketTask;
    /**
     * Event ID set through setAnalyticsId, or the default that getAnalyticsId caches here.
     */
    private String analyticsId;

    public ReporterListViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.item_report_list);
        binding = ReportListItemBinding.bind(this.itemView);
        // All these children share this listener; onClick tells them apart by view ID.
        binding.avatarImage.setOnClickListener(this);
        binding.nicknameText.setOnClickListener(this);
        binding.reportIdentityText.setOnClickListener(this);
        binding.certImage.setOnClickListener(this);
        binding.timeText.setOnClickListener(this);
        binding.shareText.setOnClickListener(this);
        binding.commentText.setOnClickListener(this);
        binding.collectText.setOnClickListener(this);
        binding.followButton.setOnClickListener(this);
        binding.replyContentText.setOnClickListener(this);
        binding.contentText.setOnClickListener(this);
        binding.draftDetailLayout.setOnClickListener(this);
        // The inner image grid does not take part in nested scrolling.
        binding.imageRecycler.setNestedScrollingEnabled(false);
        // Adds a gap of height 6 between grid cells.
        binding.imageRecycler.addItemDecoration(new DividerBuilder(this.itemView.getContext()).setHeight(6.0F).build());
        ownerMode = Boolean.TRUE.equals(parent.getTag());
    }

    /**
     * pageType feeds every analytics event sent from this row, as well as the share sheet and the
     * image adapter.
     */
    public ReporterListViewHolder(@NonNull ViewGroup parent, String pageType) {
        this(parent);
        this.pageType = pageType;
    }

    private void sharePost() {
        // A post without a share URL cannot be shared, so the sheet is not shown for it.
        if (TextUtils.isEmpty(mData.getShareUrl())) {
            return;
        }

        // Line-break tags in the content become newlines in the share title.
        String title = mData.getContent().replace("<br/>", "\n");
        String imgUri = mData.getListImage();
        String url = mData.getShareUrl();
        // The title is checked after the replace, so empty content yields no share.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(url)) {
            return;
        }
        // A post without a list image shares the logo URL instead.
        if (TextUtils.isEmpty(imgUri)) {
            imgUri = ServerUrls.ApiPaths.LOGO_URL;
        }
        String finalImgUri = imgUri;
        // The event ID comes from getAnalyticsId, so it follows the page type unless an ID was set
        // through setAnalyticsId.
        Analytics.create(this.itemView.getContext(), getAnalyticsId(), pageType, false).setEventName("点击分享标识")
                .setRelatedId(mData.getGroupId())
                .setRelatedName(mData.getGroupName())
                .build().send();

        ShareDialogFragment.showShareWithResult(UmengShareBean.get().setShareType(ShareType.GRID_WITHOUT_CARD)
                        .setPageType(pageType)
                        .setPostID(mData.getId())
                        .setPostTitle(mData.getTitle())
                        .setTitle(title)
                        .setImgUri(finalImgUri)
                        .setTextContent("有事想报料，这里找记者")
                        .setTargetUrl(url),
                new ShareEventAdapter() {
                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        // Reports the completed share of this post to the server, with the share
                        // button as the request tag.
                        new HelpShareRequest(null).setTag(binding.shareText).execute(String.valueOf(mData.getId()));
                    }
                });
    }

    /**
     * Maps the follow state to the button text: 0 means not following, 1 following, 2 mutual. Any
     * non-zero state selects the button, and followAuthor reads that selection. An unknown value
     * such as 3 keeps the old text but still selects the button.
     */
    private void updateFollowButton(int followState) {
        switch (followState) {
            case 0:
                binding.followButton.setText("＋关注");
                break;
            case 1:
                binding.followButton.setText("已关注");
                break;
            case 2:
                binding.followButton.setText("互相关注");
                break;
        }
        binding.followButton.setSelected(followState != 0);
    }

    @Override
    public void onItemClick(View view, int position) {
        //点击进入报料详情
        if (RateLimiter.isRapidClick()) return;
        // A whole-row tap takes the same path as a tap on the content or reply text.
        openReportDetail(view);
    }

    @Override
    public void onClick(View v) {
        // One shared limiter guards all child clicks, so a double tap cannot fire two requests or
        // open two screens.
        if (RateLimiter.isRapidClick()) return;
        switch (v.getId()) {
            case R.id.iv_avatar:
            case R.id.tv_nickname:
            case R.id.tv_report_identity:
            case R.id.iv_cert:
            case R.id.tv_time:
                //打开用户主页
                openUserHome();
                break;
            case R.id.btn_follow:
                //关注点击
                followAuthor();
                break;
            case R.id.tv_collect:
                //收藏
                toggleCollect();
                break;
            case R.id.tv_share:
                //分享
                sharePost();
                break;
            case R.id.tv_comment: {
                // The task view model is looked up only when MainActivity is on top; on other
                // screens no task is attached.
                Activity activity = AppUtils.getTopActivity();
                if (activity instanceof MainActivity) {
                    if (this.taskViewModel == null) {
                        taskViewModel = new ViewModelProvider(((MainActivity) activity)).get(WeekRedPacketViewModel.class);
                        // Observed once, when the view model is first created.
                        // redPacketTask is written only from this callback.
                        taskViewModel.task.observe((MainActivity) activity, taskListEntity -> {
                            redPacketTask = taskListEntity;
                        });
                    }
                }
                // The task is attached only while its jump type is 5 and it is not used up. With a
                // number of 3, a completed count of 2 still attaches it, while a count of 3 does
                // not. Both intents pass existRealComments and its negation as the two extra
                // options.
                if (redPacketTask != null && redPacketTask.getJumpType() == 5 && redPacketTask.getCompletedTimes() < redPacketTask.getNumber()) {
                    itemView.getContext().startActivity(
                            ReportDetailActivity.createIntentWithTaskOptions(mData.getId(), !mData.existRealComments, mData.existRealComments, redPacketTask));
                } else {
                    itemView.getContext().startActivity(
                            ReportDetailActivity.createIntentWithOptions(mData.getId(), !mData.existRealComments, mData.existRealComments));
                }
                // Logged after the screen is started, under a fixed event ID rather than the one
                // from getAnalyticsId.
                Analytics.create(itemView.getContext(), "100002", pageType, false).setEventName("点击评论标识")
                        .setRelatedId(mData.getGroupId())
                        .setRelatedName(mData.getGroupName())
                        .build().send();
                break;
            }
            case R.id.cl_draft_detail:
                // Opens the linked article using its doc type, ID, title and URL; bindView shows
                // this block only when the post has an article title.
                ContentRouter.openArticle(itemView.getContext(), mData.getDocType(), mData.getArticleId(),
                        mData.getTitle(), mData.getLinkUrl());
                Analytics.create(itemView.getContext(), "9061", pageType, false).setEventName("点击跟踪报道")
                        .setContentId(String.valueOf(mData.getId())).setContentTitle(mData.getTitle())
                        .build().send();
                break;
            case R.id.tv_content:
            case R.id.tv_reply_content:
                //点击进入报料详情
                openReportDetail(itemView);
                break;
        }
    }


    /**
     * The collect button's selection mirrors the post's onlookers flag.
     */
    private void updateOnlookersState(PostBean mData) {
        binding.collectText.setSelected(mData.isOnlookers());
    }

    /**
     * Uses the same task check as the comment button but the plain detail intents; it is called
     * for row taps and for taps on the two text views.
     */
    private void openReportDetail(View view) {
        Activity activity = AppUtils.getTopActivity();
        if (activity instanceof MainActivity) {
            if (this.taskViewModel == null) {
                taskViewModel = new ViewModelProvider(((MainActivity) activity)).get(WeekRedPacketViewModel.class);
                taskViewModel.task.observe((MainActivity) activity, taskListEntity -> redPacketTask = taskListEntity);
            }
        }
        if (redPacketTask != null && redPacketTask.getJumpType() == 5 && redPacketTask.getCompletedTimes() < redPacketTask.getNumber()) {
            view.getContext().startActivity(ReportDetailActivity.createIntentWithTask(mData.getId(), redPacketTask));
        } else {
            view.getContext().startActivity(ReportDetailActivity.createIntent(mData.getId()));
        }
        // The content event carries both the post and its author.
        Analytics.create(view.getContext(), "9056", pageType, false).setEventName("点击报料列表内容")
                .setContentId(String.valueOf(mData.getId())).setContentTitle(mData.getTitle())
                .setRelatedId(mData.getCreateBy())
                .setRelatedName(mData.getUserNickname())
                .build().send();
    }

    private void openUserHome() {
        //打开用户主页
        int userId = 0;//默认0是无id值
        // The host activity's "id" extra is compared with the post author; without the extra the
        // value stays 0.
        Activity activity = ActivityUtils.getActivity(itemView.getContext());
        if (activity != null) {
            Intent intent = activity.getIntent();
            userId = intent.getIntExtra("id", 0);
        }
        // If the IDs match, the user is already on that author's page and nothing happens. For
        // example, with extra 42 and author 42 the tap is ignored; with author 7, UserHomeActivity
        // opens with the post's flag.
        if (userId != mData.getCreateBy()) {
            itemView.getContext().startActivity(
                    UserHomeActivity.newIntent(mData.getCreateBy(), mData.flag));
            Analytics.create(itemView.getContext(), "90001", pageType, false)
                    .setEventName("点击用户头像")
                    .setRelatedId(mData.getCreateBy())
                    .setRelatedName(mData.getUserNickname())
                    .build().send();
        }
    }

    private void followAuthor() {
        // With no bound post there is nothing to follow.
        if (mData == null) {
            return;
        }

        // A pending follow request is cancelled first, so two responses cannot both update the
        // button.
        if (null != attentionRequest) {
            attentionRequest.cancel();
        }

        // The event ID and name are picked from the stored subscription state before the request
        // changes it.
        Analytics.create(itemView.getContext(), mData.getIsSubscribed() == 0 ? "A0036" : "A0136",
                pageType, false).setEventName(mData.getIsSubscribed() == 0 ? "点击关注" : "点击取消关注")
                .setRelatedId(mData.getCreateBy())
                .setRelatedName(mData.getUserNickname())
                .build().send();

        // Only an unselected button, meaning state 0, sends a request; a selected button opens the
        // author's home instead.
        if (!binding.followButton.isSelected()) {
            //是关注用户时
            attentionRequest = new FollowedUsersRequest(new BaseApiCallback<DataUserAttention>() {
                @Override
                public void onSuccess(DataUserAttention dataUserAttention) {
                    // The server's returned state, not the requested one, drives the toast, the
                    // stored value and the button.
                    if (dataUserAttention.isSubscribed == 0) {
                        ToastUtils.showShortToast(itemView.getContext(), "取消关注成功");
                    } else {
                        ToastUtils.showShortToast(itemView.getContext(), "关注成功");
                    }
                    mData.setIsSubscribed(dataUserAttention.isSubscribed);
                    updateFollowButton(dataUserAttention.isSubscribed);
                    // A local broadcast and the item dispatcher pass this author's new follow
                    // state to other listeners.
                    LocalBroadcastManager.getInstance(AppUtils.getContext()).sendBroadcast(new Intent("update_user_info"));
                    ItemDispatcher.getInstance().notifyChanged(mData.getCreateBy(), dataUserAttention.isSubscribed);
                }

                @Override
                public void onFinish() {
                    // Cleared on finish, so the next tap does not try to cancel a request that has
                    // already completed.
                    attentionRequest = null;
                }
            }).setTag(this).execute(mData.getCreateBy(), mData.flag, mData.getIsSubscribed() == 0 ? 1 : 0);
        } else {
            openUserHome();
        }
    }

    @Override
    public void bindView(PostBean mData) {
        ImageUtils.loadNewAvatar(binding.avatarImage, this.mData.getUserIconUrL());
        ImageUtils.setCertIcon(binding.certImage, this.mData.identity);

        binding.nicknameText.setText(mData.getUserNickname());
        // The identity line is hidden when the post has no summary.
        binding.reportIdentityText.setVisibility(TextUtils.isEmpty(mData.getSummary()) ? View.GONE : View.VISIBLE);
        binding.reportIdentityText.setText(mData.getSummary());

        binding.timeText.setText(FormatUtils.formatShortDate(mData.getCreateAt()));
        List<String> keywords = mData.getKeywords();

        // With a group name, the content gets an "@name " prefix that becomes an orange clickable
        // span. Keywords are coloured across the whole string, prefix included.
        binding.contentText.setText(buildSpannableTitle(TextUtils.isEmpty(this.mData.getGroupName()) ? "" : "@" + this.mData.getGroupName() + " ", this.mData.getContent(), keywords));
        binding.contentText.setMovementMethod(ClickMovementMethod.getInstance());

        // The article block and its divider appear together, only when the post has an article
        // title; the thumbnail is neither shown nor loaded when there is no picture.
        binding.draftDetailLayout.setVisibility(TextUtils.isEmpty(mData.getArticleTitle()) ? View.GONE : View.VISIBLE);
        binding.draftDivider.setVisibility(TextUtils.isEmpty(mData.getArticleTitle()) ? View.GONE : View.VISIBLE);
        binding.draftText.setText(mData.getArticleTitle());
        binding.draftRightImage.setVisibility(TextUtils.isEmpty(mData.getArticlePic()) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(mData.getArticlePic())) {
            Glide.with(binding.draftRightImage).load(mData.getArticlePic()).placeholder(R.mipmap.ic_error_hour).error(R.mipmap.ic_error_hour).into(binding.draftRightImage);
        }

        // In owner mode, status 0, 2 or 3 hides share, comment, collect and follow and shows a
        // status label; any other status shows the normal actions. Outside owner mode the actions
        // always show, with follow hidden when isOwner is set.
        if (ownerMode) {
            if (this.mData.getEventStatus() != 0 && this.mData.getEventStatus() != 2 && this.mData.getEventStatus() != 3) {
                binding.stateText.setVisibility(View.GONE);
                ViewUtils.setVisibility(View.VISIBLE, binding.shareText, binding.commentText, binding.collectText);
                binding.followButton.setVisibility(mData.isOwner ? View.GONE : View.VISIBLE);
            } else {
                ViewUtils.setVisibility(View.GONE, binding.shareText, binding.commentText, binding.collectText, binding.followButton);
                binding.stateText.setVisibility(View.VISIBLE);
                // Status 0 gets the grey pending label, and statuses 2 and 3 share the red
                // rejected label.
                if (this.mData.getEventStatus() == 0) {
                    binding.stateText.setText("待审核 仅自己可见");
                    binding.stateText.setTextColor(AppUtils.getColor(R.color.tc_a0a4a9));
                    binding.stateText.setBackgroundDrawable(itemView.getContext().getResources().getDrawable(R.drawable.bg_corners_2dp_eeeeee));
                } else {
                    binding.stateText.setText("未通过 仅自己可见");
                    binding.stateText.setTextColor(Color.parseColor("#FF6254"));
                    binding.stateText.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.bg_corners_2dp_2eff6254));
                }
            }
        } else {
            binding.stateText.setVisibility(View.GONE);
            ViewUtils.setVisibility(View.VISIBLE, binding.shareText, binding.commentText, binding.collectText);
            binding.followButton.setVisibility(mData.isOwner ? View.GONE : View.VISIBLE);
        }

        // Grid rules: a video takes priority and fills one column with only the first video (tag
        // 1), and a single image fills one column (tag 2). Otherwise the grid has three columns
        // with at most three images (tag 0), so five thumbnails show three cells. A post with no
        // media leaves the list empty, and the grid is hidden.
        List<TaggedValueHolder> dataList = new ArrayList<>();
        List<VideoInfoBean> videoInfoList = mData.getVideoInfo();
        if (videoInfoList != null && !videoInfoList.isEmpty()) {
            setSpanCount(1);
            dataList.add(new TaggedValueHolder(videoInfoList.get(0), 1, this.mData));
        } else {
            List<String> images = mData.toThumbnailList();
            if (images.size() == 1) {
                setSpanCount(1);
                dataList.add(new TaggedValueHolder(images.get(0), 2, this.mData));
            } else {
                setSpanCount(3);
                for (String image : images) {
                    if (dataList.size() < 3) {
                        dataList.add(new TaggedValueHolder(image, 0, this.mData));
                    }
                }
            }
        }
        if (!dataList.isEmpty()) {
            // A new adapter is built on each bind from the cells collected above.
            binding.imageRecycler.setAdapter(new ReporterPostAdapter(dataList, pageType));
            binding.imageRecycler.setVisibility(View.VISIBLE);
        } else {
            binding.imageRecycler.setVisibility(View.GONE);
        }

        //显示回复
        CommentBean comment = mData.getComment();
        // The reply shows only when it has text; its prefix is "groupName: " and no keywords are
        // coloured.
        if (comment != null && !TextUtils.isEmpty(comment.getContent())) {
            binding.replyContentText.setText(buildSpannableTitle(TextUtils.isEmpty(this.mData.getGroupName()) ? "" : this.mData.getGroupName() + ": ", comment.getContent(), null));
            binding.replyContentText.setMovementMethod(LinkMovementMethod.getInstance());
            binding.replyGroup.setVisibility(View.VISIBLE);
        } else {
            binding.replyGroup.setVisibility(View.GONE);
        }

        // Without a count string, the button shows the plain comment label.
        String num = mData.getCommentNumStr();
        binding.commentText.setText(TextUtils.isEmpty(num) ? "评论" : num);
        updateOnlookersState(mData);
        updateFollowButton(mData.getIsSubscribed());
    }

    /**
     * Replaces the layout manager on each bind, so a recycled row can switch between one and three
     * columns.
     */
    private void setSpanCount(int count) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(itemView.getContext(), count);
        binding.imageRecycler.setLayoutManager(gridLayoutManager);
    }

    /**
     * 标题关键字处理
     *
     * @param text
     */
    private SpannableString buildSpannableTitle(String groupName, String text, List<String> keywords) {
        Spanned spanned;
        int start = 0;
        // Android N and later use the compact HTML mode; older versions use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT);
        } else {
            spanned = Html.fromHtml(text);
        }

        // start is the prefix length, so an empty prefix adds no clickable span.
        if (!TextUtils.isEmpty(groupName)) {
            start = groupName.length();
        }
        // 设置高亮
        SpannableString spannableStringBuilder = new SpannableString(groupName + spanned);
        if (start > 0) {
            int finalStart = start;
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Analytics.create(itemView.getContext(), "9060", pageType, false).setEventName("点击群组名")
                            .setRelatedId(mData.getGroupId())
                            .setRelatedName(mData.getGroupName())
                            .build().send();
                    // The tap is logged even when it goes nowhere: an empty name or a group status
                    // other than 1 stops before the detail screen opens.
                    if (TextUtils.isEmpty(groupName) || mData.getGroupStatus() != 1) {
                        return;
                    }
                    //跳转到群组详情
                    itemView.getContext().startActivity(ReporterGroupDetailActivity.createIntent(String.valueOf(mData.getGroupId())));
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Keeps the base click styling, then overrides the colour and removes the
                    // underline.
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#f18c1a"));
                    ds.setUnderlineText(false);
                }
            }, 0, finalStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (keywords != null && keywords.size() > 0) {
            for (int i = 0; i < keywords.size(); i++) {
                String word = keywords.get(i);
                // Each keyword is quoted, so regex characters in it match literally, and it is
                // matched without regard to case. Every occurrence in the combined text is
                // coloured; for example, the keyword "fire" colours both "Fire" and "fire".
                Pattern pattern = Pattern.compile(Pattern.quote(word), Pattern.CASE_INSENSITIVE);
                Matcher matcher = pattern.matcher(spannableStringBuilder);
                while (matcher.find()) {
                    int findStart = matcher.start();
                    int findEnd = matcher.end();
                    spannableStringBuilder.setSpan(new UnderlineSpan() {
                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            // This UnderlineSpan is used only for colour: super is not called and
                            // the underline is turned off.
                            ds.setColor(Color.parseColor("#69c1e7"));
                            ds.setUnderlineText(false);
                        }
                    }, findStart, findEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return spannableStringBuilder;
    }

    private void toggleCollect() {
        // The current flag picks cancel or add. On a succeeded result the flag, the button and the
        // dispatcher listeners are updated; otherwise the result message is shown as a toast. A
        // null result changes nothing.
        if (mData.isOnlookers()) {
            new CancelOnlookersRequest(new SimpleApiCallback<BaseInnerData>() {
                @Override
                public void onSuccess(BaseInnerData baseInnerData) {
                    if (baseInnerData != null) {
                        if (baseInnerData.isSucceed()) {
                            mData.setIsOnlookers(0);
                            updateOnlookersState(mData);
                            ChangeDispatcher.getInstance().notifyChanged(mData.getId(), 0);
                        } else {
                            onError(baseInnerData.getResultMsg(), baseInnerData.getResultCode());
                        }
                    }
                }

                @Override
                public void onError(String errorInfo, int statusCode) {
                    ToastUtils.showShortToast(itemView.getContext(), errorInfo);
                }
            }).setTag(binding.collectText).execute(mData.getId());
        } else {
            new HelpOnlookersRequest(new SimpleApiCallback<BaseInnerData>() {
                @Override
                public void onSuccess(BaseInnerData innerData) {
                    if (innerData != null) {
                        if (innerData.isSucceed()) {
                            mData.setIsOnlookers(1);
                            updateOnlookersState(mData);
                            ChangeDispatcher.getInstance().notifyChanged(mData.getId(), 1);
                        } else {
                            onError(innerData.getResultMsg(), innerData.getResultCode());
                        }
                    }
                }

                @Override
                public void onError(String errorInfo, int code) {
                    ToastUtils.showShortToast(itemView.getContext(), errorInfo);
                }
            }).setTag(binding.collectText).execute(mData.getId());
        }
        // Reads the flag right after the request is issued; the flag changes only inside the
        // success callback.
        Analytics.create(itemView.getContext(), mData.isOnlookers() ? "A0124" : "A0024", pageType, false).setEventName(mData.isOnlookers() ? "点击取消收藏" : "点击收藏")
                .setContentId(String.valueOf(mData.getId())).setContentTitle(mData.getTitle())
                .setRelatedId(mData.getGroupId())
                .setRelatedName(mData.getGroupName())
                .build().send();
    }

    /**
     * Replaces the default event ID that sharePost uses for this holder.
     */
    public void setAnalyticsId(String analyticsId) {
        this.analyticsId = analyticsId;
    }

    public String getAnalyticsId() {
        // A default is derived only when no ID is set and pageType is non-empty, and it is then
        // cached: "社区" gives 3079, and any other page type gives 20001. With an empty pageType and
        // nothing set, the field is returned unchanged and may be null.
        if (TextUtils.isEmpty(analyticsId) && !TextUtils.isEmpty(pageType)) {
            switch (pageType) {
                case "社区":
                    analyticsId = "3079";
                    break;
                case "个人主页":
                case "我的收藏":
                    analyticsId = "20001";
                default:
                    analyticsId = "20001";
                    break;
            }
        }
        return analyticsId;
    }
}
