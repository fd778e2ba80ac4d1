/*
 * Shows a pull-to-refresh list of comments and lets the user pick an award to redeem through a
 * dialog. When the view is created, the list and spinner are set up and the list is filled with
 * twenty generated comment items; pulling down rebuilds that list. A button opens an AwardDialog,
 * and the selected id is sent as an ArticleTipRequest. The outcome is shown in a
 * LoadingIndicatorDialog with a success or failure icon, or as a toast on error. The adapter field
 * is replaced on every load, so item clicks always read from the latest list.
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
import com.drabetro.qjwb.utils.log.AppLog;
import com.h24.common.api.base.BaseApiCallback;
import com.h24.common.list.EmptyPageHolder;
import com.miravik.zj24h.domain.CommentItemBean;
import com.miravik.zj24h.ui.adapter.InteractionAdapter;
import com.drabetro.qjwb.ui.widget.dialog.AwardDialog;
import com.drabetro.qjwb.ui.widget.dialog.LoadingIndicatorDialog;
import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.divider.DividerBuilder;

import java.util.ArrayList;
import java.util.List;

public class InteractionFragment extends BaseFragment {

    @BindView(R.id.recycler_interaction)
    RecyclerView recyclerInteraction;
    @BindView(R.id.swipe_interaction)
    SwipeRefreshLayout swipeInteraction;

    private InteractionAdapter adapter;
    private AwardDialog awardDialog;

    @Override
    protected void initContent(Bundle savedInstanceState) {
        super.initContent(savedInstanceState);
        // The layout must be set before binding, because ButterKnife looks up the bound views
        // inside the root view that this call fills.
        setContentLayout(R.layout.fragment_interaction);
        ButterKnife.bind(this, getRootView());

    }



    /**
     * Converts the selected id to decimal text (7 becomes "7") for the request. A result code of 0
     * shows the reward icon with the award_success text; any other code shows the fail icon with
     * the server's message. A null response shows nothing.
     */
    private void redeemAward(int tokenId) {
        ArticleTipRequest awardRequest = new ArticleTipRequest(new BaseApiCallback<AwardBean>() {

            @Override
            public void onSuccess(AwardBean response) {
                if (null != response) {
                    if (response.getResultCode() == 0) {
                        LoadingIndicatorDialog indicatorDialog = new LoadingIndicatorDialog(getContext());
                        indicatorDialog.show();
                        indicatorDialog.showSuccessIcon(R.mipmap.day_reward_icon,getString(R.string.award_success));
                    } else {
                        LoadingIndicatorDialog indicatorDialog = new LoadingIndicatorDialog(getContext());
                        indicatorDialog.show();
                        indicatorDialog.showSuccessIcon(R.mipmap.day_fail_icon,response.getResultMsg());
                    }
                }
            }

            @Override
            public void onError(String errorMessage, int errorCode) {
                showToast(errorMessage);
            }
        });
        awardRequest.execute("", tokenId + "");
    }

    /**
     * Fills the list with placeholder comments.
     */
    private void loadComments() {
        // Builds 20 items. Even indexes get the long text, are marked 0 for praised and get praise
        // counts 0, 2, 4…; odd indexes get the short text and are marked 1. Publish times step by
        // one second, so i = 3 gives now + 3000 ms.
        List<CommentItemBean> comments = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            CommentItemBean item = new CommentItemBean();
            item.setContent(i % 2 == 0 ? "\u5728\u516c\u4ea4\u3001\u5730\u94c1\u3001\u94c1\u8def\u3001\u673a\u573a\u7b49\u4ea4\u901a\u67a2\u7ebd\u4e2d\uff0cG20\u5143\u7d20\u4e0e\u57ce\u5e02\u98ce\u8c8c\u4e00\u540c\u7f16\u7ec7\u51fa\u7684\u5728\u516c\u4ea4\u3001\u5730\u94c1\u3001\u94c1\u8def\u3001\u673a\u573a\u7b49\u4ea4\u901a\u67a2\u7ebd\u4e2d\uff0cG20\u5143\u7d20\u4e0e\u57ce\u5e02\u98ce\u8c8c\u4e00\u540c\u7f16\u7ec7\u51fa\u7684\u5728\u516c\u4ea4\u3001\u5730\u94c1\u3001\u94c1\u8def\u3001\u673a\u573a\u7b49\u4ea4\u901a\u67a2\u7ebd\u4e2d\uff0cG20\u5143\u7d20\u4e0e\u57ce\u5e02\u98ce\u8c8c\u4e00\u540c\u7f16\u7ec7\u51fa\u7684\u5728\u516c\u4ea4\u3001\u5730\u94c1\u3001\u94c1\u8def\u3001\u673a\u573a\u7b49\u4ea4\u901a\u67a2\u7ebd\u4e2d\uff0cG20\u5143\u7d20\u4e0e\u57ce\u5e02\u98ce\u8c8c\u4e00\u540c\u7f16\u7ec7\u51fa\u7684\u5728\u516c\u4ea4\u3001\u5730\u94c1\u3001\u94c1\u8def\u3001\u673a\u573a\u7b49\u4ea4\u901a\u67a2\u7ebd\u4e2d\uff0cG20\u5143\u7d20\u4e0e\u57ce\u5e02\u98ce\u8c8c\u4e00\u540c\u7f16\u7ec7\u51fa\u7684\u5728\u516c\u4ea4\u3001\u5730\u94c1\u3001\u94c1\u8def\u3001\u673a\u573a\u7b49\u4ea4\u901a\u67a2\u7ebd\u4e2d\uff0cG20\u5143\u7d20\u4e0e\u57ce\u5e02\u98ce\u8c8c\u4e00\u540c\u7f16\u7ec7\u51fa\u7684\u201c,\u5728\u516c\u4ea4\u3001\u5730\u94c1\u3001\u94c1\u8def\u3001\u673a\u573a\u7b49\u4ea4\u901a\u67a2\u7ebd\u4e2d\uff0cG20\u5143\u7d20\u4e0e\u57ce\u5e02\u98ce\u8c8c\u4e00\u540c\u7f16\u7ec7\u51fa\u7684\u201c\u52a8\u529b" : "G20\u5143\u7d20\u4e0e\u57ce\u5e02\u98ce\u8c8c\u4e00\u540c\u7f16\u7ec7\u51fa\u7684");
            item.setIsPraised(i % 2);
            item.setCommentUserNickName("名称");
            item.setPublishTime(System.currentTimeMillis() + i * 1000);
            item.setPraiseSum(i);
            comments.add(item);
        }

        // A new adapter is made on each load, so a refresh replaces the whole list rather than
        // appending to it.
        adapter = new InteractionAdapter(comments);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                CommentItemBean data = adapter.getData(position);
                AppLog.debug(data.getContent());
            }
        });

        adapter.setEmptyPage(new EmptyPageHolder("客官，赶紧留个言!", R.mipmap.ic_empty_page_comment));
        // This sets a fresh LinearLayoutManager, replacing the one from initLayoutManager.
        recyclerInteraction.setAdapter(adapter);
        recyclerInteraction.setLayoutManager(new LinearLayoutManager(getContext()));
        // The guard stops repeated refreshes from stacking a new divider each time.
        if (recyclerInteraction.getItemDecorationCount() == 0) {
            recyclerInteraction.addItemDecoration(new DividerBuilder(getContext()).setHeight(0.5f).setColorRes(R.color.divider_f5f5f5).setLeftMargin(15.0F).setHideLast(true).build());
        }

        // Posted after showRefreshing's post, so the spinner is switched on and then off in queue
        // order.
        hideRefreshing();
    }

    private void initSwipeRefresh() {
        swipeInteraction.setColorSchemeResources(R.color.color_bg_fdc247);
        swipeInteraction.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloading runs at once on the UI thread, and hideRefreshing at its end clears
                // the pull spinner.
                loadComments();
            }
        });
    }

    private void initLayoutManager() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerInteraction.setLayoutManager(manager);
    }

    /**
     * 显示刷新效果
     */
    private void showRefreshing() {
        // Posting delays the change until the layout has been processed, so the spinner can appear
        // even when this is called straight after the view is created.
        swipeInteraction.post(new Runnable() {
            @Override
            public void run() {
                swipeInteraction.setRefreshing(true);
            }
        });
    }

    /**
     * 隐藏刷新效果
     */
    private void hideRefreshing() {
        swipeInteraction.post(new Runnable() {
            @Override
            public void run() {
                swipeInteraction.setRefreshing(false);
            }
        });
    }

    @OnClick({R.id.btn_interaction_award})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_interaction_award:
                // A new dialog is built on each click, and the field keeps only the most recent
                // one.
                awardDialog=new AwardDialog(getContext());
                awardDialog.setListener(new AwardDialog.AwardListener() {
                    @Override
                    public void onSelected(int id) {
                        redeemAward(id);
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
        // The spinner colours and refresh listener are set before the first load, so a pull during
        // the first load also reloads.
        initSwipeRefresh();
        initLayoutManager();
        showRefreshing();
        loadComments();
    }
}
