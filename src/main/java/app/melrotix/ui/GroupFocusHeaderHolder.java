/*
 * Draws the community-page header that shows the groups the user follows. bindContent records the
 * login and follow-list state, registers this item as the adapter's header, and calls
 * renderContent. That method picks one of three views: a login prompt, an empty message, or a
 * two-column grid of at most two groups with a count and a red dot. showGroups later redraws the
 * grid from a fresh list and reuses the existing adapter. onViewCreated must run first, because it
 * creates the binding the other methods use.
 */
package app.melrotix.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.RecyclerAdapter;
import com.obribex.adapter.click.OnItemClickListener;
import com.obribex.adapter.page.PageItem;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.GroupFocusHolderBinding;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.h24.melrotix.bean.GroupBean;
import com.h24.melrotix.bean.GroupContentBean;
import com.h24.melrotix.group.follow.FollowGroupListActivity;
import com.h24.me.activity.txz.ZBLoginActivity;

import java.util.List;

public class GroupFocusHeaderHolder extends PageItem {
    private GroupFocusHolderBinding binding;

    private boolean loggedIn;
    private boolean noFollows;
    /**
     * Replaced on every renderContent content pass; showGroups reuses it when present, which keeps
     * the click listener set by renderContent.
     */
    GroupFocusListAdapter adapter;

    public GroupFocusHeaderHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.group_focus_holder_layout);
    }

    private void showEmptyState() {
        binding.clRight.setVisibility(View.GONE);
        binding.rlLogin.setVisibility(View.GONE);
        binding.tvEmpty.setVisibility(View.VISIBLE);
        binding.recycler.setVisibility(View.GONE);
    }

    private void showContentState() {
        binding.clRight.setVisibility(View.VISIBLE);
        binding.rlLogin.setVisibility(View.GONE);
        binding.tvEmpty.setVisibility(View.GONE);
        binding.recycler.setVisibility(View.VISIBLE);
    }

    @Override
    public void onViewCreated(View view) {
        binding = GroupFocusHolderBinding.bind(view);
        GridLayoutManager layoutManager = new GridLayoutManager(view.getContext(), 2);
        binding.recycler.setLayoutManager(layoutManager);
        binding.clTitle.setOnClickListener(this::onClick);
        binding.btnLogin.setOnClickListener(this::onClick);
    }

    public void bindContent(GroupContentBean contentBean, RecyclerAdapter baseAdapter) {
        if (contentBean == null) return;
        // Only an isLogin value of 1 counts as logged in; a null or empty follow list both count
        // as no follows.
        loggedIn = contentBean.getIsLogin() == 1;
        noFollows = contentBean.getFollowList() == null || contentBean.getFollowList().size() == 0;
        // A null adapter skips header registration but still renders.
        if (baseAdapter != null) {
            baseAdapter.addHeader(this);
        }
        renderContent(contentBean, loggedIn, noFollows);
    }

    public void onClick(View v) {
        if (RateLimiter.isRapidClick()) return;
        // Both targets first pass the shared rate-limit check above, so rapid taps open neither
        // screen.
        switch (v.getId()) {
            case R.id.cl_title:
                Context context = v.getContext();
                Intent intent = new Intent(context, FollowGroupListActivity.class);
                context.startActivity(intent);
                Analytics.create(itemView.getContext(), "9054", "社区", false)
                        .setEventName("点击关注的群更多标识")
                        .build()
                        .send();
                break;
            case R.id.btn_login:
                context = v.getContext();
                intent = new Intent(context, ZBLoginActivity.class);
                context.startActivity(intent);
                break;
        }
    }

    public void showGroups(List<GroupBean> xjGroupBeans, int followCount, int remindFlag) {
        // A null or empty list shows the empty state, whatever followCount says.
        if (xjGroupBeans == null || xjGroupBeans.size() == 0) {
            showEmptyState();
            return;
        }
        showContentState();
        // For example, followCount 5 shows "5个".
        binding.tvCount.setText(followCount + "个");
        // INVISIBLE rather than GONE keeps the dot's layout space, so the count does not shift
        // when the dot toggles.
        binding.viewRedDot.setVisibility(remindFlag == 1 ? View.VISIBLE : View.INVISIBLE);
        // Keeps the first two entries. For example, five groups show only indices 0 and 1. subList
        // returns a view over the caller's list.
        if (xjGroupBeans.size() > 2) {
            xjGroupBeans = xjGroupBeans.subList(0, 2);
        }
        if (adapter == null) {
            adapter = new GroupFocusListAdapter(xjGroupBeans);
            binding.recycler.setAdapter(adapter);
        } else {
            adapter.setData(xjGroupBeans, true);
        }
    }

    public void renderContent(GroupContentBean contentBean, boolean loggedIn, boolean noFollows) {
        if (!loggedIn) {
            //未登录
            binding.clRight.setVisibility(View.GONE);
            binding.rlLogin.setVisibility(View.VISIBLE);
            binding.tvEmpty.setVisibility(View.GONE);
            binding.recycler.setVisibility(View.GONE);
        } else if (noFollows) {
            //没有关注的群组
            showEmptyState();
        } else {
            // Writes the first-two view back into the bean. With exactly two entries the contents
            // are unchanged.
            if (contentBean.getFollowList().size() >= 2) {
                contentBean.setFollowList(contentBean.getFollowList().subList(0, 2));
            }
            showContentState();
            binding.tvCount.setText(contentBean.getFollowCount() + "个");
            binding.viewRedDot.setVisibility(contentBean.getFollowUpdateRemind() == 1 ? View.VISIBLE : View.INVISIBLE);
            List<GroupBean> list = contentBean.getFollowList();
            adapter = new GroupFocusListAdapter(list);
            binding.recycler.setAdapter(adapter);
            // The listener only sends an analytics event with the tapped group's id and name; this
            // code starts no navigation.
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    GroupBean bean = adapter.getData(position);
                    Analytics.create(v.getContext(), "9053", "社区", false)
                            .setEventName("点击关注的群组列表")
                            .setColumnId(bean.getId())
                            .setColumnName(bean.getName())
                            .build()
                            .send();
                }
            });
        }
    }
}
