/*
 * Shows one help request fetched by its draft id, with pull-to-refresh, an image grid, a reply
 * list and a collapsible content block. onCreate binds the views, reads the id, configures the
 * widgets, starts the refresh spinner and calls loadHelpDetail. The request callback fills the
 * texts and adapters, fades the content in and measures the container, and onAfter stops the
 * spinner. The toggle button flips isExpanded and animates the container height between
 * collapsedHeight and the measured expandedHeight. runningHeightAnimator is shared so that only
 * one height animation drives the container at a time.
 */
package com.miravik.zj24h.ui.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miravik.zj24h.R;
import com.miravik.zj24h.net.callback.ResponseCallback;
import com.miravik.zj24h.net.request.HelpDetailRequest;
import com.miravik.zj24h.common.base.BaseActivity;
import com.miravik.zj24h.common.base.toolbar.helper.ToolbarHelper;
import com.miravik.zj24h.domain.HelpDetailBean;
import com.miravik.zj24h.ui.adapter.ImageGridAdapter;
import com.miravik.zj24h.ui.adapter.ReplyListAdapter;
import com.miravik.zj24h.utils.DateUtils;
import com.miravik.zj24h.utils.StatisticsUtils;
import com.miravik.zj24h.utils.ToastUtils;
import com.miravik.zj24h.utils.ViewUtils;

import java.util.Arrays;
import java.util.List;

public class HelpDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_help_detail_tag)
    TextView tvHelpDetailTag;
    @BindView(R.id.tv_help_detail_title)
    TextView tvHelpDetailTitle;
    @BindView(R.id.tv_help_detail_mantohelp)
    TextView tvHelpDetailMantohelp;
    @BindView(R.id.tv_help_detail_time)
    TextView tvHelpDetailTime;
    @BindView(R.id.container_help_detail)
    LinearLayout containerHelpDetail;
    @BindView(R.id.tv_help_detail_content)
    TextView tvHelpDetailContent;
    @BindView(R.id.btn_help_detail_toggle)
    ImageView btnHelpDetailToggle;
    @BindView(R.id.recycler_help_progress)
    RecyclerView recyclerHelpProgress;
    @BindView(R.id.gv_help_detail_pics)
    GridView gvHelpDetailPics;
    @BindView(R.id.scrollview_help_detail)
    NestedScrollView scrollviewHelpDetail;
    @BindView(R.id.swipe_help_detail)
    SwipeRefreshLayout swipeHelpDetail;
    @BindView(R.id.ll_progress)
    LinearLayout llProgress;

    /**
     * Set only when a loaded record has image URLs; the grid click handler reads its urlList and
     * does nothing while this is null.
     */
    private ImageGridAdapter gv_adpter;
    private ReplyListAdapter replyListAdapter;

    /**
     * Used for the request unless the intent carries a non-empty "draft_id".
     */
    private String draftId = "5";
    private boolean isExpanded = false;
    /**
     * Height of the collapsed content block: 60 dp converted to pixels by ViewUtils.dp2px when the
     * activity is constructed.
     */
    private int collapsedHeight = ViewUtils.dp2px(60f);
    /**
     * Stays 0 until a layout pass after a successful load records the full content height; while
     * it is 0, expandContent never animates.
     */
    private int expandedHeight = 0;
    /**
     * The height animation started last, kept so that a new one can cancel it first.
     */
    private ValueAnimator runningHeightAnimator;


    /**
     * Cancels any running height animation so two animators don't write the same LayoutParams,
     * then builds a 500 ms int animator; each frame writes the current value into the view's
     * height and reassigns the params so the view is laid out again. For start 60 and end 300 the
     * height climbs from 60 to 300 pixels. The caller must call start.
     */
    private ValueAnimator createHeightAnimator(final View target, int start, int end) {
        if (runningHeightAnimator != null) {
            runningHeightAnimator.cancel();
        }
        ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);
        runningHeightAnimator = valueAnimator;
        valueAnimator.setTarget(target);
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams params = target.getLayoutParams();
                params.height = value;
                target.setLayoutParams(params);
            }
        });
        return valueAnimator;
    }

    /**
     * A null or empty "draft_id" leaves the current draftId in place.
     */
    private void readHelpIdFromIntent(@NonNull Intent intent) {
        if (intent.getStringExtra("draft_id") != null && !intent.getStringExtra("draft_id").equals("")) {
            draftId = getIntent().getStringExtra("draft_id");
        }
    }

    /**
     * Fetches the record for draftId and applies it to the screen; onCreate and pull-to-refresh
     * both call this, so each refresh rebuilds the adapters.
     */
    private void loadHelpDetail() {
        new HelpDetailRequest(new ResponseCallback<HelpDetailBean>() {
            @Override
            public void onSuccess(HelpDetailBean helpDetailBean) {
                // A null result changes nothing on screen; the spinner is still stopped in
                // onAfter.
                if (helpDetailBean != null) {
                    showContentWithFadeIn();
                    // Shown in brackets, e.g. tag "A" becomes "[A]".
                    tvHelpDetailTag.setText("[" + helpDetailBean.getTag() + "]");
                    tvHelpDetailTitle.setText(helpDetailBean.getTitle());
                    tvHelpDetailMantohelp.setText("求助人:" + helpDetailBean.getUserNickname());
                    tvHelpDetailTime.setText(DateUtils.format(helpDetailBean.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
                    tvHelpDetailContent.setText(helpDetailBean.getContent());

                    String imageUrlList = helpDetailBean.getImageUrlList();
                    // If this record has no images, the grid keeps whatever adapter it had from an
                    // earlier load.
                    if (!TextUtils.isEmpty(imageUrlList)) {
                        // URLs are separated by ";": "a.jpg;b.jpg;" gives two entries, since split
                        // drops trailing empty strings, while "a.jpg;;b.jpg" keeps an empty middle
                        // entry.
                        String[] array = imageUrlList.split(";");
                        gv_adpter = new ImageGridAdapter(Arrays.asList(array));
                        gvHelpDetailPics.setAdapter(gv_adpter);
                    }

                    List<HelpDetailBean.ReplyListBean> replyList = helpDetailBean.getReplyList();
                    // A null list leaves the previous adapter; an empty list still gets an
                    // adapter, which shows the empty tip and icon.
                    if (replyList != null) {
                        replyListAdapter = new ReplyListAdapter(replyList);
                        replyListAdapter.setEmptyTip(getString(R.string.tip_help_detail_empty), R.mipmap.service_no_information_for_help_icon);
                        recyclerHelpProgress.setAdapter(replyListAdapter);
                    }
                }
            }

            @Override
            public void onError(String msg, int code) {
                ToastUtils.show(getActivity(), msg);
            }

            @Override
            public void onAfter() {
                // Runs after success or error handling, so the spinner started by onCreate or by a
                // pull is cleared in both cases.
                super.onAfter();
                hideRefreshing();
            }
        }).bindLifecycle(this).execute(draftId);
    }

    /**
     * Posting defers setRefreshing until the view's message queue runs it, after the setup in
     * onCreate has finished.
     */
    private void showRefreshing() {
        swipeHelpDetail.post(new Runnable() {
            @Override
            public void run() {
                swipeHelpDetail.setRefreshing(true);
            }
        });
    }

    private void hideRefreshing() {
        swipeHelpDetail.post(new Runnable() {
            @Override
            public void run() {
                swipeHelpDetail.setRefreshing(false);
            }
        });
    }

    /**
     * Fades the container, toggle, progress block and reply list from alpha 0 to 1 over one
     * second, then measures the content. Setting the container to WRAP_CONTENT makes the next
     * layout pass measure its full height; the one-shot listener then reads that height into
     * expandedHeight, applies the collapsed or expanded height according to isExpanded, and
     * removes itself.
     */
    private void showContentWithFadeIn() {
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0f, 1f);
        alphaAnimator.setDuration(1000);
        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (float) animation.getAnimatedValue();
                containerHelpDetail.setAlpha(alpha);
                btnHelpDetailToggle.setAlpha(alpha);
                llProgress.setAlpha(alpha);
                recyclerHelpProgress.setAlpha(alpha);
            }
        });
        alphaAnimator.start();

        ViewGroup.LayoutParams params = containerHelpDetail.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        containerHelpDetail.setLayoutParams(params);
        containerHelpDetail.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewGroup.LayoutParams params = containerHelpDetail.getLayoutParams();
                if (isExpanded) {
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    params.height = collapsedHeight;
                }
                containerHelpDetail.setLayoutParams(params);
                // setLayoutParams only requests a new layout, so the measured height read here
                // still comes from the WRAP_CONTENT pass: for example 420 px, while the block
                // shown collapsed is collapsedHeight tall.
                expandedHeight = containerHelpDetail.getMeasuredHeight();
                containerHelpDetail.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * A pull reloads the record, replies are listed vertically, and tapping an image opens the
     * browser with all image URLs and the tapped index.
     */
    private void setupViews() {
        swipeHelpDetail.setColorSchemeResources(R.color.color_bg_fdc247);
        swipeHelpDetail.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadHelpDetail();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerHelpProgress.setLayoutManager(layoutManager);
        gvHelpDetailPics.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (gv_adpter != null) {
                    // With three images, tapping the second passes position 1, so the browser
                    // opens on that image.
                    startActivity(ImageBrowseActivity.createIntent(getActivity(), gv_adpter.urlList.toArray(new String[gv_adpter.urlList.size()]), position));
                }

            }
        });
    }

    /**
     * Grows the container to expandedHeight from whatever height it currently has.
     */
    private void expandContent() {
        // Animates from the current height whenever the container is below its full height, so a
        // tap during a running animation reverses it. expandedHeight stays 0 until a loaded layout
        // pass has recorded it.
        if (containerHelpDetail.getMeasuredHeight() < expandedHeight) {
            ValueAnimator heightAnimator = createHeightAnimator(containerHelpDetail, containerHelpDetail.getMeasuredHeight(), expandedHeight);
            heightAnimator.start();
        }
    }

    /**
     * Animates from expandedHeight down to collapsedHeight whenever the container is taller than
     * the collapsed height.
     */
    private void collapseContent() {
        if (containerHelpDetail.getMeasuredHeight() > collapsedHeight) {
            ValueAnimator heightAnimator = createHeightAnimator(containerHelpDetail, expandedHeight, collapsedHeight);
            heightAnimator.start();
        }
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar, ActionBar actionBar) {
        // The helper is built with the toolbar and the help title string and is not kept in a
        // field.
        new ToolbarHelper(this, toolbar, getString(R.string.help_title));
    }

    @Override
    protected String initToolbar() {
        return "求助详情页";
    }

    @Override
    public int getContentMode() {
        return 1;
    }

    /**
     * isExpanded flips before the icon and animation are chosen, so the layout listener in
     * showContentWithFadeIn and later taps see the new state even when no animation starts.
     */
    @OnClick({R.id.btn_help_detail_toggle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_help_detail_toggle:
                isExpanded = !isExpanded;
                if (isExpanded) {
                    btnHelpDetailToggle.setImageResource(R.mipmap.service_back_btn);
                    expandContent();
                } else {
                    btnHelpDetailToggle.setImageResource(R.mipmap.service_open_btn);
                    collapseContent();
                }
                break;
        }
    }

    /**
     * The layout must be inflated before ButterKnife.bind can find the views, and the id,
     * listeners and spinner have to be set before loadHelpDetail sends the request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_details);
        ButterKnife.bind(this);
        setNightModeEnabled(true);
        readHelpIdFromIntent(getIntent());
        setupViews();
        showRefreshing();

        loadHelpDetail();
        StatisticsUtils.trackPage("求助详情页");
    }
}
