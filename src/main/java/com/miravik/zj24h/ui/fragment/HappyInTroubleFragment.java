/*
 * Lists help requests for one of two tabs chosen by an int argument: 0 fetches the review list,
 * and any other value fetches the user's past requests or, when the user is not logged in, shows a
 * login hint. onCreate reads the argument into argType, onCreateView binds the views and starts
 * the first load, and each pull-to-refresh repeats that load. Each successful response builds a
 * fresh adapter from the list and the create times of both tabs' last items, then stops the
 * spinner; the history path also posts a sticky ReporterBangEvent. Tapping an item opens its
 * detail screen.
 */
package com.miravik.zj24h.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravik.zj24h.R;
import com.miravik.zj24h.api.callback.ResponseCallback;
import com.miravik.zj24h.api.request.HappyListRequest;
import com.miravik.zj24h.api.request.HistoryHelpRequest;
import com.miravik.zj24h.common.base.BaseFragment;
import com.miravik.zj24h.common.listener.OnItemClickListener;
import com.miravik.zj24h.common.user.UserManager;
import com.miravik.zj24h.domain.HappyInTroubleBean;
import com.miravik.zj24h.domain.eventbus.ReporterBangEvent;
import com.miravik.zj24h.ui.activity.HelpDetailsActivity;
import com.miravik.zj24h.ui.activity.zbtxz.ZBLoginActivity;
import com.miravik.zj24h.ui.adapter.HappyInTroubleFragmentAdapter;
import com.miravik.zj24h.ui.widget.decoration.DividerItemDecoration;
import com.miravik.zj24h.utils.ViewUtils;
import com.miravik.zj24h.utils.click.ClickGuard;

import org.greenrobot.eventbus.EventBus;

/**
 * Des:帮帮团历史求助内容界面
 */
public class HappyInTroubleFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnItemClickListener<HappyInTroubleBean.HelpListBean> {

    @BindView(R.id.lv_notice)
    RecyclerView lvNotice;
    @BindView(R.id.swipeNotice)
    SwipeRefreshLayout swipeNotice;

    private DividerItemDecoration itemDecoration;

    //判断是审核还是历史求助：0审核  1历史求助
    private int argType = -1;
    /**
     * Bundle key under which newInstance stores the type and onCreate reads it back; with no
     * arguments argType stays -1, which loadHelpList treats like history.
     */
    private static final String ARG_BOOLEAN = "fragment_args";
    private HappyInTroubleFragmentAdapter adapter;
    /**
     * Create time of the last item in the latest review response, or 0 when that response was
     * empty; passed to every adapter either tab builds.
     */
    private long lastHelpTime = 0;
    /**
     * The same for the history response; the logged-out path passes 0L instead of this value.
     */
    private long historyTime = 0;

    public static HappyInTroubleFragment newInstance(int type) {
        HappyInTroubleFragment fragment = new HappyInTroubleFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_BOOLEAN, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a history fragment that becomes visible while logged out opens the login screen. If
        // this runs before onCreate has read the argument, argType is still -1 and nothing opens.
        if (argType == 1 && isVisibleToUser && !UserManager.getInstance().isLogin()) {
            startActivity(new Intent(getActivity(), ZBLoginActivity.class));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getInt returns 0 when the key is missing, so arguments without the key select the review
        // tab.
        if (getArguments() != null) {
            argType = getArguments().getInt(ARG_BOOLEAN);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_happy_trouble, container, false);
        ButterKnife.bind(this, view);
        Context contex = view.getContext();
        swipeNotice.setOnRefreshListener(this);

        lvNotice.setLayoutManager(new LinearLayoutManager(contex));
        itemDecoration = new DividerItemDecoration(10d, R.color.divider_f5f5f5);
        lvNotice.addItemDecoration(itemDecoration);

        // The first load starts before the view is returned, so lvNotice has no adapter until a
        // response arrives.
        loadHelpList(argType);

        return view;
    }

    /**
     * 加载审核和历史求助内容
     */
    private void loadHelpList(int state) {

        // Only 0 means review; every other value, including -1, takes the history branch below.
        if (state == 0) {
            new HappyListRequest(new ResponseCallback<HappyInTroubleBean>() {
                @Override
                public void onSuccess(@NonNull HappyInTroubleBean code) {

                    if (code != null) {
                        // The last entry's create time is kept; e.g. a list of three items keeps
                        // the third item's time, and an empty list resets it to 0. Both branches
                        // replace the adapter, so a refresh discards the old list rather than
                        // appending to it.
                        if (code.getHelpList().size() > 0) {
                            lastHelpTime = code.getHelpList().get(code.getHelpList().size() - 1).getCreateTime();
                            adapter = new HappyInTroubleFragmentAdapter(code.getHelpList(), lastHelpTime, historyTime, argType);
                            adapter.setOnItemClickListener(HappyInTroubleFragment.this);
                            adapter.setEmptyHint("客官,暂无求助问题", R.mipmap.service_lively_icon);
                            lvNotice.setAdapter(adapter);
                        } else {
                            lastHelpTime = 0;
                            adapter = new HappyInTroubleFragmentAdapter(code.getHelpList(), lastHelpTime, historyTime, argType);
                            adapter.setOnItemClickListener(HappyInTroubleFragment.this);
                            adapter.setEmptyHint("客官,暂无求助问题", R.mipmap.service_lively_icon);
                            lvNotice.setAdapter(adapter);
                        }
                    }
                    // Runs even for a null body, so the spinner stops whether or not data came
                    // back.
                    hideRefreshing();
                }

                @Override
                public void onError(String code, int message) {
                    hideRefreshing();
                    HappyInTroubleFragment.this.showShortToast(code);
                }

                @Override
                public void onCancel() {
                    // A cancelled request finishes the host activity, not just this fragment; the
                    // null check covers a fragment that is already detached.
                    if (getActivity() != null) {
                        getActivity().finish();
                    }

                }
            }).bindLifecycle(this)
                    .exe("0");
        } else {
            // When logged out no request is made: an adapter with a null list, the login hint and
            // history time 0 is shown instead.
            if (UserManager.getInstance().isLogin()) {
                new HistoryHelpRequest(new ResponseCallback<HappyInTroubleBean>() {
                    @Override
                    public void onSuccess(@NonNull HappyInTroubleBean code) {
                        if (code != null) {
                            if (code.getHelpList().size() > 0) {
                                historyTime = code.getHelpList().get(code.getHelpList().size() - 1).getCreateTime();
                                adapter = new HappyInTroubleFragmentAdapter(code.getHelpList(), lastHelpTime, historyTime, argType);
                                adapter.setOnItemClickListener(HappyInTroubleFragment.this);
                                adapter.setEmptyHint("客官,暂无历史求助", R.mipmap.service_history_icon);
                                lvNotice.setAdapter(adapter);
                            } else {
                                historyTime = 0;
                                adapter = new HappyInTroubleFragmentAdapter(code.getHelpList(), lastHelpTime, historyTime, argType);
                                adapter.setOnItemClickListener(HappyInTroubleFragment.this);
                                adapter.setEmptyHint("客官,暂无历史求助", R.mipmap.service_history_icon);
                                lvNotice.setAdapter(adapter);
                            }
                            // Posted sticky, so a subscriber that registers later still receives
                            // the latest value, the item count minus one; e.g. an adapter
                            // reporting 5 items posts 4.
                            EventBus.getDefault().postSticky(new ReporterBangEvent(adapter.getItemCount() - 1));
                        }
                        hideRefreshing();
                    }

                    @Override
                    public void onError(String code, int message) {
                        hideRefreshing();
                        HappyInTroubleFragment.this.showShortToast(code);
                    }

                    @Override
                    public void onCancel() {
                        if (getActivity() != null) {
                            getActivity().finish();
                        }

                    }
                }).bindLifecycle(this)
                        .exe("0");
            } else {
                adapter = new HappyInTroubleFragmentAdapter(null, lastHelpTime, 0L, argType);
                adapter.setOnItemClickListener(HappyInTroubleFragment.this);
                adapter.setEmptyHint("登录后才能查看", R.mipmap.service_history_icon);
                lvNotice.setAdapter(adapter);
                EventBus.getDefault().postSticky(new ReporterBangEvent(adapter.getItemCount() - 1));
                hideRefreshing();
            }

        }
    }

    private void showRefreshing() {
        // The change is posted to the view's message queue, so isRefreshing is checked now but the
        // spinner turns on only when the posted task runs.
        if (swipeNotice != null && !swipeNotice.isRefreshing()) {
            swipeNotice.post(new Runnable() {
                @Override
                public void run() {
                    swipeNotice.setRefreshing(true);
                }
            });
        }

    }

    private void hideRefreshing() {
        // Checks isRefreshing at call time and posts the stop, mirroring showRefreshing; a null
        // swipeNotice is ignored.
        if (swipeNotice != null && swipeNotice.isRefreshing()) {
            swipeNotice.post(new Runnable() {
                @Override
                public void run() {
                    swipeNotice.setRefreshing(false);
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        // After a pull the layout is usually already refreshing, so showRefreshing posts nothing
        // and only the reload runs.
        showRefreshing();
        loadHelpList(argType);

    }

    @Override
    public void onItemClick(View itemView, int position, @NonNull HappyInTroubleBean.HelpListBean helpListBean) {
        // Taps that ClickGuard judges too soon after the previous one are dropped; the item id
        // goes to the detail screen as a string extra under draft_id.
        if (!ClickGuard.isFastDoubleClick()) {
            startActivity(new Intent(ViewUtils.getContext(), HelpDetailsActivity.class)
                    .putExtra("draft_id", String.valueOf(helpListBean.getId())));
        }

    }

}
