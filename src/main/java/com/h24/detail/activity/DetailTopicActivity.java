/*
 * Shows a topic page for one article id: the id is read from intent extras or a link's query, the
 * topic is fetched once, and the result fills a list of groups plus a tag strip that scrolls the
 * list to a group. When a weekly red-packet task is passed in, a tip view shows its progress. The
 * tip view's countdown starts on the first user scroll and is paused and resumed with the
 * activity. The toolbar share button stays hidden until a loaded topic has a share URL, and
 * pausing sends a stay-time event once the topic is loaded.
 */
package com.h24.detail.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.daily.news.analytics.Analytics;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.TopicBinding;
import com.drabetro.qjwb.common.base.toolbar.ToolbarFactory;
import com.drabetro.qjwb.common.base.toolbar.styles.ImageButtonToolbar;
import com.drabetro.qjwb.common.listener.ActionListener;
import com.drabetro.qjwb.common.listener.StickyHeaderListener;
import com.drabetro.qjwb.constant.ExtraKeys;
import com.drabetro.qjwb.domain.DraftTopicBean;
import com.drabetro.qjwb.domain.WeekRedPacketListBean;
import com.drabetro.qjwb.domain.enums.ShareType;
import com.drabetro.qjwb.url.ServerUrls;
import com.drabetro.qjwb.net.request.DraftTopicRequest;
import com.drabetro.qjwb.storage.ActivityIntentBuilder;
import com.drabetro.qjwb.utils.ListUtils;
import com.drabetro.qjwb.utils.umeng.ShareDialogFragment;
import com.drabetro.qjwb.utils.umeng.UmengShareBean;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.base.BaseActivity;

import app.detail.adapter.DraftTopicAdapter;
import app.detail.holder.TopicTagAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc：专题页
 */


public class DetailTopicActivity extends BaseActivity implements TopicTagAdapter.TopicTagListener, ActionListener {
    /**
     * Tag strip adapter; it is created empty in initView and filled from the loaded topic's groups
     * in showTopic.
     */
    TopicTagAdapter groupAdapter;
    /**
     * Stays null until a topic loads, so code that runs before that must not touch it.
     */
    DraftTopicAdapter topicAdapter;

    private TopicBinding binding;
    private ImageButtonToolbar toolbarHelper;

    /**
     * Remains 0 when no extra is given and the link has no parseable id, and that value is still
     * sent to the request.
     */
    private int articleId;
    private DraftTopicBean draftTopic;
    private WeekRedPacketListBean.TaskListEntity taskEntity;
    /**
     * Set by the first drag or fling so the task timer starts only once per activity instance.
     */
    private boolean hasScrolled;

    public static Intent buildIntent(int articleId) {
        return ActivityIntentBuilder.of(DetailTopicActivity.class)
                .putExtra("article_id", articleId)
                .build();
    }

    /**
     * 周红包任务专题页详情页
     */
    public static Intent buildIntentWithTask(int articleId, WeekRedPacketListBean.TaskListEntity taskEntity) {
        return ActivityIntentBuilder.of(DetailTopicActivity.class)
                .putExtra("article_id", articleId)
                .putExtra(ExtraKeys.weekRedpacketData, taskEntity)
                .build();
    }

    /**
     * An explicit "article_id" extra takes precedence; otherwise the id comes from the "id" query
     * parameter of the intent's data URI.
     */
    private void readArguments() {
        Intent intent = getIntent();
        if (intent.hasExtra("article_id")) {
            articleId = intent.getIntExtra("article_id", -1);
        } else {
            Uri uri = intent.getData();
            if (uri != null) {
                try {
                    // A missing parameter gives null, and Integer.parseInt throws
                    // NumberFormatException for null, so both a missing and a malformed id fall
                    // through to the catch.
                    articleId = Integer.parseInt(uri.getQueryParameter("id"));
                } catch (NumberFormatException e) {
                    // 保持默认 id
                }
            }
        }
        // Read from every intent, so both entry points work: the plain builder leaves this null
        // and disables all task UI.
        taskEntity = (WeekRedPacketListBean.TaskListEntity) intent.getSerializableExtra(ExtraKeys.weekRedpacketData);
    }

    private void initView() {
        // With a task, its progress bar is shown at once, but the timer waits for the first
        // scroll.
        binding.tipView.setVisibility(taskEntity == null ? View.GONE : View.VISIBLE);

        if (taskEntity != null) {
            binding.tipView.setEntity(taskEntity);
            binding.tipView.showSlideProgress(taskEntity.getTimeLength());
        }
        binding.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (taskEntity != null) {
            binding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    // Both a finger drag and a fling count as user scrolling; only the first one
                    // starts the timer, from 0 up to the task's time length.
                    if ((newState == RecyclerView.SCROLL_STATE_DRAGGING ||
                            newState == RecyclerView.SCROLL_STATE_SETTLING)) {
                        if (!hasScrolled) {
                            binding.tipView.startTimer(0, taskEntity.getTimeLength());
                        }
                        hasScrolled = true;
                    }
                }
            });
        }
        // The adapter is attached now with an empty list, so setData can fill it in place when the
        // topic arrives.
        groupAdapter = new TopicTagAdapter(new ArrayList<>());
        binding.tabRecycler.getRoot().setAdapter(groupAdapter);
    }

    private void loadTopic() {
        DraftTopicRequest topicRequest = new DraftTopicRequest(new BaseApiCallback<DraftTopicBean>() {
            @Override
            public void onSuccess(DraftTopicBean bean) {
                // A missing or unsuccessful response leaves the page unchanged and the share
                // button hidden.
                if (bean != null && bean.isSucceed()) {
                    showTopic(bean);
                }
            }
        });
        // The request is tagged with this activity, and its loading layout comes from
        // createLoadLayout.
        topicRequest.setTag(this)
                .setListener(createLoadLayout())
                .execute(articleId);
    }

    private void showTopic(DraftTopicBean bean) {
        if (bean==null){
            return;
        }
        draftTopic = bean;
        // Sharing needs a URL, so the share button shows only when the topic has one; shareTopic
        // checks this again.
        if (TextUtils.isEmpty(draftTopic.getShareUrl())) {
            toolbarHelper.getRightImageButton().setVisibility(View.INVISIBLE);
        } else {
            toolbarHelper.getRightImageButton().setVisibility(View.VISIBLE);
        }
        // A new adapter is built each time a topic is shown, replacing any earlier one.
        topicAdapter = new DraftTopicAdapter(draftTopic);
        binding.recycler.setAdapter(topicAdapter);
        groupAdapter.setData(draftTopic.groupList, true);

        // The tag strip and sticky header appear only for multi-group topics; otherwise the strip
        // is hidden.
        if (topicAdapter.isMultiGroup()) {
            binding.recycler.addOnScrollListener(new StickyHeaderListener(binding.recycler, binding.tabRecycler.getRoot()));
            // The delay lets the list and tab strip lay out first; adjustLastItemHeight reads
            // their measured heights and would get 0 if called straight away.
            binding.recycler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    adjustLastItemHeight();
                }
            }, 300);
        } else {
            binding.tabRecycler.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * 使得最后一个item高度为（RecyclerView高度 - tab高度）
     */
    private void adjustLastItemHeight() {
        // This also runs from a delayed post, so it checks the loaded state again before changing
        // anything.
        if (draftTopic == null) {
            return;
        }
        List<DraftTopicBean.Group> items = draftTopic.groupList;
        if (ListUtils.isEmpty(items) || items.size() < 2) {
            return;
        }
        // For example, a 1800px list under a 120px tab strip gives a last item 1680px tall, so
        // even the last group can be scrolled up under the strip.
        draftTopic.lastItemHeight = binding.recycler.getHeight() - binding.tabRecycler.getRoot().getHeight();
        // Only the last row is rebound, and the adapter reads lastItemHeight from the shared topic
        // object.
        topicAdapter.notifyItemChanged(topicAdapter.getItemCount() - 1);
    }

    private void shareTopic() {
        if (draftTopic == null) {
            return;
        }
        String title = draftTopic.getTitle();
        String description = draftTopic.getSummary();
        String imgUri = draftTopic.titleBackgroundImage;
        String shareUrl = draftTopic.getShareUrl();
        // Without a title or URL nothing is shared and no analytics event is sent.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(shareUrl)) {
            return;
        }
        // Fallbacks for summary and image let topics with sparse metadata still produce a full
        // share card.
        if (TextUtils.isEmpty(description)) {
            description = "来自示例日报·示例资讯客户端";
        }
        if (TextUtils.isEmpty(imgUri)) {
            imgUri = ServerUrls.ApiPaths.LOGO_URL;
        }
        // The click is reported before the dialog opens, with the same topic ids that the share
        // bean carries.
        Analytics.create(this, "16016", getPageTitle(), false).setEventName("详情页点击转发")
                .setObjectId(draftTopic.metaDataId)
                .setArticleId(draftTopic.getId())
                .setObjectName(draftTopic.getTitle())
                .setColumnId(draftTopic.columnId)
                .setColumnName(draftTopic.columnName)
                .build().send();
        UmengShareBean shareBean = UmengShareBean.get()
                .setShareType(ShareType.GRID)
                .setPageType(getPageTitle())
                .setTitle(title)
                .setImgUri(imgUri)
                .setTextContent(description)
                .setDocType(draftTopic.getDocType())
                .setMetaDataId(draftTopic.metaDataId)
                .setArticleId(draftTopic.getId())
                .setArticleName(draftTopic.getTitle())
                .setColumnId(draftTopic.columnId)
                .setColumnName(draftTopic.columnName)
                .setWmObjectType("C01")
                .setTargetUrl(shareUrl);
        ShareDialogFragment.showShare(shareBean);
    }

    @Override
    public void onTagSelected(int position, String tagName) {
        // The layout manager was set in initView, so this cast holds.
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recycler.getLayoutManager();
        // A tag at position p maps to adapter row p + 2; offsetting by the tab strip height puts
        // that row just below the sticky strip rather than under it.
        layoutManager.scrollToPositionWithOffset(position + 2, binding.tabRecycler.getRoot().getHeight());
        Analytics.create(this, "7052", "专题页", false)
                .setEventName("专题页-点击专题标签")
                .setGroupName(groupAdapter.getData(position).groupName)
                .setTagName(tagName)
                .build().send();
    }

    @Override
    public void onAction() {
        // A one-pixel scroll, posted so it runs after pending layout, makes the list report a
        // scroll so its listeners, such as the sticky header, refresh their state.
        binding.recycler.post(new Runnable() {
            @Override
            public void run() {
                binding.recycler.scrollBy(0, 1);
            }
        });
    }

    @Override
    protected String getPageTitle() {
        return "专题页";
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar, androidx.appcompat.app.ActionBar actionBar) {
        toolbarHelper = ToolbarFactory.newImageButtonToolbarRes(this, toolbar, R.string.label_news_topic, R.mipmap.ic_topic_title_share);
        // Starts hidden; showTopic reveals it only after a topic with a share URL loads.
        toolbarHelper.getRightImageButton().setVisibility(View.INVISIBLE);
        toolbarHelper.getRightImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTopic();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands result callbacks to the share dialog so share flows started from this page can
        // complete.
        ShareDialogFragment.handleActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = TopicBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Order matters: initView reads taskEntity set by readArguments, and loadTopic uses
        // articleId and the tag adapter created by initView.
        readArguments();
        initView();
        loadTopic();
    }

    private Analytics stayTimeAnalytics;
    private Analytics.AnalyticsBuilder stayTimeAnalyticsBuilder;

    @Override
    protected void onResume() {
        super.onResume();

        if (taskEntity != null) {
            binding.tipView.resume();
        }
        /*****埋点****/
        stayTimeAnalyticsBuilder = Analytics.create(this, "APS0011", getPageTitle(), true)
                .setDurationEventCode("A0010")
                .setEventName("专题页停留时长");
        // A new builder and Analytics are created on every resume. onPause relies on this, because
        // stayTimeAnalyticsBuilder is only assigned here.
        stayTimeAnalytics = stayTimeAnalyticsBuilder.build();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (taskEntity != null) {
            binding.tipView.pause();
        }

        /*****埋点****/
        if (draftTopic != null) {
            // Topic fields are added at pause time because the topic may load after onResume built
            // the event.
            stayTimeAnalyticsBuilder.setObjectId(draftTopic.metaDataId)
                    .setArticleId(draftTopic.getId())
                    .setObjectName(draftTopic.getTitle())
                    .setColumnId(draftTopic.columnId)
                    .setColumnName(draftTopic.columnName)
                    .setObjectType("C01")
                    .setPageType(getPageTitle());
            // Sent only when a topic is loaded; otherwise the stay time is dropped.
            stayTimeAnalytics.sendWithDuration();
        }
    }

    @Override
    protected boolean isAnalyticsEnabled() {
        // Returns false; the page sends its own analytics events above.
        return false;
    }
}
