/*
 * Shows a news topic fetched by article id: onCreate reads the id from the intent, binds the
 * views, sets up a vertical content list and a four-column tag grid, then loadTopic requests the
 * topic. On success showTopic installs a new content adapter, fills the tag grid and shows the
 * share button only when a share URL exists. A failure with result code 10014 instead hides both
 * lists and inflates the not-found stub. Tag taps scroll the content list to the matching section,
 * and the share button reads the stored topic.
 */
package com.miravik.zj24h.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravik.zj24h.R;
import com.miravik.zj24h.net.ApiConfig;
import com.miravik.zj24h.net.callback.ResponseCallback;
import com.miravik.zj24h.net.request.DraftTopicRequest;
import com.miravik.zj24h.common.base.BaseActivity;
import com.miravik.zj24h.common.base.toolbar.ToolbarHelper;
import com.miravik.zj24h.common.base.toolbar.holder.RightButtonToolbar;
import com.miravik.zj24h.common.listener.SyncScrollListener;
import com.miravik.zj24h.common.listener.ShareHost;
import com.miravik.zj24h.db.IntentBuilder;
import com.miravik.zj24h.domain.DraftTopicBean;
import com.miravik.zj24h.ui.adapter.TopicTagAdapter;
import com.miravik.zj24h.ui.adapter.TopicContentAdapter;
import com.miravik.zj24h.utils.ListUtils;
import com.miravik.zj24h.utils.umeng.ShareHelper;
import com.miravik.zj24h.utils.umeng.ShareBuilder;
import com.miravik.zj24h.utils.umeng.ShareStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:新闻专题页展示
 */
public class NewsTopicActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,TopicTagAdapter.TagClickListener {

    /**
     * Filled by ButterKnife.bind in onCreate, so setupRecyclerViews and loadTopic must run after
     * that call.
     */
    @BindView(R.id.rv_topic)
    RecyclerView rvTopic;
    @BindView(R.id.rv_control)
    RecyclerView rvControl;
    @BindView(R.id.vs_no_exist)
    ViewStub vsNoExist;

    /**
     * contentAdapter is rebuilt on each successful load; tagAdapter is created once in
     * setupRecyclerViews and only receives new data.
     */
    TopicContentAdapter contentAdapter;
    TopicTagAdapter tagAdapter;

    private RightButtonToolbar toolbarHelper;
    /** 文章ID */
    private int     articleId;

    /**
     * Last topic shown; shareTopic and updateLastItemHeight do nothing while it is null.
     */
    private DraftTopicBean topic;

    /**
     * 展示专题内容
     */
    private void showTopic(DraftTopicBean topic) {
        // A null topic is ignored, leaving the screen as it was.
        if (topic != null) {
            this.topic = topic;

            // An empty or null share URL hides the button with INVISIBLE, so it keeps its space in
            // the toolbar.
            if (TextUtils.isEmpty(topic.getShareUrl())) {
                toolbarHelper.getButton().setVisibility(View.INVISIBLE);
            } else {
                toolbarHelper.getButton().setVisibility(View.VISIBLE);
            }

            contentAdapter = new TopicContentAdapter(this.topic);
            rvTopic.setAdapter(contentAdapter);

            // The tag grid is fed the same groupList the content adapter was built from.
            tagAdapter.setData(this.topic.groupList, true);

            // 无内容时隐藏标签栏
            boolean hasContent = contentAdapter.hasContent();
            // Only when there is content are the two lists linked by the scroll listener and the
            // last item resized.
            if (hasContent) {
                rvTopic.addOnScrollListener(new SyncScrollListener(rvTopic, rvControl));

                // 延迟计算最后一项的高度
                rvTopic.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        updateLastItemHeight();
                    }
                }, 300);
            } else {
                rvControl.setVisibility(View.GONE);
            }
        }
    }

    /**
     * readArticleId reads this same "article_id" key back.
     */
    public static Intent createIntent(int articleId) {
        return IntentBuilder.of(NewsTopicActivity.class)
                .put("article_id", articleId)
                .build();
    }

    private void readArticleId() {
        // A missing extra gives -1, which loadTopic still sends.
        articleId = getIntent().getIntExtra("article_id", -1);
    }

    private void setupRecyclerViews() {
        rvTopic.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvControl.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // Starts with an empty list so the grid has an adapter before any data; showTopic fills
        // it.
        tagAdapter = new TopicTagAdapter(new ArrayList<DraftTopicBean.Group>());
        rvControl.setAdapter(tagAdapter);
    }

    private void shareTopic() {
        if (this.topic != null) {
            String title = this.topic.getTitle();
            String description = this.topic.getSummary();
            String imageUrl = this.topic.titleBackgroundImage;
            String url = this.topic.getShareUrl();
            // Sharing needs both a title and a URL; a missing description falls back to a fixed
            // slogan and a missing image to the default share icon.
            if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(url)) {
                if (TextUtils.isEmpty(description)) {
                    description = "大新闻，小日子。24小时在身边";
                }
                if (TextUtils.isEmpty(imageUrl)) {
                    imageUrl = ApiConfig.DefaultShareIcon.ICON_URL;
                }
                // The page name passed here is the label returned by initToolbar.
                ShareHelper.share((ShareHost) getActivity(), ShareBuilder.builder()
                        .style(ShareStyle.GRID)
                        .pageName(initToolbar())
                        .title(title)
                        .imageUrl(imageUrl)
                        .description(description)
                        .articleId(topic.getId())
                        .shareTitle(topic.getTitle())
                        .url(url));
            }
        }
    }

    private void loadTopic() {
        // The request shows its progress in the content load view and is executed with the current
        // articleId.
        new DraftTopicRequest(new ResponseCallback<DraftTopicBean>() {
                    @Override
                    public void onSuccess(DraftTopicBean response) {
                        if (response.isSucceed()) {
                            showTopic(response);
                        }else {
                            // Only result code 10014 switches to the empty view; any other failure
                            // leaves the screen unchanged.
                            if(response.getResultCode()==10014){
                                showEmptyView();
                            }
                        }
                    }

                    @Override
                    public void onComplete() {}
                }).setContext(this)
                .setLoadingView(getContentLoadViewHolder())
                .execute(articleId);
    }

    private void showEmptyView() {

        // Both lists are hidden so the inflated stub is the only content shown.
        rvTopic.setVisibility(View.GONE);
        rvControl.setVisibility(View.GONE);
        vsNoExist.inflate();
    }

    @Override
    public void onRefresh() {
        // A refresh repeats the full load, which replaces the content adapter.
        loadTopic();
    }

    private void updateLastItemHeight() {
        if (topic != null) {
            List<DraftTopicBean.Group> groupList = topic.groupList;
            // With fewer than two groups the last item keeps its own height.
            if (!ListUtils.isEmpty(groupList) && groupList.size() >= 2) {
                // The last item gets the content list height minus the tag grid height, e.g. 1600
                // px minus 200 px gives 1400 px; only that last position is then rebound.
                topic.lastItemHeight = rvTopic.getHeight() - rvControl.getHeight();
                contentAdapter.notifyItemChanged(contentAdapter.getItemCount() - 1);
            }
        }
    }

    @Override
    public void onTagClick(int index, String contentId) {
        tagAdapter.selectTag(index);
        LinearLayoutManager layoutManager = (LinearLayoutManager) rvTopic.getLayoutManager();
        // Tag index maps to content position index + 2, e.g. tag 0 goes to position 2, placed
        // rvControl's height below the list top; the cast holds because setupRecyclerViews sets a
        // LinearLayoutManager.
        layoutManager.scrollToPositionWithOffset(index + 2, rvControl.getHeight());
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar, ActionBar actionBar) {
        this.toolbarHelper = ToolbarHelper.create(this, toolbar, R.string.label_news_topic, R.mipmap.programa_more_btn);
        // Stays hidden until showTopic finds a share URL.
        this.toolbarHelper.getButton().setVisibility(View.INVISIBLE);
        this.toolbarHelper.getButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewsTopicActivity.this.shareTopic();
            }
        });
    }

    @Override
    protected String initToolbar() {
        return "专题详情页";
    }

    @Override
    public int getContentMode() {
        return 1;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on so ShareHelper can handle those of the share flow started in
        // shareTopic.
        ShareHelper.handleActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind looks up the views, and readArticleId
        // must run before loadTopic uses articleId.
        setContentView(R.layout.activity_topic);
        readArticleId();
        setNightModeEnabled(true);
        ButterKnife.bind(this);
        setupRecyclerViews();
        loadTopic();
    }
}
