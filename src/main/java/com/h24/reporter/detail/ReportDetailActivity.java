/*
 * Shows one report (报料) in a list and handles commenting, sharing and an optional timed task
 * banner. onCreate reads the report id and flags from saved state, intent extras or a deep-link
 * URI, then builds views and calls loadReport. Each successful load goes through showReport, which
 * rebuilds the header items with buildItems and keeps the footer holder selected as the anchor.
 * Comments page in after that footer through onLoadMore and the adapter, using
 * adapter.minPublishTime as the cursor. A pull-to-refresh (dismiss) or a posted comment resets
 * that cursor, so the next page starts from the beginning again.
 */
package com.h24.reporter.detail;

import com.obribex.adapter.page.LoadStateCallback;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.daily.news.analytics.Analytics;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.BaoliaoActivityDetailBinding;
import com.drabetro.qjwb.common.listener.t.ReportListener;
import com.drabetro.qjwb.common.listener.v.ShareEventAdapter;
import com.drabetro.qjwb.url.ServerUrls;
import com.drabetro.qjwb.constant.ExtraKeys;
import com.drabetro.qjwb.domain.WeekRedPacketListBean;
import com.drabetro.qjwb.domain.enums.ShareType;
import com.drabetro.qjwb.storage.ActivityIntentBuilder;
import com.drabetro.qjwb.utils.ListUtils;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.cache.SoftCache;
import com.drabetro.qjwb.utils.umeng.ShareDialogFragment;
import com.drabetro.qjwb.utils.umeng.UmengShareBean;
import com.h24.melrotix.bean.VideoInfoBean;
import com.h24.melrotix.post.detail.PostDetailLoadView;
import com.h24.comment.CommentDialogFragment;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.BaseActivity;
import com.h24.common.bean.BaseInnerData;
import com.h24.common.list.LoadMoreListener;
import com.h24.common.holder.ValueHolder;
import com.welveria.refresh.header.CommonRefreshHeader;
import com.h24.reporter.bean.ReportCommentBean;
import com.h24.reporter.bean.ReportCommentDetailBean;
import com.h24.reporter.bean.ReportCommentInfo;
import com.h24.reporter.bean.ReportDetailBean;
import com.h24.reporter.help.HelpDetailRequest;
import com.h24.reporter.help.HelpShareRequest;
import com.h24.userhome.UserHomeActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.welveria.refresh.callback.Dismissible;

import app.help.api.CommentLoadMoreRequest;
import app.help.api.HelpCommentRequest;
import app.network.request.BaseRequest;
import app.network.request.CallRegistry;
import network.callback.DetailedCallback;

import java.util.ArrayList;
import java.util.List;

public class ReportDetailActivity extends BaseActivity implements Dismissible, LoadMoreListener<ReportCommentBean>,
        ReportListener, CommentDialogFragment.CommentSubmitListener, View.OnClickListener {
    /**
     * Same key is used for the intent extra, the deep-link query parameter and the saved-state
     * entry, so all three entry paths read it alike.
     */
    private static final String OPEN_COMMENT_KEY = "open_comment";
    private static final String LOCATE_COMMENT_KEY = "locate_comment";

    /**
     * Result code checked in onActivityResult for the comment detail screen's reply changes; other
     * codes go to the share dialog.
     */
    private static final int REQUEST_COMMENT_DETAIL = 101;

    private String reportId;
    private boolean openCommentOnLoad;
    private boolean locateComment;
    private ReportDetailBean reportDetail;
    /**
     * Comment chosen in onReport; onSubmit sends its id as the reply target, or an empty string
     * when it is null.
     */
    private ReportCommentInfo replyTarget;

    private ReportCommentListAdapter adapter;
    private ReportDetailActionHelper commentBar;
    private LinearLayoutManager layoutManager;

    /**
     * Last header holder (view type 9); the adapter marks it selected, and comments are inserted
     * after it and scrolled to it.
     */
    private ValueHolder footerItem;
    private Runnable refreshTask;
    /**
     * Turned off in showReport for event status 0, 2 or 3; nothing here turns it back on, so
     * onReport ignores replies from then on.
     */
    private boolean commentEnabled = true;
    private DialogFragment commentDialog;

    private BaoliaoActivityDetailBinding binding;

    private WeekRedPacketListBean.TaskListEntity taskEntity;
    /**
     * Makes sure the task timer is started only on the first drag or fling.
     */
    boolean taskPlayed;
    private Analytics.AnalyticsBuilder stayTimeAnalyticsBuilder;
    private Analytics stayTimeAnalytics;

    /**
     * The id is stored as a String extra because readArguments reads it back with getString /
     * getStringExtra, just as it does for URI query values.
     */
    public static Intent createIntent(int reportId) {
        return createIntentWithOptions(reportId, false, false);
    }
     public static Intent createIntentWithTask(int reportId, WeekRedPacketListBean.TaskListEntity taskEntity) {
        return createIntentWithTaskOptions(reportId, false, false, taskEntity);
    }

    public static Intent createIntentWithOptions(int reportId, boolean openComment, boolean locateComment) {
        return ActivityIntentBuilder.of(ReportDetailActivity.class)
                .putExtra("id", String.valueOf(reportId))
                .putExtra(OPEN_COMMENT_KEY, openComment)
                .putExtra(LOCATE_COMMENT_KEY, locateComment)
                .build();
    }

    public static Intent createIntentWithTaskOptions(int reportId, boolean openComment, boolean locateComment,WeekRedPacketListBean.TaskListEntity taskEntity) {
        return ActivityIntentBuilder.of(ReportDetailActivity.class)
                .putExtra("id", String.valueOf(reportId))
                .putExtra(ExtraKeys.weekRedpacketData,taskEntity)
                .putExtra(OPEN_COMMENT_KEY, openComment)
                .putExtra(LOCATE_COMMENT_KEY, locateComment)
                .build();
    }

    /**
     * Also called for each refresh, so the adapter is built once and only its data is replaced
     * later. The last argument tells a new adapter whether it should not locate comments.
     */
    private void showReport(ReportDetailBean reportDetail, boolean scrollBottom) {
        this.reportDetail = reportDetail;
        List items = buildItems(reportDetail);
        if (adapter == null) {
            adapter = new ReportCommentListAdapter(items, this, String.valueOf(this.reportDetail.getId()), !locateComment);
            binding.recycler.setAdapter(adapter);
        } else {
            adapter.setData(items, true);
        }
        // Must come after setData, because buildItems made a new footerItem and the old holder is
        // no longer in the list.
        adapter.setSelectedItem(footerItem);
        if (scrollBottom) {
            // Scrolls to the last data item, as opposed to the last adapter item used by the
            // locateComment branch.
            layoutManager.scrollToPositionWithOffset(adapter.getDataSize() - 1, 0);
        } else if (locateComment) {
            layoutManager.scrollToPosition(adapter.getItemCount() - 1);
        }
        if (reportDetail.getEventStatus() == 0 || reportDetail.getEventStatus() == 2 || reportDetail.getEventStatus() == 3) {
            binding.layoutComment.setVisibility(View.GONE);
            binding.ivShare.setVisibility(View.INVISIBLE);
            commentEnabled = false;
        }
        // Runs on every load, so the bottom bar's comment count and state follow the latest report
        // data.
        commentBar.bindData(reportDetail, null);
    }

    /**
     * Each holder carries a view-type number, and the order matters because the footer must be
     * last. For example, with no article title, images but no video, no admin edit and no events,
     * the list is types 0, 2, 4, 6, 9: five items, with the footer at index 4. Video wins over
     * images when both are present.
     */
    @NonNull
    private List buildItems(ReportDetailBean reportDetail) {
        List items = new ArrayList<>();
        items.add(new ValueHolder(reportDetail, 0));
        if (!TextUtils.isEmpty(reportDetail.getArticleTitle())) {
            items.add(new ValueHolder(reportDetail, 1));
        }
        items.add(new ValueHolder(reportDetail, 2));
        List<VideoInfoBean> videoInfo = reportDetail.getVideoInfo();
        List<String> imageInfo = reportDetail.toThumbnailList();
        if (videoInfo != null && !videoInfo.isEmpty()) {
            items.add(new ValueHolder(reportDetail, 3));
        } else if (imageInfo != null && imageInfo.size() > 0) {
            items.add(new ValueHolder(reportDetail, 4));
        }
        if (reportDetail.getAdminEditTime() > 0) {
            items.add(new ValueHolder(reportDetail, 5));
        }
        items.add(new ValueHolder(reportDetail, 6));
        if (reportDetail.getEventList() != null && reportDetail.getEventList().size() > 0) {
            items.add(new ValueHolder(reportDetail, 8));
        }
        footerItem = new ValueHolder(reportDetail, 9);
        items.add(footerItem);
        return items;
    }

    /**
     * A non-null bundle means the activity is being restored, and the saved values win over the
     * launch intent. Otherwise explicit extras are used, and the URI query parameters are the
     * fallback for deep links. If neither is present, reportId stays null.
     */
    private void readArguments(Bundle bundle) {
        if (bundle != null) {
            reportId = bundle.getString("id");
            openCommentOnLoad = bundle.getBoolean(OPEN_COMMENT_KEY);
            locateComment = bundle.getBoolean(LOCATE_COMMENT_KEY);
            taskEntity= (WeekRedPacketListBean.TaskListEntity) bundle.getSerializable(ExtraKeys.weekRedpacketData);
            return;
        }
        Intent intent = getIntent();
        if (intent.hasExtra("id")) {
            reportId = intent.getStringExtra("id");
            openCommentOnLoad = intent.getBooleanExtra(OPEN_COMMENT_KEY, false);
            locateComment = intent.getBooleanExtra(LOCATE_COMMENT_KEY, false);
        } else {
            Uri data = intent.getData();
            if (data != null) {
                reportId = data.getQueryParameter("id");
                openCommentOnLoad = data.getBooleanQueryParameter(OPEN_COMMENT_KEY, false);
                locateComment = data.getBooleanQueryParameter(LOCATE_COMMENT_KEY, false);
            }
        }
        taskEntity= (WeekRedPacketListBean.TaskListEntity) intent.getSerializableExtra(ExtraKeys.weekRedpacketData);
    }

    private void initViews() {
        // The banner is hidden when no task came with the intent.
        binding.tipView.setVisibility(taskEntity==null?View.GONE:View.VISIBLE);
        if (taskEntity!=null){
            binding.tipView.setEntity(taskEntity);
            binding.tipView.showSlideProgress(taskEntity.getTimeLength());
        }
        binding.ivBack.setOnClickListener(this);
        binding.ivShare.setOnClickListener(this);
        layoutManager = new LinearLayoutManager(this);
        binding.recycler.setLayoutManager(layoutManager);
        // Keeps up to 100 off-screen item views, so report blocks are not rebound while scrolling.
        binding.recycler.setItemViewCacheSize(100);
        if (taskEntity !=null){
            binding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    switch (newState) {
                        case RecyclerView.SCROLL_STATE_IDLE:
                            break;
                        case RecyclerView.SCROLL_STATE_DRAGGING:
                        case RecyclerView.SCROLL_STATE_SETTLING:
                            // A drag followed by settling fires twice; the flag limits the timer
                            // to one start from zero up to the task's time length.
                            if (!taskPlayed){
                                binding.tipView.startTimer(0,taskEntity.getTimeLength());
                            }
                            taskPlayed=true;
                            break;
                    }
                }
            });
        }
        binding.refreshLayout.setHeaderView(new CommonRefreshHeader(this));
        // Pull-to-refresh goes through dismiss, which resets the comment cursor before reloading.
        binding.refreshLayout.setOnRefreshCallback(this::dismiss);
        // Created here because showReport calls commentBar.bindData and loadReport may call
        // performReplyClick once the report arrives.
        commentBar = new ReportDetailActionHelper(binding.bottomBar, this, this, false);
    }

    /**
     * fromRefresh chooses between the full-page loading view (first load) and the refresh header,
     * which is stopped in onFinish. On a successful refresh, every other call tagged with this
     * activity is cancelled first, such as an in-flight comment page. After that the report is
     * shown.
     */
    private void loadReport(boolean fromRefresh, boolean bottom) {
        BaseRequest request = new HelpDetailRequest(new BaseApiCallback<ReportDetailBean>() {
            @Override
            public void onSuccess(ReportDetailBean data) {
                if (data != null && data.isSucceed()) {
                    if (fromRefresh) {
                        CallRegistry.getInstance().cancelAll(ReportDetailActivity.this);
                    }
                    showReport(data, bottom);
                    // Cleared after use, so later refreshes and restored instances do not open the
                    // reply box again.
                    if (openCommentOnLoad) {
                        commentBar.performReplyClick();
                        openCommentOnLoad = false;
                    }
                }
            }

            @Override
            public void onFinish() {
                if (fromRefresh) {
                    binding.refreshLayout.stopRefresh();
                }
            }
        });
        request.setListener(!fromRefresh ? new PostDetailLoadView(binding.layout, null) : null);
        request.setTag(this).execute(reportId);
    }

    /**
     * Reloads the first comment page after a post. It leaves the report items in place, throws
     * away the comments already shown and appends the new page. It does nothing before the first
     * report has built the adapter.
     */
    private void loadComments() {
        if (this.adapter == null) {
            return;
        }
        new CommentLoadMoreRequest(new BaseApiCallback<ReportCommentBean>() {
            @Override
            public void onSuccess(ReportCommentBean data) {
                if (data != null) {
                    List items = adapter.getData();
                    int selectedIndex = adapter.getSelectedPosition();
                    // Drop every entry after the footer item before appending the fresh comments
                    if (selectedIndex >= 0) {
                        // Turns the footer index into the first comment index. For example, with 7
                        // items and the footer at 4, items 5 and 6 are removed before the new
                        // comments are appended.
                        selectedIndex++;
                        if (selectedIndex < items.size()) {
                            items.removeAll(new ArrayList<>(items.subList(selectedIndex, items.size())));
                        }
                    }
                    adapter.minPublishTime = data.getMinPublishTime();
                    List<ReportCommentInfo> comments = data.getComments();
                    if (ListUtils.isNotEmpty(comments)) {
                        items.addAll(comments);
                    }
                    adapter.notifyDataSetChanged();
                    // Posted so the scroll runs after the list has laid out the new data; it
                    // brings the footer (the start of the comments) to the top.
                    AppUtils.postToMainThread(() -> {
                        int position = adapter.getSelectedPosition();
                        layoutManager.scrollToPositionWithOffset(position, 0);
                    });
                }
            }
        }, "/forum/help/comment/list").setTag(this).execute(reportId, adapter.minPublishTime);
    }

    private void shareReport() {
        if (reportDetail == null) {
            return;
        }
        // Line breaks in the report text are turned into newlines so the share title reads as
        // plain text.
        String content = reportDetail.getContent().replace("<br/>", "\n");
        String image = reportDetail.getListImage();
        String url = reportDetail.getShareUrl();
        // Sharing is skipped when the text or the share URL is missing, and a missing image falls
        // back to the app logo URL.
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(url)) {
            return;
        }
        if (TextUtils.isEmpty(image)) {
            image = ServerUrls.ApiPaths.LOGO_URL;
        }
        ShareDialogFragment.showShareWithResult(UmengShareBean.get().setShareType(ShareType.GRID_WITHOUT_CARD)
                .setPageType(getPageTitle()).setTitle(content).setImgUri(image).setPostID(reportDetail.getId())
                .setPostTitle(reportDetail.getTitle()).setTextContent("有事想报料，这里找记者").setTargetUrl(url), new ShareEventAdapter() {
            @Override
            public void onResult(SHARE_MEDIA share_media) {
                // After a share finishes, the report id is sent to the server; the request is
                // tagged with the share button rather than the activity.
                BaseRequest shareRequest = new HelpShareRequest(null);
                shareRequest.setTag(binding.ivShare).execute(String.valueOf(reportDetail.getId()));
            }
        });
    }

    /**
     * Keeps two copies of the count in step: the bottom bar, and the ReportDetailBean inside the
     * footer holder at the selected position. For example, a count of 12 with increase 1 writes 13
     * to both. The adapter must already exist.
     */
    private void addCommentCount(int increase) {
        int count = commentBar.getCommentCount() + increase;
        commentBar.setCommentCount(count);
        ((ReportDetailBean) ((ValueHolder) adapter.getData(adapter.getSelectedPosition())).getData()).setCommentNum(count);
    }

    @Override
    public void onLoadMore(DetailedCallback<ReportCommentBean> dataCallback) {
        // Pages use adapter.minPublishTime as the cursor, so the next request continues after the
        // oldest comment already loaded.
        new CommentLoadMoreRequest(dataCallback, "/forum/help/comment/list").setTag(this).execute(reportId, adapter.minPublishTime);
    }

    @Override
    public void dismiss() {
        if (adapter != null) {
            // Zero restarts comment paging from the newest comments when the refreshed report is
            // shown.
            adapter.minPublishTime = 0;
        }
        loadReport(true, false);
    }

    @Override
    public void onLoadSuccess(ReportCommentBean result, LoadStateCallback holder) {
        adapter.bindItem(result, holder);
        // Used once: after the first comment page binds, the list scrolls the footer to the top
        // and the flag is cleared.
        if (locateComment) {
            locateComment = false;
            AppUtils.postToMainThread(() -> {
                int position = adapter.getSelectedPosition();
                layoutManager.scrollToPositionWithOffset(position, 0);
            });
        }
    }

    /**
     * Resets the comment cursor, adds one to the shown count and, after 800 ms, reloads the
     * comments through loadComments. It then sends an analytics event with the report id and
     * title. The posted runnable is kept in refreshTask so onDestroy can remove it.
     */
    @Override
    public void onFailure(String message) {
        adapter.minPublishTime = 0;
        addCommentCount(1);
        AppUtils.postDelayedToMainThread(refreshTask = () -> loadComments(), 800);

        Analytics.create(this, "A0023", "报料详情页", false)
                .setEventDetail("详情页发布评论成功")
                .setObjectID(reportDetail.getId())
                .setObjectName(reportDetail.getTitle())
                .build().send();
    }

    @Override
    public void onReport(ReportCommentInfo reportInfo) {
        if (!commentEnabled) {
            return;
        }
        replyTarget = reportInfo;
        commentDialog = CommentDialogFragment.show(null, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for both the comment detail screen and the share flow.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_COMMENT_DETAIL) {
            if (data == null) {
                return;
            }
            Bundle result = data.getExtras();
            if (!result.getBoolean("changed", false)) {
                return;
            }
            // The position indexes the adapter data, and the item there is cast to
            // ReportCommentInfo, so it must point at a comment and not at a header holder.
            int position = result.getInt("position", 0);
            int size = result.getInt("size", 0);
            int addnum = result.getInt("addnum", 0);
            ReportCommentDetailBean detailBean = (ReportCommentDetailBean) result.getSerializable("commentDetail");
            ((ReportCommentInfo) adapter.getData(position)).setReplyList(detailBean.getComments().getReplyList());
            ((ReportCommentInfo) adapter.getData(position)).setReplyCommentNum(size);
            // addnum is the number of replies added on the detail screen; it goes into the total
            // comment count.
            addCommentCount(addnum);
            adapter.notifyDataSetChanged();
            layoutManager.scrollToPositionWithOffset(position, 0);
        } else {
            // Other request codes are passed on to the share dialog so the share SDK can finish
            // its flow.
            ShareDialogFragment.handleActivityResult(this, requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_avatar:
                // Needs a loaded report; reportDetail is null until the first successful load.
                startActivity(UserHomeActivity.newIntent(reportDetail.getCreateBy(), reportDetail.flag));
                break;
                case R.id.iv_back:
                onBackPressed();
                break;
                        case R.id.iv_share:
                shareReport();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = BaoliaoActivityDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must run before initViews, because initViews depends on the taskEntity that
        // readArguments sets.
        readArguments(bundle);
        initViews();
        loadReport(false, false);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The task entity is not saved here, so a restored activity gets it from the bundle path
        // only if something else put it there.
        outState.putString("id", reportId);
        outState.putBoolean(OPEN_COMMENT_KEY, openCommentOnLoad);
        outState.putBoolean(LOCATE_COMMENT_KEY, locateComment);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppUtils.removeMainCallbacks(refreshTask);
        // Clears the shared SoftCache singleton when this page is destroyed.
        SoftCache.getInstance().clear();
    }

    @Override
    public int getContentMode() {
        return 0;
    }

    @Override
    protected boolean isAnalyticsEnabled() {
        // The stay-time event is built in onResume and sent in onPause by this class itself.
        return false;
    }

    @Override
    protected String getPageTitle() {
        return "报料详情页";
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (taskEntity!=null){
            binding.tipView.pause();
        }
        // Adds the report id and title to the builder once the report has loaded, before the timed
        // event is sent.
        if (reportDetail != null && stayTimeAnalyticsBuilder != null) {
            stayTimeAnalyticsBuilder.setObjectID(reportDetail.getId())
                    .setObjectName(reportDetail.getTitle());
        }
        // stayTimeAnalytics is created in onResume, which always runs before onPause.
        stayTimeAnalytics.sendWithDuration();
    }

      @Override
    protected void onResume() {
        super.onResume();
        // A new timed event is started on every resume, so each visible stretch is measured on its
        // own.
        stayTimeAnalyticsBuilder = Analytics.create(getActivity(), "APS0010", getPageTitle(), true)
                .setEventDetail("报料详情页停留时长")
                .setClassifyID("C61");
        stayTimeAnalytics = stayTimeAnalyticsBuilder.build();
        if (taskEntity!=null){
            binding.tipView.resume();
        }
    }

    /**
     * Does nothing until a report has loaded, since the report id is needed. On success it passes
     * the result to the dialog's callback and closes the dialog with dismissAllowingStateLoss, so
     * it can close even after state has been saved. Errors and cancels are only passed on to the
     * callback.
     */
    @Override
    public void onSubmit(String content, final CommentDialogFragment.CommentCallback callback) {
        if (reportDetail == null) {
            return;
        }
        BaseRequest request = new HelpCommentRequest(new DetailedCallback<BaseInnerData>() {
            @Override
            public void onSuccess(BaseInnerData data) {
                callback.onSuccess(data);
                if (commentDialog != null) {
                    commentDialog.dismissAllowingStateLoss();
                    commentDialog = null;
                }
            }

            @Override
            public void onError(String message, int code) {
                callback.onError(message, code);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }
        }, "/forum/help/comment");
        // The reply id goes as an Integer when replying to a comment, or as an empty string for a
        // top-level comment.
        Object replyId = replyTarget != null ? Integer.valueOf(replyTarget.getId()) : "";
        request.execute(reportDetail.getId(), content, replyId);
    }


}
