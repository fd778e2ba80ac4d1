/*
 * A list header that shows the user's followed groups in one of three states. Signed-out users see
 * a login prompt. Signed-in users with no follows see an empty message. Otherwise it shows a
 * two-column grid of at most two groups, with a total count and an update dot. bindView reads
 * these states from a GroupContentBean, adds the header to the given adapter and calls
 * showContent. updateFollowList later refreshes the same views and reuses the grid adapter when
 * one exists. Both rely on the fields bound in onViewCreated.
 */
package com.h24.melrotix.group;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.RecyclerAdapter;
import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.page.PageItem;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.h24.melrotix.bean.GroupBean;
import com.h24.melrotix.bean.GroupContentBean;
import com.h24.melrotix.group.follow.FollowGroupListActivity;
import com.h24.me.activity.txz.ZBLoginActivity;

import java.util.List;

public class GroupTabHeader extends PageItem {
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.view_red_dot)
    View mViewRedDot;
    @BindView(R.id.cl_title)
    ConstraintLayout mClTitle;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(com.huawei.hms.R.id.divider)
    View mDivider;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.rl_login)
    RelativeLayout mRlLogin;
    @BindView(R.id.cl_right)
    View mGroup;
    /**
     * Grid adapter. showContent always builds a new one, while updateFollowList reuses it when it
     * is non-null.
     */
    GroupFollowAdapter adapter;
    /**
     * Set by bindView from the bean. showContent gets the same values as parameters rather than
     * reading these fields.
     */
    private boolean followListEmpty;
    private boolean isLogin;

    public GroupTabHeader(@NonNull ViewGroup parent) {
        super(parent, R.layout.group_focus_holder_layout);
    }

    @Override
    public void onViewCreated(View view) {
        ButterKnife.bind(this, view);
        //设置网格布局管理器
        GridLayoutManager gridLayoutManager = new GridLayoutManager(view.getContext(), 2);
        // Two columns, matching the cap of two groups that both update paths apply.
        mRecycler.setLayoutManager(gridLayoutManager);
    }

    @OnClick({R.id.btn_login, R.id.cl_title,})
    public void onViewClicked(View view) {
        // Rapid repeat taps return before any screen is opened.
        if (RateLimiter.isRapidClick()) return;
        switch (view.getId()) {
            case R.id.btn_login:
                view.getContext().startActivity(new Intent(view.getContext(), ZBLoginActivity.class));
                break;
            case R.id.cl_title:
                view.getContext().startActivity(new Intent(view.getContext(), FollowGroupListActivity.class));
                // The analytics event is sent only for title taps, after the followed-group list
                // is started.
                Analytics.create(itemView.getContext(), "9054", "社区", false).eventName("点击关注的群更多标识").build().send();
                break;
            default:
        }
    }

    public void bindView(GroupContentBean groupContentBean, RecyclerAdapter adapter) {
        // A null bean does nothing: the header is not added and the views stay as they were.
        if (groupContentBean != null) {
            isLogin = groupContentBean.getIsLogin() == 1;
            //群关注为空
            followListEmpty = groupContentBean.getFollowList() == null || groupContentBean.getFollowList().size() == 0;
            if (adapter != null)
                adapter.addHeader(this);
            showContent(groupContentBean, isLogin, followListEmpty);
        }
    }

    /**
     * 更新界面
     */
    public void showContent(GroupContentBean groupContentBean, boolean isLogin, boolean followListEmpty) {
        // Login state is checked first, so a signed-out user sees the login prompt even when
        // follows exist.
        if (!isLogin) {
            //没有登录
            mGroup.setVisibility(View.GONE);
            mRlLogin.setVisibility(View.VISIBLE);
            mTvEmpty.setVisibility(View.GONE);
            mRecycler.setVisibility(View.GONE);
        } else if (followListEmpty) {
            //关注为空
            showEmptyState();
        } else {
            //关注不为空
            if (groupContentBean.getFollowList().size() >= 2) {
                // The bean's list is replaced by its first two entries. For example, five follows
                // become two, while getFollowCount still reports five.
                groupContentBean.setFollowList(groupContentBean.getFollowList().subList(0, 2));
            }

            showContentState();

            // The count text uses the total follow count, not the trimmed list. Five follows show
            // as 5个 even though only two tiles appear.
            mTvCount.setText(groupContentBean.getFollowCount() + "个");
            mViewRedDot.setVisibility(groupContentBean.getFollowUpdateRemind() == 1 ? View.VISIBLE : View.INVISIBLE);

            List<GroupBean> followList = groupContentBean.getFollowList();
            // A new adapter replaces any previous one on every call to showContent. Its listener
            // only sends an analytics event.
            adapter = new GroupFollowAdapter(followList);
            mRecycler.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Reads the adapter field at click time and looks up the clicked group by
                    // position, to supply its id and name to the event.
                    GroupBean followBean = adapter.getData(position);
                    Analytics.create(view.getContext(), "9053", "社区", false)
                            .eventName("点击关注的群组列表")
                            .objectId(String.valueOf(followBean.getId()))
                            .objectName(followBean.getName())
                            .build().send();
                }


            });
        }

    }

    /**
     * 显示内容
     */
    private void showContentState() {

        mGroup.setVisibility(View.VISIBLE);
        mRlLogin.setVisibility(View.GONE);
        mTvEmpty.setVisibility(View.GONE);
        mRecycler.setVisibility(View.VISIBLE);

    }

    /**
     * 显示空
     */
    private void showEmptyState() {
        mGroup.setVisibility(View.GONE);
        mRlLogin.setVisibility(View.GONE);
        mTvEmpty.setVisibility(View.VISIBLE);
        mRecycler.setVisibility(View.GONE);
    }

    /**
     * Unlike showContent, this method never shows the login prompt. It picks only between the
     * empty state and the content state.
     */
    public void updateFollowList(List<GroupBean> followList, int followCount, int followUpdateRemind) {
        if (followList == null || followList.size() == 0) {
            showEmptyState();
        } else {
            showContentState();

            //关注不为空
            mTvCount.setText(followCount + "个");
            // As in showContent, only a flag of exactly 1 shows the dot.
            mViewRedDot.setVisibility(followUpdateRemind == 1 ? View.VISIBLE : View.INVISIBLE);

            // Only lists longer than two are trimmed, and only the local variable changes. Three
            // groups become the first two.
            if (followList.size() > 2) {
                followList = followList.subList(0, 2);
            }

            // An existing adapter gets the new list through setData. Otherwise one is created and
            // attached to the grid.
            if (adapter == null) {
                adapter = new GroupFollowAdapter(followList);
                mRecycler.setAdapter(adapter);
            } else {
                adapter.setData(followList, true);
            }
        }
    }
}
