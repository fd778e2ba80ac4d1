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
import com.miravik.zj24h.net.request.AwardRequest;
import com.miravik.zj24h.net.callback.ResponseCallback;
import com.miravik.zj24h.common.base.BaseFragment;
import com.miravik.zj24h.common.listener.OnItemClickListener;
import com.miravik.zj24h.domain.AwardBean;
import com.miravik.zj24h.domain.CommentItemBean;
import com.miravik.zj24h.ui.adapter.InteractionAdapter;
import com.miravik.zj24h.ui.widget.decoration.DividerItemDecoration;
import com.miravik.zj24h.ui.widget.dialog.AwardDialog;
import com.miravik.zj24h.ui.widget.dialog.LoadingIndicatorDialog;
import com.miravik.zj24h.utils.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * List of comments with pull-to-refresh and an award button; choosing an award sends a request and
 * reports the outcome in a dialog.
 */
public class InteractionFragment extends BaseFragment {

    @BindView(R.id.recycler_interaction)
    RecyclerView recyclerInteraction;
    @BindView(R.id.swipe_interaction)
    SwipeRefreshLayout swipeInteraction;

    private InteractionAdapter adapter;
    private AwardDialog awardDialog;

    @Override
    protected void onFragmentCreate(Bundle savedInstanceState) {
        super.onFragmentCreate(savedInstanceState);
        setContentView(R.layout.fragment_interaction);
        ButterKnife.bind(this, getContentView());

    }



    /**
     * The token id goes out as the second argument in decimal text, so 7 becomes "7"; the first
     * argument is always empty.
     */
    private void redeemAward(int tokenId) {
        AwardRequest awardRequest = new AwardRequest(new ResponseCallback<AwardBean>() {

            @Override
            public void onSuccess(AwardBean response) {
                // A null response shows nothing at all, neither dialog nor message.
                if (null != response) {
                    // Only result code 0 counts as success and shows the fixed success text; any
                    // other code shows the server's own message with the fail icon.
                    if (response.getResultCode() == 0) {
                        LoadingIndicatorDialog indicatorDialog = new LoadingIndicatorDialog(context);
                        indicatorDialog.show();
                        indicatorDialog.showResult(R.mipmap.day_reward_icon,getString(R.string.award_success));
                    } else {
                        LoadingIndicatorDialog indicatorDialog = new LoadingIndicatorDialog(context);
                        indicatorDialog.show();
                        indicatorDialog.showResult(R.mipmap.day_fail_icon,response.getResultMsg());
                    }
                }
            }

            @Override
            public void onError(String errorMessage, int errorCode) {
                showMessage(errorMessage);
            }
        });
        awardRequest.execute("", tokenId + "");
    }

    /**
     * Fills the list with placeholder comments.
     */
    private void loadComments() {
        List<CommentItemBean> comments = new ArrayList<>();
        // Builds 20 items: even indexes get the long text, odd ones the short; isPraised
        // alternates 0 and 1, praiseSum equals the index, and item 3 is stamped 3000 ms after now
        // (largest offset 19000, far from int overflow).
        for (int i = 0; i < 20; i++) {
            CommentItemBean item = new CommentItemBean();
            item.setContent(i % 2 == 0 ? "\u5728\u516c\u4ea4\u3001\u5730\u94c1\u3001\u94c1\u8def\u3001\u673a\u573a\u7b49\u4ea4\u901a\u67a2\u7ebd\u4e2d\uff0cG20\u5143\u7d20\u4e0e\u57ce\u5e02\u98ce\u8c8c\u4e00\u540c\u7f16\u7ec7\u51fa\u7684\u5728\u516c\u4ea4\u3001\u5730\u94c1\u3001\u94c1\u8def\u3001\u673a\u573a\u7b49\u4ea4\u901a\u67a2\u7ebd\u4e2d\uff0cG20\u5143\u7d20\u4e0e\u57ce\u5e02\u98ce\u8c8c\u4e00\u540c\u7f16\u7ec7\u51fa\u7684\u5728\u516c\u4ea4\u3001\u5730\u94c1\u3001\u94c1\u8def\u3001\u673a\u573a\u7b49\u4ea4\u901a\u67a2\u7ebd\u4e2d\uff0cG20\u5143\u7d20\u4e0e\u57ce\u5e02\u98ce\u8c8c\u4e00\u540c\u7f16\u7ec7\u51fa\u7684\u5728\u516c\u4ea4\u3001\u5730\u94c1\u3001\u94c1\u8def\u3001\u673a\u573a\u7b49\u4ea4\u901a\u67a2\u7ebd\u4e2d\uff0cG20\u5143\u7d20\u4e0e\u57ce\u5e02\u98ce\u8c8c\u4e00\u540c\u7f16\u7ec7\u51fa\u7684\u5728\u516c\u4ea4\u3001\u5730\u94c1\u3001\u94c1\u8def\u3001\u673a\u573a\u7b49\u4ea4\u901a\u67a2\u7ebd\u4e2d\uff0cG20\u5143\u7d20\u4e0e\u57ce\u5e02\u98ce\u8c8c\u4e00\u540c\u7f16\u7ec7\u51fa\u7684\u5728\u516c\u4ea4\u3001\u5730\u94c1\u3001\u94c1\u8def\u3001\u673a\u573a\u7b49\u4ea4\u901a\u67a2\u7ebd\u4e2d\uff0cG20\u5143\u7d20\u4e0e\u57ce\u5e02\u98ce\u8c8c\u4e00\u540c\u7f16\u7ec7\u51fa\u7684\u201c,\u5728\u516c\u4ea4\u3001\u5730\u94c1\u3001\u94c1\u8def\u3001\u673a\u573a\u7b49\u4ea4\u901a\u67a2\u7ebd\u4e2d\uff0cG20\u5143\u7d20\u4e0e\u57ce\u5e02\u98ce\u8c8c\u4e00\u540c\u7f16\u7ec7\u51fa\u7684\u201c\u52a8\u529b" : "G20\u5143\u7d20\u4e0e\u57ce\u5e02\u98ce\u8c8c\u4e00\u540c\u7f16\u7ec7\u51fa\u7684");
            item.setIsPraised(i % 2);
            item.setCommentUserNickName("名称");
            item.setPublishTime(System.currentTimeMillis() + i * 1000);
            item.setPraiseSum(i);
            comments.add(item);
        }

        adapter = new InteractionAdapter(comments);
        adapter.onRequestCallback(new OnItemClickListener<CommentItemBean>() {
            @Override
            public void onItemClick(View view, int position, CommentItemBean data) {
                Logger.log(data.getContent());
            }
        });

        adapter.setEmptyHint("客官，赶紧留个言!", R.mipmap.ic_empty_page_comment);
        recyclerInteraction.setAdapter(adapter);
        recyclerInteraction.setLayoutManager(new LinearLayoutManager(context));
        recyclerInteraction.addItemDecoration(new DividerItemDecoration(0.5, R.color.divider_f5f5f5, 15.0F, true));

        // Posted, so it runs after the showRefreshing post queued earlier and the spinner ends
        // off.
        hideRefreshing();
    }

    private void initSwipeRefresh() {
        swipeInteraction.setColorSchemeResources(R.color.color_bg_fdc247);
        // Every pull rebuilds the whole list and a new adapter, so no paging state carries over.
        swipeInteraction.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadComments();
            }
        });
    }

    private void initLayoutManager() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerInteraction.setLayoutManager(manager);
    }

    /**
     * 显示刷新效果
     */
    private void showRefreshing() {
        // Posting defers the change to the view's message queue, keeping it in call order with
        // hideRefreshing.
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
                // A new dialog is built on every click; the field only keeps the latest one.
                awardDialog=new AwardDialog(context);
                awardDialog.setOnAwardSelectedListener(new AwardDialog.OnAwardSelectedListener() {
                    @Override
                    public void onAwardSelected(int id) {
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
        prepareView();
        super.onViewCreated(view, savedInstanceState);
        initSwipeRefresh();
        initLayoutManager();
        // Must come before loadComments so its post is queued ahead of the hide post.
        showRefreshing();
        loadComments();
    }
}
