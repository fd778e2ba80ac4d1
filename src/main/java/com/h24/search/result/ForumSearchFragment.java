/*
 * Shows forum post search results under the FORUM api type, reusing PostSearchFragment for the tap
 * analytics and the container background set in its onCreateView. The adapter also registers with
 * PraisePostUpdater and with two app-wide dispatchers. Through those dispatchers, a change to a
 * user's subscription or a topic's onlooker state updates matching rows in place. The dispatcher
 * listeners added in createAdapter are removed in onDestroyView, and an 8-high divider replaces
 * the base one.
 */
package com.h24.search.result;

import com.obribex.adapter.page.LoadStateCallback;
import android.view.ViewGroup;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.divider.DividerBuilder;
import com.drabetro.qjwb.R;
import com.h24.melrotix.bean.DataPostDetail;
import com.h24.melrotix.bean.PostBean;
import com.h24.common.list.LoadMoreAdapter;
import com.h24.common.list.LoadMoreListener;
import com.h24.me.listener.ChangeDispatcher;
import com.h24.me.listener.ItemDispatcher;
import com.h24.reporter.holder.ReporterListViewHolder;
import com.h24.search.SearchTab;
import com.h24.search.bean.DataSearchPage;
import community.ui.PraisePostUpdater;

import java.util.List;

/**
 * @desc 搜索的论坛帖子列表
 */
public class ForumSearchFragment extends PostSearchFragment {

    /**
     * Kept so onDestroyView can unregister the same instance that createAdapter registered.
     */
    ForumAdapter forumAdapter;

    @Override
    protected LoadMoreAdapter<PostBean, DataSearchPage> createAdapter(List<PostBean> dataList) {
        // renderPage calls this only while no adapter exists, so registration happens when the
        // first page is rendered.
        forumAdapter = new ForumAdapter(dataList, this);
        PraisePostUpdater.create(this, forumAdapter);
        ItemDispatcher.getInstance().addListener(forumAdapter);
        ChangeDispatcher.getInstance().addListener(forumAdapter);
        return forumAdapter;
    }

    @Override
    protected int getSearchType() {
        return SearchTab.FORUM.apiType;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters from both dispatchers that createAdapter added this adapter to.
        ItemDispatcher.getInstance().removeListener(forumAdapter);
        ChangeDispatcher.getInstance().removeListener(forumAdapter);
    }

    @Override
    protected List<PostBean> extractList(DataSearchPage dataSearchPage) {
        return dataSearchPage.getForumList();
    }

    @Override
    public void addDivider() {
        // Has no left margin, unlike the base divider; applied only when the binding is newly
        // inflated.
        binding.recycler.addItemDecoration(new DividerBuilder(getContext()).setColorRes(R.color.divider_f5f5f5)
                .setHeight(8).build());
    }

    static class ForumAdapter extends LoadMoreAdapter<PostBean, DataSearchPage> implements ItemDispatcher.OnItemChangeListener, ChangeDispatcher.OnChangeListener {

        public ForumAdapter(List<PostBean> dataSearchPages, LoadMoreListener<DataSearchPage> listener) {
            super(dataSearchPages, listener);
        }

        @Override
        public void bindItem(DataSearchPage data, LoadStateCallback flag) {
            if (data != null) {
                if (!addData(data.getForumList(), true)) {
                    flag.setState(LoadStateCallback.STATE_NO_MORE);
                }
            } else {
                flag.setState(LoadStateCallback.STATE_ERROR);
            }
        }

        @Override
        public void onItemChanged(int userId, int isSubscribe) {
            // Scans every post rather than stopping at the first match, since one user may have
            // written several, and refreshes only rows whose subscription flag differs.
            for (int i = 0; i < dataList.size(); i++) {
                DataPostDetail bean = getData(i);
                if (bean != null) {
                    if (userId == bean.getCreateBy()) {
                        if (isSubscribe != bean.getIsSubscribed()) {
                            bean.setIsSubscribed(isSubscribe);
                            // Adapter positions count header rows first, hence the header offset
                            // added to the data index.
                            notifyItemChanged(getHeaderCount() + i);
                        }
                    }
                }
            }
        }

        @Override
        public void onChanged(int topicId, int subscribed) {
            for (int i = 0; i < dataList.size(); i++) {
                DataPostDetail bean = getData(i);
                if (bean != null) {
                    // Matches the topic id against each post's id and updates the onlooker flag
                    // the same way, again for every match.
                    if (topicId == bean.getId()) {
                        if (subscribed != bean.getIsOnlookers()) {
                            bean.setIsOnlookers(subscribed);
                            notifyItemChanged(getHeaderCount() + i);
                        }
                    }
                }
            }
        }

        @Override
        public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int position) {
            // Every row uses this holder, created with the search label.
            return new ReporterListViewHolder(parent,"搜索");
        }
    }

}
