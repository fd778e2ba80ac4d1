/*
 * Shows one post's detail page. The post id and options come from saved state, intent extras or a
 * deep-link Uri. The post is loaded with HelpDetailRequest and flattened into PostDetailAdapter
 * rows, and comment ids are appended after an editor row as pages arrive. Following the author,
 * replying to a comment and reloading after a reply use requests tagged with this activity, and
 * their results update postDetail and the adapter in place. PostDetailViewModel events and a
 * LiveDataBus font event trigger refreshes and scrolls. When a task entity is passed, a tip-view
 * timer starts on the first scroll and pauses and resumes with the activity. A stay-time analytics
 * event is built in onResume and sent in onPause.
 */
package com.h24.melrotix.post;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.network.api.ApiRequest;

import cn.daily.news.analytics.Analytics;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.MelrotixActivityPostDetailBinding;
import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.common.listener.t.CommentListener;
import com.drabetro.qjwb.constant.ExtraKeys;
import com.drabetro.qjwb.domain.CommentDetailBean;
import com.drabetro.qjwb.domain.DataUserAttention;
import com.drabetro.qjwb.domain.WeekRedPacketListBean;
import com.drabetro.qjwb.net.request.FollowedUsersRequest;
import com.drabetro.qjwb.storage.ActivityIntentBuilder;
import com.drabetro.qjwb.utils.CommentCache;
import com.drabetro.qjwb.utils.ImageUtils;
import com.drabetro.qjwb.utils.ListUtils;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.biz.ContentRouter;
import com.drabetro.qjwb.utils.cache.SoftCache;
import com.drabetro.qjwb.utils.umeng.ShareDialogFragment;
import com.h24.melrotix.bean.CommentBean;
import com.h24.melrotix.bean.DataPostDetail;
import com.h24.melrotix.bean.VideoInfoBean;
import com.h24.melrotix.post.detail.PostDetailActionBar;
import com.h24.melrotix.post.detail.PostDetailLoadView;
import com.h24.melrotix.post.detail.PostDetailViewModel;
import com.h24.melrotix.post.detail.PostDividerDecoration;
import com.h24.comment.CommentDialogFragment;
import com.h24.comment.bean.CommentInfo;
import com.h24.comment.bean.Floor;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.api.base.SimpleApiCallback;
import com.h24.common.base.BaseActivity;
import com.h24.common.bean.BaseInnerData;
import com.h24.common.compat.ViewRoundHelper;
import com.h24.common.list.LoadMoreListener;
import com.h24.common.holder.TaggedValueHolder;
import com.h24.common.holder.ValueHolder;
import com.h24.common.rxbus.LiveDataBus;
import com.h24.common.rxbus.Placeholder;
import com.h24.userhome.UserHomeActivity;

import app.help.api.CommentLoadMoreRequest;
import app.help.api.HelpCommentRequest;
import app.help.api.HelpDetailRequest;
import network.callback.DetailedCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the comment pager (LoadMoreListener), the reply entry point (CommentListener and
 * CommentSubmitListener) and the click handler for the back, avatar and follow views.
 */
public class PostDetailActivity extends BaseActivity implements LoadMoreListener<CommentDetailBean>, CommentListener,
        CommentDialogFragment.CommentSubmitListener, View.OnClickListener {

    private static final String OPEN_COMMENT_EXTRA = "open_comment";
    private static final String LOCATE_COMMENT_EXTRA = "locate_comment";

    /**
     * Null until the first successful detail load; onClick and updateAttentionButton dereference
     * it without a check.
     */
    private DataPostDetail postDetail;
    private String postId;

    private PostDetailAdapter postAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * The editor row set by the latest showDetail; loadComments puts it back into the list when
     * the adapter reports no editor row.
     */
    private ValueHolder emptyCommentItem;

    private PostDetailActionBar detailPresenter;
    private DialogFragment commentDialog;

    /**
     * Kept so onDestroy can remove the delayed comment reload posted by onReply.
     */
    private Runnable pendingCommentLoad;
    /**
     * Both are one-shot flags: openCommentOnStart is cleared after the first successful load opens
     * the comment box, and locateCommentOnLoad is cleared after the first comment page scrolls to
     * the editor row.
     */
    private boolean openCommentOnStart, locateCommentOnLoad;

    private MelrotixActivityPostDetailBinding binding;
    /**
     * Non-null while a follow or unfollow call is in flight; a new click cancels it before sending
     * another.
     */
    private ApiRequest attentionRequest;
    private WeekRedPacketListBean.TaskListEntity task;
    /**
     * Keeps the task timer from being restarted by later scrolls.
     */
    private boolean taskTimerStarted;

    @Override
    public int getContentMode() {
        return 0;
    }

    @Override
    protected boolean isAnalyticsEnabled() {
        return false;
    }

    @Override
    protected String getPageTitle() {
        return "帖子详情页";
    }

    private void showDetail(DataPostDetail detail, boolean scrollToBottom) {
        // Stored first because updateAttentionButton reads postDetail.
        this.postDetail = detail;
        updateAttentionButton();
        binding.tvNickname.setText(detail.getUserNickname());
        ImageUtils.loadNewAvatar(binding.ivAvatar, detail.getUserIconUrL());
        ImageUtils.setCertIcon(binding.ivCert, detail.identity);

        List items = buildItemList(detail);
        // The first load creates the adapter and sets admin mode once; a refresh replaces its rows
        // and keeps the existing adapter.
        if (postAdapter == null) {
            postAdapter = new PostDetailAdapter(items, this);
            postAdapter.setAdminMode(detail.statusGranted());
            binding.recycler.setAdapter(postAdapter);

        } else {
            postAdapter.setData(items, true);
        }

        // A new editor row is set on every load and also kept in emptyCommentItem for
        // loadComments.
        postAdapter.setEditorItem(emptyCommentItem = new ValueHolder(null, 8));
        if (scrollToBottom) {
            // On a refresh, scrolls so the last detail row is at the top; otherwise, when the
            // caller asked to locate comments, it jumps to the last item.
            layoutManager.scrollToPositionWithOffset(postAdapter.getDataSize() - 1, 0);

        } else if (locateCommentOnLoad) {
            layoutManager.scrollToPosition(postAdapter.getItemCount() - 1);
        }

        // The bottom bar is bound last, after the list reflects the new detail.
        detailPresenter.bind(detail);
    }

    @NonNull
    private List buildItemList(DataPostDetail detail) {
        List items = new ArrayList();
        items.add(new ValueHolder(detail, 0));

        List<VideoInfoBean> videos = detail.getVideoInfo();
        if (videos != null && !videos.isEmpty()) {
            for (VideoInfoBean info : videos) {
                items.add(new TaggedValueHolder(info, 1, detail));
            }
        }

        for (String thumb : detail.toThumbnailList()) {
            items.add(new TaggedValueHolder(thumb, 2, detail));
        }

        // The admin-edit row appears only when the edit time is positive, so 0 means never edited.
        if (detail.getAdminEditTime() > 0L) {
            items.add(new ValueHolder(detail, 3));
        }

        items.add(new ValueHolder(detail, 4));

        List<CommentBean> hot = detail.getCommentList();
        // The hot-comment header is added only when there is at least one hot comment, so an empty
        // list adds no header.
        if (!ListUtils.isEmpty(hot)) {
            items.add(new ValueHolder(null, 5));
            for (CommentBean bean : hot) {
                items.add(new TaggedValueHolder(bean, 6, detail));
            }
        }

        return items;
    }

    private void readArguments(Bundle savedInstanceState) {
        // Saved state takes priority and returns early, so the intent is not read after a
        // re-creation.
        if (savedInstanceState != null) {
            postId = savedInstanceState.getString("id");
            openCommentOnStart = savedInstanceState.getBoolean(OPEN_COMMENT_EXTRA);
            locateCommentOnLoad = savedInstanceState.getBoolean(LOCATE_COMMENT_EXTRA);
            task = (WeekRedPacketListBean.TaskListEntity) savedInstanceState.getSerializable(ExtraKeys.weekRedpacketData);
            return;
        }

        Intent intent = getIntent();
        // An explicit "id" extra comes from the createIntent helpers; otherwise the id and flags
        // are read as query parameters of a deep-link Uri. With neither, postId stays null.
        if (intent.hasExtra("id")) {
            postId = intent.getStringExtra("id");
            openCommentOnStart = intent.getBooleanExtra(OPEN_COMMENT_EXTRA, false);
            locateCommentOnLoad = intent.getBooleanExtra(LOCATE_COMMENT_EXTRA, false);

        } else {
            Uri data = intent.getData();
            if (data != null) {
                postId = data.getQueryParameter("id");
                openCommentOnStart = data.getBooleanQueryParameter(OPEN_COMMENT_EXTRA, false);
                locateCommentOnLoad = data.getBooleanQueryParameter(LOCATE_COMMENT_EXTRA, false);
            }
        }
        // Read from the intent in both non-saved paths, so a deep link can still carry a task
        // extra.
        task = (WeekRedPacketListBean.TaskListEntity) intent.getSerializableExtra(ExtraKeys.weekRedpacketData);
    }

    private void initViews() {
        // The tip view is shown only when a task was passed; its progress is primed with the
        // task's time length.
        binding.tipView.setVisibility(task == null ? View.GONE : View.VISIBLE);
        if (task != null) {
            binding.tipView.setEntity(task);
            binding.tipView.showSlideProgress(task.getTimeLength());
        }
        binding.ivBack.setOnClickListener(this);
        binding.tvAttention.setOnClickListener(this);
        binding.ivAvatar.setOnClickListener(this);
        ViewRoundHelper.setRoundBackground(binding.tvAttention);

        binding.recycler.setLayoutManager(layoutManager = new LinearLayoutManager(this));
        binding.recycler.addItemDecoration(new PostDividerDecoration(this));
        // A large view cache keeps media rows from being rebound while scrolling back and forth.
        binding.recycler.setItemViewCacheSize(100);
        if (task != null) {
            binding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    // 首次拖动或惯性滑动时开始任务计时
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                        if (!taskTimerStarted) {
                            binding.tipView.startTimer(0, task.getTimeLength());
                        }
                        // Set after the check so only the first drag or fling starts the timer;
                        // the listener is added only when a task exists.
                        taskTimerStarted = true;
                    }
                }
            });
        }

        // Created after the RecyclerView setup and before any load, because showDetail and
        // loadDetail call into it.
        detailPresenter = new PostDetailActionBar(binding.bottomBar, this);
    }

    private void observeViewModel() {
        PostDetailViewModel viewModel = new ViewModelProvider(this).get(PostDetailViewModel.class);
        viewModel.getEvent().observe(this, event -> {
            if (event == null) {
                return;
            }
            switch (event) {
                case "refresh_comment":
                    if (postAdapter != null) {
                        // Resetting the cursor to now makes the next comment page start from the
                        // newest comments again, and the refresh load skips the loading view.
                        postAdapter.minPublishTime = System.currentTimeMillis();
                    }
                    loadDetail(true);
                    break;
                case "scroll_latest_comment":
                    if (postAdapter != null) {
                        int index = postAdapter.indexOfEditorItem();
                        // With no editor row, scrolls to the first position past the detail rows;
                        // otherwise puts the editor row at the top.
                        if (index < 0) {
                            layoutManager.scrollToPosition(postAdapter.getDataSize());
                        } else {
                            layoutManager.scrollToPositionWithOffset(index, 0);
                        }
                    }
                    break;
                case "click_sofa":
                    detailPresenter.performCommentClick();
                default:
                    break;
            }
        });
        viewModel.topVisible.observe(this, largePicMode -> {
            if (postDetail != null) {
                // Ignored until the detail has loaded; large-picture mode hides the top author
                // group.
                binding.groupTop.setVisibility(largePicMode ? View.GONE : View.VISIBLE);
            }
        });

        viewModel.subscribed.observe(this, subscribed -> {
            if (postDetail != null) {
                // Reuses the follow button's click path, so this toggles the follow state with the
                // same request and analytics.
                binding.tvAttention.callOnClick();
            }
        });
    }

    /**
     * The int id is stored as a String because readArguments reads it with getStringExtra.
     */
    public static Intent createIntent(int postId) {
        return createIntentWithOptions(postId, false, false);
    }

    public static Intent createIntentWithTask(int postId, WeekRedPacketListBean.TaskListEntity taskListEntity) {
        return createIntentWithOptionsAndTask(postId, false, false, taskListEntity);
    }

    public static Intent createIntentWithOptions(int postId, boolean openComment, boolean locateComment) {
        return ActivityIntentBuilder.of(PostDetailActivity.class)
                .putExtra("id", String.valueOf(postId))
                .putExtra(OPEN_COMMENT_EXTRA, openComment)
                .putExtra(LOCATE_COMMENT_EXTRA, locateComment)
                .build();
    }

    public static Intent createIntentWithOptionsAndTask(int postId, boolean openComment, boolean locateComment, WeekRedPacketListBean.TaskListEntity taskListEntity) {
        return ActivityIntentBuilder.of(PostDetailActivity.class)
                .putExtra("id", String.valueOf(postId))
                .putExtra(ExtraKeys.weekRedpacketData, taskListEntity)
                .putExtra(OPEN_COMMENT_EXTRA, openComment)
                .putExtra(LOCATE_COMMENT_EXTRA, locateComment)
                .build();
    }

    private void loadDetail(boolean refresh) {
        // Tagged with the activity; a refresh passes true to showDetail and skips the full-page
        // loading view.
        new HelpDetailRequest(new SimpleApiCallback<DataPostDetail>() {
            @Override
            public void onSuccess(DataPostDetail data) {
                if (data != null && data.isSucceed()) {
                    showDetail(data, refresh);
                    // Opens the comment box only after the first successful load, because the
                    // bottom bar is bound in showDetail.
                    if (openCommentOnStart) {
                        detailPresenter.performCommentClick();
                        openCommentOnStart = false;
                    }
                }
            }
        }).setTag(this)
                .setListener(refresh ? null : new PostDetailLoadView(binding.clContent, null))
                .execute(postId);
    }

    private void loadComments() {
        // Does nothing before the first detail load, because rows are appended to the adapter's
        // list.
        if (postAdapter == null) {
            return;
        }

        new CommentLoadMoreRequest(new BaseApiCallback<CommentDetailBean>() {
            @Override
            public void onSuccess(CommentDetailBean bean) {
                if (bean != null) {
                    List list = postAdapter.getData();
                    // Comment rows sit after the editor row. Example: editor at index 10 in a
                    // 14-row list moves index to 11, and rows 11 to 13 are removed before the
                    // fresh ids are appended.
                    int index = postAdapter.indexOfEditorItem();
                    if (index >= 0) {
                        index++;
                        if (index < list.size()) {
                            // 删掉底部已存在的评论ID数据
                            list.removeAll(new ArrayList(list.subList(index, list.size())));
                        }
                    } else if (!ListUtils.isEmpty(bean.getIds())) {
                        // With no editor row but ids to show, the adapter's placeholder is swapped
                        // for the saved editor row so the ids follow it.
                        list.remove(postAdapter.editorPlaceholder);
                        list.add(emptyCommentItem);
                    }

                    // Updates the paging cursor used by onLoadMore, and caches the comment bodies
                    // before their ids are added as rows.
                    postAdapter.minPublishTime = bean.getMinPublishTime();
                    CommentCache.getInstance().putAll(bean.getComments());
                    List<Floor> ids = bean.getIds();
                    if (ListUtils.isNotEmpty(ids)) {
                        list.addAll(ids);
                    }
                    // A full notify, because rows may have been removed and appended in one pass.
                    postAdapter.notifyDataSetChanged();
                }
            }
        }).setTag(this).execute(postId, System.currentTimeMillis());
    }

    @Override
    public void onComment(CommentInfo floor) {
        // Replying to a null floor or to one's own comment is ignored.
        if (floor == null || CommentCache.isCurrentUser(floor.getCommentUserId())) {
            return;
        }

        // Remembered for onSubmit, which sends the reply against this comment's id.
        replyComment = floor;
        commentDialog = CommentDialogFragment.show(new CommentDialogFragment.Args()
                .setReplyReporter(ContentRouter.isTypeTwo(floor.getCommentUserType()))
                .setToNickName(floor.getCommentUserNickName()), this);
    }

    @Override
    public void onLoadMore(DetailedCallback<CommentDetailBean> detailedCallback) {
        // Pages by publish time, using the cursor that loadComments and the refresh event update.
        new CommentLoadMoreRequest(detailedCallback).setTag(this).execute(postId, postAdapter.minPublishTime);
    }

    public void updateAttentionButton() {
        // The follow button is hidden on the user's own post; otherwise isSubscribed chooses the
        // selected state and getIsSubscribed() == 2 chooses a separate mutual-follow label.
        if (postDetail.getCreateBy() == UserBiz.getInstance().getUserId()) {
            binding.tvAttention.setVisibility(View.GONE);
        } else {
            binding.tvAttention.setVisibility(View.VISIBLE);
            if (postDetail.isSubscribed()) {
                binding.tvAttention.setSelected(true);
                if (postDetail.getIsSubscribed() == 2) {
                    binding.tvAttention.setText("互相关注");
                } else {
                    binding.tvAttention.setText("已关注");
                }
            } else {
                binding.tvAttention.setSelected(false);
                binding.tvAttention.setText("+关注");
            }
        }
    }

    @Override
    public void onReply(String content) {
        // The reload is delayed 800 ms before fetching the newest comments, and the Runnable is
        // kept so onDestroy can cancel it.
        AppUtils.postDelayedToMainThread(pendingCommentLoad = () -> loadComments(), 800L);
    }

    @Override
    public void onLoadSuccess(CommentDetailBean bean, com.obribex.adapter.page.LoadStateCallback holder) {
        postAdapter.bindItem(bean, holder);
        // Cleared before scrolling so only the first page triggers it; the post defers the scroll
        // to a later main-thread turn, after bindItem returns.
        if (locateCommentOnLoad) {
            locateCommentOnLoad = false;
            AppUtils.postToMainThread(() -> {
                int index = postAdapter.indexOfEditorItem();
                if (index != -1) {
                    layoutManager.scrollToPositionWithOffset(index, 0);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ShareDialogFragment.handleActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
                startActivity(UserHomeActivity.newIntent(postDetail.getCreateBy(), postDetail.flag));
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_attention:
                // Cancels an earlier in-flight follow request so that only the latest click's
                // result is applied.
                if (attentionRequest != null) {
                    attentionRequest.cancel();
                }
                attentionRequest = new FollowedUsersRequest(new BaseApiCallback<DataUserAttention>() {
                    @Override
                    public void onSuccess(DataUserAttention result) {
                        // Updates the stored detail first so that updateAttentionButton and the
                        // adapter's refreshAttention read the new state.
                        postDetail.setIsSubscribed(result.isSubscribed);
                        updateAttentionButton();
                        postAdapter.refreshAttention();
                    }

                    @Override
                    public void onFinish() {
                        attentionRequest = null;
                    }
                }).setTag(this)
                        .execute(postDetail.getCreateBy(), postDetail.flag, postDetail.isSubscribed() ? 0 : 1);

                // The event code and name come from the same isSubscribed check that picked the
                // request argument.
                Analytics.create(this, postDetail.isSubscribed() ? "A0136" : "A0036", getPageTitle(), false).setEventName
                        (postDetail.isSubscribed() ? "点击取消关注" : "点击关注")
                        .setObjectIDString(String.valueOf(postDetail.getId()))
                        .setObjectName(postDetail.getTitle())
                        .setCreatorID(postDetail.getCreateBy())
                        .setCreatorName(postDetail.getUserNickname())
                        .build().send();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MelrotixActivityPostDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Arguments are read before initViews because initViews depends on task.
        readArguments(savedInstanceState);
        initViews();

        // The first load shows the full-page loading view; later loads come through the
        // refresh_comment event.
        loadDetail(false);
        observeViewModel();
        // A Placeholder event only re-applies the font size to the current rows.
        LiveDataBus.getInstance().subscribe(this, new LiveDataBus.Subscriber<Placeholder>() {
            @Override
            public void onEvent(Placeholder data) {
                if (postAdapter != null) {
                    postAdapter.refreshFontSize();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes a reply reload that may still be queued, so it can't run after the activity is
        // destroyed.
        AppUtils.removeMainCallbacks(pendingCommentLoad);
        SoftCache.getInstance().clear();
    }

    /**
     * The builder is kept so onPause can fill in the post's fields before the duration is sent.
     */
    private Analytics.AnalyticsBuilder stayTimeAnalyticsBuilder;
    private Analytics stayTimeAnalytics;

    @Override
    protected void onPause() {
        super.onPause();
        if (task != null) {
            // The task timer stops while the page is not visible and continues in onResume.
            binding.tipView.pause();
        }
        // Post fields are added only when the detail has loaded; otherwise the event is sent
        // without them.
        if (postDetail != null && stayTimeAnalyticsBuilder != null) {
            stayTimeAnalyticsBuilder.setObjectId(postDetail.getId())
                    .setObjectName(postDetail.getTitle())
                    .setColumnId(postDetail.getGroupId())
                    .setColumnName(postDetail.getGroupName())
                    .setCreatorName(postDetail.getUserNickname())
                    .setCreatorID(postDetail.getCreateBy());

        }
        // stayTimeAnalytics is built in onResume, which always runs before onPause.
        stayTimeAnalytics.sendWithDuration();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh event is created on every resume, so each visible period is measured on its own.
        stayTimeAnalytics = (stayTimeAnalyticsBuilder = Analytics.create(getActivity(), "APS0010", getPageTitle(), true)
                .setDurationEventCode("A0010")
                .setEventName("社区详情页停留时长")
                .setObjectType("C61")).build();
        if (task != null) {
            binding.tipView.resume();
        }
    }

    CommentInfo replyComment;

    @Override
    public void onSubmit(String content, CommentDialogFragment.CommentCallback commentCallback) {
        // Nothing is sent until the detail has loaded and a comment has been picked through
        // onComment.
        if (postDetail == null || replyComment == null) {
            return;
        }
        new HelpCommentRequest(new DetailedCallback<BaseInnerData>() {
            @Override
            public void onSuccess(BaseInnerData data) {
                commentCallback.onSuccess(data);
                // The dialog is dismissed only on success and allows state loss, since the
                // callback may arrive after the activity has saved its state; on error the dialog
                // stays open.
                if (commentDialog != null) {
                    commentDialog.dismissAllowingStateLoss();
                    commentDialog = null;
                }
            }

            @Override
            public void onError(String errorInfo, int errorCode) {
                commentCallback.onError(errorInfo, errorCode);
            }

            @Override
            public void onCancel() {
                commentCallback.onCancel();
            }
        }).execute(postDetail.getId(), content, replyComment.getId());
    }
}
