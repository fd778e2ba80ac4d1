/*
 * Binds one post into a list row: title and content with optional keyword highlighting, author,
 * group, up to three media tiles, an optional reporter reply, and action buttons. Taps go through
 * a rate limiter and are then dispatched by view id to navigation, analytics, delete confirmation,
 * post praise, sharing or comment praise. Whether the row is in "own posts" mode is read once from
 * the parent's tag in the constructor, and bindView uses it to show the delete button and the
 * review-status label. Successful praise requests update mData in place and redraw the buttons. A
 * view model from the top MainActivity supplies a task that decides which detail-screen intent is
 * used.
 */
package app.post;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.divider.GridDividerBuilder;
import com.drabetro.qjwb.MainActivity;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.WeekRedPacketViewModel;
import com.drabetro.qjwb.binding.MelrotixPlazaPostItemBinding;
import com.drabetro.qjwb.domain.WeekRedPacketListBean;
import com.drabetro.qjwb.domain.enums.ShareType;
import com.drabetro.qjwb.common.listener.v.ShareEventAdapter;
import com.drabetro.qjwb.ui.widget.dialog.ConfirmDialog;
import com.drabetro.qjwb.url.ServerUrls;
import com.drabetro.qjwb.utils.HighlightUtils;
import com.drabetro.qjwb.utils.ImageUtils;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.drabetro.qjwb.utils.toast.ToastUtils;
import com.drabetro.qjwb.utils.umeng.ShareDialogFragment;
import com.drabetro.qjwb.utils.umeng.UmengShareBean;
import com.h24.melrotix.activity.GroupMainPageActivity;
import com.h24.melrotix.bean.CommentBean;
import com.h24.melrotix.bean.PostBean;
import com.h24.melrotix.bean.VideoInfoBean;
import com.h24.melrotix.post.PostDetailActivity;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.api.base.SimpleApiCallback;
import com.h24.common.bean.BaseInnerData;
import com.h24.common.FormatUtils;
import com.h24.common.compat.ActivityUtils;
import com.h24.common.holder.TaggedValueHolder;
import com.h24.common.rxbus.LiveDataBus;
import com.h24.common.util.ViewUtils;
import com.h24.userhome.UserHomeActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.help.api.HelpDeleteRequest;
import app.help.api.HelpPraiseRequest;
import app.help.api.HelpShareRequest;
import app.help.api.PraiseCommentRequest;

import community.ui.PostTextFormatter;
import community.ui.PraiseEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 广场，个人主页，我的发帖，收藏
 */
public class PostViewHolder extends com.obribex.adapter.BaseRecyclerViewHolder<PostBean> implements OnItemClickListener, View.OnClickListener {

    /**
     * Created lazily by onItemClick or the comment-button branch, and only when the top activity
     * is a MainActivity; its observer is the only writer of taskEntity.
     */
    private WeekRedPacketViewModel taskViewModel;
    /**
     * Stays null until the task LiveData delivers a value. Both navigation branches read it with
     * the same rule: jump type 4 and fewer completions than the required number.
     */
    private WeekRedPacketListBean.TaskListEntity taskEntity;
    public MelrotixPlazaPostItemBinding binding;
    /**
     * Either set through setPageId or filled in on first use by getPageId.
     */
    private String pageId;
    /**
     * True only when the parent's tag is Boolean.TRUE; a null tag or any other object leaves the
     * row in normal mode.
     */
    private boolean tagged;
    /**
     * Null when the one-argument constructor is used. In that case getAnalyticsPageLabel yields
     * null, getPageId has nothing to derive from, and comment-praise analytics are skipped.
     */
    private String pageType;//页面类型

    /**
     * Runs the full setup first, so pageType is assigned only after all listeners and the grid are
     * configured.
     */
    public PostViewHolder(@NonNull ViewGroup parent, String pageType) {
        this(parent);
        this.pageType = pageType;
    }

    public PostViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.melrotix_plaza_post_item);
        // Binds to the itemView that the superclass inflated from the post item layout; every view
        // access in this class goes through this binding.
        binding = MelrotixPlazaPostItemBinding.bind(itemView);
        binding.ivAvatar.setOnClickListener(this);
        binding.tvNickName.setOnClickListener(this);
        binding.tvGroupName.setOnClickListener(this);
        binding.tvCommentPraise.setOnClickListener(this);
        binding.tvShare.setOnClickListener(this);
        binding.tvComment.setOnClickListener(this);
        binding.tvPraise.setOnClickListener(this);

        // Three columns, matching the cap of three media tiles built in NonNull.
        binding.recyclerImage.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
        // Adds a 3.0 spacing between media tiles through the adapter library's grid divider.
        binding.recyclerImage.addItemDecoration(new GridDividerBuilder(itemView.getContext()).setSpace(3.0F).build());
        // Disables nested scrolling so the small media grid does not take scroll gestures from the
        // outer list.
        binding.recyclerImage.setNestedScrollingEnabled(false);
        //传递多的事件，以免点击时没有对准图片或文字时无法传递
        binding.recyclerImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On ACTION_UP the tap is forwarded to itemView.performClick, so taps on empty grid
                // space still count as an item click.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    itemView.performClick();
                }
                // Returning false does not consume the event, so the grid still runs its own touch
                // handling after the forwarded click.
                return false;
            }
        });
        // Read once per holder. A holder created under a parent tagged TRUE keeps own-post
        // behaviour for every post it later binds.
        tagged = Boolean.TRUE.equals(parent.getTag());
    }

    /**
     * Sets the text from the formatted praise count and shows the hint "赞" only when that text is
     * empty. A praised post is drawn selected and disabled, so the button cannot send a second
     * praise.
     */
    private void updatePraiseButton(PostBean bean) {
        // Skipped when the button is INVISIBLE or GONE, so NonNull must settle the praise button's
        // visibility before calling this.
        if (binding.tvPraise.getVisibility() == View.VISIBLE) {
            binding.tvPraise.setText(PostTextFormatter.formatPostHelpPraise(bean));
            binding.tvPraise.setHint(TextUtils.isEmpty(binding.tvPraise.getText()) ? "赞" : "");
            binding.tvPraise.setSelected(bean.isPraised());
            binding.tvPraise.setEnabled(!bean.isPraised());
        }
    }

    /**
     * 删除我的发帖
     */
    private void deletePost() {
        // Nothing to delete before a post has been bound.
        if (mData == null) {
            return;
        }
        // The request is tagged with itemView, and the server call uses the post id.
        new HelpDeleteRequest(new BaseApiCallback<BaseInnerData>() {
            @Override
            public void onSuccess(BaseInnerData response) {
                // 广播帖子已删除及其位置
                Intent intent = new Intent("user_post_delete");
                // The position is read when the response arrives, not when the tap happened.
                // Receivers of the "user_post_delete" broadcast use it to remove the row.
                intent.putExtra("post_position", getLayoutPosition());
                LocalBroadcastManager.getInstance(itemView.getContext()).sendBroadcast(intent);
                ToastUtils.showShortToast(AppUtils.getContext(), "帖子删除成功");
            }

            @Override
            public void onError(String errorMsg, int resultCode) {
                ToastUtils.showShortToast(AppUtils.getContext(), errorMsg);
            }
        }).setTag(itemView).execute(mData.getId());
    }

    /**
     * Maps the four known page types to avatar-click event names. Any other type, or a null one,
     * returns null, and onClick passes that null straight to setEventName.
     */
    private String getAnalyticsPageLabel() {
        String analyticsPageLabel = null;
        if (pageType != null) {
            switch (pageType) {
                case "社区":
                    analyticsPageLabel = "社区广场-列表点击头像进入个人主页";
                    break;
                case "社区我的发帖":
                    analyticsPageLabel = "社区我的发帖-点击帖子头像和昵称";
                    break;
                case "个人主页":
                    analyticsPageLabel = "回帖列表点击帖子用户头像";
                    break;
                case "我的收藏":
                    analyticsPageLabel = "点击用户头像";
                    break;
            }
        }
        return analyticsPageLabel;
    }

    /**
     * 点赞帖子
     */
    private void praisePost() {
        // Returns early for an already-praised post, so at most one praise request follows from
        // the post's own state.
        if (mData.isPraised()) {
            // 已经点过赞了
            return;
        }
        // Disabled before the request so repeated taps cannot send duplicates while it is in
        // flight. Both callbacks set enabled from mData.isPraised(), so the button becomes usable
        // again only if the praise did not take effect.
        binding.tvPraise.setEnabled(false);
        new HelpPraiseRequest(new SimpleApiCallback<BaseInnerData>() {
            @Override
            public void onSuccess(BaseInnerData response) {
                // On success, isPraised is still false at this point, so the button is briefly
                // enabled. updatePraiseButton then disables it again after the state flips.
                binding.tvPraise.setEnabled(!mData.isPraised());
                if (response == null) {
                    return;
                }
                if (response.isSucceed()) {
                    mData.setIsPraised(1);
                    // Updates the model locally instead of reloading. For example, a count of 9
                    // becomes 10, is formatted by formatCount into the display string, and the
                    // button is redrawn from it.
                    mData.setHelpPraiseNum(mData.getHelpPraiseNum() + 1);
                    mData.setHelpPraiseNumStr(PostTextFormatter.formatCount(mData.getHelpPraiseNum()));
                    updatePraiseButton(mData);
                    // Publishes the post id and new praise state on the LiveDataBus so that other
                    // observers can update their own copies of this post.
                    LiveDataBus.getInstance().postEvent(new PraiseEvent(mData.getId(), mData.getIsPraised()));
                } else {
                    // A response that arrives but is not a success is sent to the same error path:
                    // the button is re-enabled and the server message is shown.
                    onError(response.getResultMsg(), response.getResultCode());
                }
            }

            @Override
            public void onError(String errorMsg, int resultCode) {
                binding.tvPraise.setEnabled(!mData.isPraised());
                ToastUtils.showShortToast(itemView.getContext(), errorMsg);
            }
        }).setTag(binding.tvPraise).execute(mData.getId());
    }

    private void sharePost() {
        // Without a share URL the tap does nothing at all, and no analytics event is sent either.
        if (TextUtils.isEmpty(mData.getShareUrl())) {
            return;
        }
        String title = mData.getTitle();
        String content = mData.shareMsg;
        if (TextUtils.isEmpty(content)) {
            content = itemView.getResources().getString(R.string.post_share_default);
        }
        // The share image is the first entry of toImageList. It falls back to the app logo URL
        // when the list is empty or that entry is empty. The text falls back the same way to the
        // post_share_default string.
        String imgUri = null;
        List<String> imgUrlList = mData.toImageList();
        if (imgUrlList.size() > 0) {
            imgUri = imgUrlList.get(0);
        }
        if (TextUtils.isEmpty(imgUri)) {
            imgUri = ServerUrls.ApiPaths.LOGO_URL;
        }
        // The share-click event is sent before the dialog opens, so it is counted even if the user
        // cancels.
        Analytics.create(itemView.getContext(), getPageId(), pageType, false)
                .setEventName("点击分享标识")
                .setColumnId(mData.getGroupId())
                .setColumnName(mData.getGroupName())
                .build()
                .send();

        ShareDialogFragment.showShareWithResult(UmengShareBean.get()
                .setEventCode("A0022")
                .setShareType(ShareType.GRID_WITHOUT_CARD)
                .setPageType(pageType)
                .setTitle(title)
                .setTextContent(content)
                .setImgUri(imgUri)
                .setWmObjectType("C61")
                .setPostID(mData.getId())
                .setPostTitle(mData.getTitle())
                .setPostUserID(mData.getCreateBy())
                .setPostUserName(mData.getUserNickname())
                .setGroupId(mData.getGroupId())
                .setGroupName(mData.getGroupName())
                .setTargetUrl(mData.getShareUrl()), new ShareEventAdapter() {
            @Override
            public void onResult(SHARE_MEDIA share_media) {
                // The share-count request is sent only after the dialog reports a result for a
                // share target. Its null callback means the outcome is ignored.
                new HelpShareRequest(null).setTag(binding.tvShare).execute(String.valueOf(mData.getId()));
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        // Fetching the view model here means that a MainActivity-hosted list sees the current task
        // before it chooses an intent.
        Activity topActivity = AppUtils.getTopActivity();
        if (topActivity instanceof MainActivity) {
            if (taskViewModel == null) {
                taskViewModel = new ViewModelProvider((MainActivity) topActivity).get(WeekRedPacketViewModel.class);
                taskViewModel.task.observe((MainActivity) topActivity, value -> taskEntity = value);
            }
        }
        // With a task number of 3, a completed count of 2 opens the detail screen with the task
        // attached. A count of 3 falls back to the plain intent.
        if (taskEntity != null && taskEntity.getJumpType() == 4  && taskEntity.getCompletedTimes() < taskEntity.getNumber()) {
            view.getContext().startActivity(PostDetailActivity.createIntentWithTask(mData.getId(), taskEntity));
        } else {
            view.getContext().startActivity(PostDetailActivity.createIntent(mData.getId()));
        }
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped for every button in this handler, including praise and
        // share.
        if (RateLimiter.isRapidClick()) {
            return;
        }

        Activity topActivity = AppUtils.getTopActivity();
        switch (v.getId()) {
            case R.id.iv_avatar:
            case R.id.tv_nick_name:
                // The author's page is opened only when the screen on top is not already that
                // author's home, judged by its "id" intent extra (defaulting to 0). For example,
                // while viewing user 42's page, tapping the avatar on a post by user 42 does
                // nothing and sends no analytics.
                int pageUserId = topActivity != null ? topActivity.getIntent().getIntExtra("id", 0) : 0;
                if (pageUserId != mData.getCreateBy()) {
                    itemView.getContext().startActivity(UserHomeActivity.newIntent(mData.getCreateBy(),mData.flag));
                    Analytics.create(itemView.getContext(), "90001", pageType, false)
                            .setEventName(getAnalyticsPageLabel())
                            .setObjectIDString(String.valueOf(mData.getId()))
                            .setObjectName(mData.getTitle())
                            .setColumnId(mData.getCreateBy())
                            .setColumnName(mData.getUserNickname())
                            .build()
                            .send();
                }
                break;
            case R.id.tv_group_name:
                // Navigation requires group status 1, but the group-name analytics event below is
                // sent whatever the status.
                if (mData.getGroupStatus() == 1) {
                    v.getContext().startActivity(GroupMainPageActivity.newIntent(String.valueOf(mData.getGroupId())));
                }
                Analytics.create(itemView.getContext(), "9060", pageType, false)
                        .setEventName("点击群组名")
                        .setColumnId(mData.getGroupId())
                        .setColumnName(mData.getGroupName())
                        .build()
                        .send();
                break;

            // This listener is attached only in NonNull and only when tagged.
            case R.id.iv_delete:
                // 删除我的发帖
                ConfirmDialog dialog = new ConfirmDialog(topActivity);
                dialog.setSubtitle("确认删除帖子吗？");
                dialog.setSubtitleStyle(0);
                dialog.setMessageText("");
                dialog.setCancelText("取消");
                dialog.setConfirmText("确定");
                dialog.setListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        deletePost();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                // The dialog is built on the top activity and shown only if ActivityUtils reports
                // that activity alive. deletePost runs only from the confirm callback.
                if (ActivityUtils.isActivityAlive(topActivity)) {
                    dialog.show();
                }
                break;
            case R.id.tv_comment:
                if (topActivity instanceof MainActivity) {
                    if (taskViewModel == null) {
                        taskViewModel = new ViewModelProvider((MainActivity) topActivity).get(WeekRedPacketViewModel.class);
                        taskViewModel.task.observe((MainActivity) topActivity, value -> taskEntity = value);
                    }
                }
                // Same task rule as the item click in onItemClick.
                if (taskEntity != null && taskEntity.getJumpType() == 4  && taskEntity.getCompletedTimes() < taskEntity.getNumber()) {
                    // The two option flags are the negation of each other. A post without real
                    // comments gets true and then false; a post with real comments gets false and
                    // then true.
                    itemView.getContext().startActivity(
                            PostDetailActivity.createIntentWithOptionsAndTask(
                                    mData.getId(),
                                    !mData.existRealComments,
                                    mData.existRealComments,
                                    taskEntity));
                } else {
                    itemView.getContext().startActivity(
                            PostDetailActivity.createIntentWithOptions(
                                    mData.getId(),
                                    !mData.existRealComments,
                                    mData.existRealComments));
                }
                // Sent after navigation on every comment tap, whichever intent was chosen.
                Analytics.create(itemView.getContext(), "100002", pageType, false)
                        .setEventName("点击评论标识")
                        .setColumnId(mData.getGroupId())
                        .setColumnName(mData.getGroupName())
                        .build()
                        .send();
                break;
            case R.id.tv_praise:
                // 点赞帖子
                praisePost();
                break;
            case R.id.tv_share:
                // 点分享
                sharePost();
                break;
            case R.id.tv_comment_praise:
                // 点赞评论
                if (binding.tvCommentPraise.isSelected()) {
                    ToastUtils.showShortToast(itemView.getContext(), AppUtils.getString(R.string.tip_love_repeat));
                } else {
                    // The request uses the id of the post's attached comment. This button sits in
                    // the comment group that bindView shows only when a comment exists.
                    new PraiseCommentRequest(new SimpleApiCallback<BaseInnerData>() {
                        @Override
                        public void onSuccess(BaseInnerData response) {
                            // On success the comment's praise count goes up by one and is
                            // reformatted, then the button is redrawn, selected and animated. A
                            // response that is not a success is routed to the toast in onError.
                            if (response.isSucceed()) {
                                CommentBean commentBean = mData.getComment();
                                if (commentBean != null) {
                                    commentBean.setIsPraised(1);
                                    commentBean.setPraiseNum(commentBean.getPraiseNum() + 1);
                                    commentBean.setPraiseNumStr(PostTextFormatter.formatCount(commentBean.getPraiseNum()));
                                    binding.tvCommentPraise.setText(PostTextFormatter.formatCommentPraise(commentBean));
                                    binding.tvCommentPraise.setSelected(true);
                                    // 添加动画效果
                                    ContentRouter.animateOut(binding.tvCommentPraise, true);
                                }
                            } else {
                                onError(response.getResultMsg(), response.getResultCode());
                            }
                        }

                        @Override
                        public void onError(String errorMsg, int resultCode) {
                            ToastUtils.showShortToast(itemView.getContext(), errorMsg);
                        }
                    }).setTag(itemView).execute(mData.getComment().getId());
                    // Stays empty for page types that are not matched below. The whole event is
                    // sent only when pageType is non-null, and the object type "C61" is set only
                    // on the "社区收藏页" page.
                    String timeEventCode = "";
                    if (pageType != null) {
                        switch (pageType) {
                            case "群组首页":
                                timeEventCode = "列表评论点赞";
                                break;
                            case "社区":
                                timeEventCode = "社区广场-列表评论点赞";
                                break;
                            case "社区收藏页":
                                timeEventCode = "收藏-列表评论点赞";
                                break;
                        }
                        Analytics.create(itemView.getContext(), "A0021", pageType, false)
                                .setEventName(timeEventCode)
                                .setObjectIDString(String.valueOf(mData.getId()))
                                .setObjectName(mData.getTitle())
                                .setColumnIdText(String.valueOf(mData.getGroupId()))
                                .setColumnName(mData.getGroupName())
                                .setCreatorID(String.valueOf(mData.getCreateBy()))
                                .setCreatorName(mData.getUserNickname())
                                .setObjectType(TextUtils.equals(pageType, "社区收藏页") ?
                                        "C61" : null)
                                .build()
                                .send();
                    }
                }

                break;
        }
    }

    @Override
    public void bindView(PostBean bean) {
        // Title and content are highlighted only when the bean carries a non-empty keyword list;
        // otherwise the plain text is used.
        List<String> keywords = bean.getKeywords();
        if (keywords != null && !keywords.isEmpty()) {
            CharSequence highlight;
            highlight = HighlightUtils.highlightKeywords(bean.getTitle(), keywords, R.color.color_search_highlight);
            binding.tvTitle.setText(highlight);
            highlight = HighlightUtils.highlightKeywords(bean.getContent(), keywords, R.color.color_search_highlight);
            binding.tvContent.setText(highlight);
        } else {
            binding.tvTitle.setText(bean.getTitle());
            binding.tvContent.setText(bean.getContent());
        }
        if (TextUtils.isEmpty(bean.getGroupName())) {
            binding.tvGroupName.setVisibility(View.GONE);
        } else {
            binding.tvGroupName.setVisibility(View.VISIBLE);
            // The group name is shortened by HighlightUtils.truncate with a limit of 6. An empty
            // name hides the view, which also removes its click target.
            binding.tvGroupName.setText(HighlightUtils.truncate(bean.getGroupName(), 6));
        }
        ImageUtils.loadNewAvatar(binding.ivAvatar, mData.getUserIconUrL());
        ImageUtils.setCertIcon(binding.ivCert, mData.identity);
        binding.tvNickName.setText(bean.getUserNickname());
        if (tagged) {
            // In own-post mode, event status 0, 2 or 3 marks a post visible only to its author.
            // Status 0 gets the pending label and statuses 2 and 3 get the rejected label. Share,
            // comment and praise are set INVISIBLE, which keeps their space in the layout.
            if (mData.getEventStatus() == 0 || mData.getEventStatus() == 2 || mData.getEventStatus() == 3) {

                if (mData.getEventStatus() == 0) {
                    binding.tvOneselfVisible.setText("待审核仅自己可见");
                } else {
                    binding.tvOneselfVisible.setText("未通过仅自己可见");
                }
                binding.tvOneselfVisible.setVisibility(View.VISIBLE);

                ViewUtils.setVisibility(View.INVISIBLE,binding.tvShare,binding.tvComment,binding.tvPraise);

                binding.ivDelete.setVisibility(View.VISIBLE);
            } else {

                binding.tvOneselfVisible.setVisibility(View.GONE);

                ViewUtils.setVisibility(View.VISIBLE,binding.tvShare,binding.tvComment);
                // The praise button is GONE unless the post enables praising. updatePraiseButton
                // then skips it, so its stale text is not refreshed.
                binding.tvPraise.setVisibility(bean.isOpenedPraiseOption() ? View.VISIBLE : View.GONE);

                binding.ivDelete.setVisibility(View.VISIBLE);
            }

            // The delete listener is attached only in own-post mode. The normal-mode branch hides
            // the button instead of detaching the listener.
            binding.ivDelete.setOnClickListener(this::onClick);
        } else {

            binding.tvOneselfVisible.setVisibility(View.GONE);
            binding.ivDelete.setVisibility(View.GONE);

            ViewUtils.setVisibility(View.VISIBLE,binding.tvShare,binding.tvComment);
            binding.tvPraise.setVisibility(bean.isOpenedPraiseOption() ? View.VISIBLE : View.GONE);
        }

        // At most three tiles are built, with videos first (tag 1) and thumbnails filling the rest
        // (tag 0). For example, 2 videos and 5 thumbnails give 2 video tiles and 1 thumbnail tile.
        List<TaggedValueHolder<Object, PostBean>> taggedImageList = new ArrayList<>();
        List<VideoInfoBean> videoInfos = bean.getVideoInfo();
        if (videoInfos != null && !videoInfos.isEmpty()) {
            for (VideoInfoBean videoInfo : videoInfos) {
                if (taggedImageList.size() < 3) {
                    taggedImageList.add(new TaggedValueHolder<>(videoInfo, 1, mData));
                }
            }
        }
        List<String> imagList = bean.toThumbnailList();
        for (String url : imagList) {
            if (taggedImageList.size() < 3) {
                taggedImageList.add(new TaggedValueHolder<>(url, 0, mData));
            }
        }
        if (!taggedImageList.isEmpty()) {
            // A new adapter is created on every bind, so a recycled row never shows the previous
            // post's media.
            binding.recyclerImage.setAdapter(new PlazaPostAdapter(taggedImageList, pageType));
            binding.recyclerImage.setVisibility(View.VISIBLE);
        } else {
            binding.recyclerImage.setVisibility(View.GONE);
        }

        CommentBean commentBean = bean.getComment();
        if (commentBean != null) {
            // The reply header shows the comment's creation time through
            // FormatUtils.formatFullDate.
            binding.tvReporter.setText(String.format("记者回复 %s", FormatUtils.formatFullDate(commentBean.getCreateAt())));
            binding.tvCommentPraise.setSelected(commentBean.hasPraised());
            binding.tvCommentPraise.setText(PostTextFormatter.formatCommentPraise(commentBean));
            binding.tvCommentContent.setText(commentBean.getContent());
            binding.groupComment.setVisibility(View.VISIBLE);
        } else {
            binding.groupComment.setVisibility(View.GONE);
        }
        // Called only after the visibility rules above, so a post that is visible only to its
        // author does not get its praise text refreshed.
        updatePraiseButton(bean);
        // Shows the count string, or the label "评论" when the post has no count string.
        if (binding.tvComment.getVisibility() == View.VISIBLE) {
            String commentNumStr = bean.getCommentNumStr();
            binding.tvComment.setText(TextUtils.isEmpty(commentNumStr) ? "评论" : commentNumStr);
        }
    }

    /**
     * Lazily derives and caches the id: "社区" gives "3079" and any other non-empty type gives
     * "20001". With an empty pageType and no earlier setPageId, it returns the field unchanged,
     * which may be null.
     */
    public String getPageId() {
        if (TextUtils.isEmpty(pageId) && !TextUtils.isEmpty(pageType)) {
            switch (pageType) {
                case "社区":
                    pageId = "3079";
                    break;
                default:
                    pageId = "20001";
                    break;
            }

        }
        return pageId;
    }

    /**
     * A non-empty value set here stops getPageId from deriving its default. An empty or null value
     * lets it derive the default again.
     */
    public void setPageId(String pageId) {
        this.pageId = pageId;
    }
}
