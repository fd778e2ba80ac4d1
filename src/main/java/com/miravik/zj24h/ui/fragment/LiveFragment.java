/*
 * Shows a vertical list of live entries inside a pull-to-refresh container and lets the user send
 * an award score. Views are bound in initContent. onViewCreated then wires the refresh listener,
 * sets the layout manager and fills the list through loadData, which a pull to refresh calls
 * again. The award button opens an AwardDialog, and the score the user selects flows into
 * requestAward. The server's reply is shown in a LoadingIndicatorDialog, or in a toast when the
 * call fails.
 */
package com.miravik.zj24h.ui.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miravik.zj24h.R;
import com.drabetro.qjwb.common.base.BaseFragment;
import com.drabetro.qjwb.domain.AwardBean;
import com.drabetro.qjwb.net.request.ArticleTipRequest;
import com.h24.common.api.base.BaseApiCallback;
import com.miravik.zj24h.ui.adapter.LiveAdapter;
import com.drabetro.qjwb.ui.widget.dialog.AwardDialog;
import com.drabetro.qjwb.ui.widget.dialog.LoadingIndicatorDialog;

import java.util.ArrayList;
import java.util.List;

public class LiveFragment extends BaseFragment {

    /**
     * Bound by ButterKnife in initContent and null until that bind has run; the same holds for
     * recyclerLive.
     */
    @BindView(R.id.swipe_live)
    SwipeRefreshLayout swipeLive;

    @BindView(R.id.recycler_live)
    RecyclerView recyclerLive;

    /**
     * Replaced with a new adapter on every loadData call, so a refresh never reuses the old one.
     */
    private LiveAdapter adapter;
    /**
     * Recreated on every award button click, so this field only holds the most recent dialog.
     */
    private AwardDialog awardDialog;

    /**
     * Sends the chosen score as a string, so a score of 5 goes out as "5". A null reply shows
     * nothing. Result code 0 shows the reward icon with the success text, and any other code shows
     * the fail icon with the server's own message.
     */
    private void requestAward(int score) {
        new ArticleTipRequest(new BaseApiCallback<AwardBean>() {
            @Override
            public void onSuccess(AwardBean awardBean) {
                if (awardBean != null) {
                    if (awardBean.getResultCode() == 0) {
                        LoadingIndicatorDialog indicatorDialog = new LoadingIndicatorDialog(getContext());
                        indicatorDialog.show();
                        indicatorDialog.showSuccessIcon(R.mipmap.day_reward_icon, getString(R.string.award_success));
                    } else {
                        LoadingIndicatorDialog indicatorDialog = new LoadingIndicatorDialog(getContext());
                        indicatorDialog.show();
                        indicatorDialog.showSuccessIcon(R.mipmap.day_fail_icon, awardBean.getResultMsg());
                    }
                }
            }

            // Network or API failures appear only as a toast carrying the callback's message.
            @Override
            public void onError(String message, int code) {
                showToast(message);
            }
        }).execute("", String.valueOf(score));
    }

    private void initLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerLive.setLayoutManager(layoutManager);
    }

    /**
     * Builds ten empty entries and binds them to a fresh adapter. Both refresh calls are posted to
     * the view's queue, so the spinner is switched on and then off in that order once the queue
     * runs.
     */
    private void loadData() {
        showRefreshing();
        List<String> lives = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            lives.add("");
        }
        adapter = new LiveAdapter(lives);
        recyclerLive.setAdapter(adapter);
        hideRefreshing();
    }

    private void initSwipeRefresh() {
        swipeLive.setColorSchemeResources(R.color.color_bg_fdc247);
        swipeLive.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
    }

    /**
     * Posting runs the change later on the view's message queue rather than immediately;
     * hideRefreshing does the same, which keeps the two calls in order.
     */
    private void showRefreshing() {
        swipeLive.post(new Runnable() {
            @Override
            public void run() {
                swipeLive.setRefreshing(true);
            }
        });
    }

    private void hideRefreshing() {
        swipeLive.post(new Runnable() {
            @Override
            public void run() {
                swipeLive.setRefreshing(false);
            }
        });
    }

    @Override
    protected void initContent(Bundle savedInstanceState) {
        super.initContent(savedInstanceState);
        setContentLayout(R.layout.fragment_live);
        // Binds the annotated fields to the inflated root view, so neither swipeLive nor
        // recyclerLive may be read before this call.
        ButterKnife.bind(this, getRootView());
    }

    @OnClick({R.id.btn_live_award})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_live_award:
                // A new dialog is built on each click, with a listener that forwards the selected
                // score to requestAward.
                awardDialog = new AwardDialog(getContext());
                awardDialog.setListener(new AwardDialog.AwardListener() {
                    @Override
                    public void onSelected(int score) {
                        requestAward(score);
                    }
                });
                awardDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout manager is set before loadData attaches the adapter, because a RecyclerView
        // lays out no items without one.
        initSwipeRefresh();
        initLayoutManager();
        loadData();
    }

}
