/*
 * Shows help-post search results under the POST api type, extracting the help list from each page.
 * When a row is tapped it sends an analytics event with the post, its group and its author. It
 * replaces the base onCreateView so it can also set the container background, and it links its
 * adapter to PraisePostUpdater at creation. ForumSearchFragment extends this class and inherits
 * the click and view behaviour.
 */
package com.h24.search.result;

import com.obribex.adapter.page.LoadStateCallback;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.daily.news.analytics.Analytics;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.FrameRecyclerBinding;
import com.h24.melrotix.bean.PostBean;
import com.h24.common.list.LoadMoreAdapter;
import com.h24.common.list.LoadMoreListener;
import com.h24.search.SearchTab;
import com.h24.search.bean.DataSearchPage;
import community.ui.PraisePostUpdater;
import app.post.PostViewHolder;

import java.util.List;

public class PostSearchFragment extends BaseSearchFragment<PostBean> {

    @Override
    public void onItemClick(View view, int position) {
        // The base handler is empty, so only the event below has an effect.
        super.onItemClick(view, position);
        PostBean postInfo = adapter.getData(position);
        Analytics.create(getActivity(), "10002", "搜索", false)
                .setEventName("点击帖子列表")
                .setObjectId(String.valueOf(postInfo.getId()))
                .setObjectName(postInfo.getTitle()) //帖子标题
                .setColumnId(postInfo.getGroupId())
                .setColumnName(postInfo.getGroupName())
                .setUserId(String.valueOf(postInfo.getCreateBy()))
                .setUserName(postInfo.getUserNickname())
                .setObjectType("C61")
                .build().send();

    }

    @Override
    protected LoadMoreAdapter<PostBean, DataSearchPage> createAdapter(List<PostBean> dataList) {
        PostAdapter adapter = new PostAdapter(dataList, this);
        // The adapter is registered together with this fragment before it is returned to
        // renderPage.
        PraisePostUpdater.create(this, adapter);
        return adapter;
    }

    @Override
    protected int getSearchType() {
        return SearchTab.POST.apiType;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Repeats the base logic instead of calling super, so bindingReused must be set here for
        // onViewCreated to skip setup on a reused binding.
        bindingReused = binding != null;
        if (binding == null) {
            binding = FrameRecyclerBinding.inflate(inflater, container, false);
        }
        // Runs on every view creation, even when the binding is reused.
        binding.container.setBackgroundColor(getResources().getColor(R.color.bg_f5f5f5));
        return binding.getRoot();
    }

    @Override
    protected List<PostBean> extractList(DataSearchPage dataSearchPage) {
        // Posts come from the help list, which PostAdapter.bindItem also reads for later pages.
        return dataSearchPage.getHelpList();
    }

    static class PostAdapter extends LoadMoreAdapter<PostBean, DataSearchPage> {

        public PostAdapter(List<PostBean> dataSearchPages, LoadMoreListener<DataSearchPage> listener) {
            super(dataSearchPages, listener);
        }

        @Override
        public void bindItem(DataSearchPage data, LoadStateCallback flag) {
            if (data != null) {
                if (!addData(data.getHelpList(), true)) {
                    flag.setState(LoadStateCallback.STATE_NO_MORE);
                }
            } else {
                flag.setState(LoadStateCallback.STATE_ERROR);
            }
        }

        @Override
        public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int position) {
            PostViewHolder postViewHolder = new PostViewHolder(parent,"搜索");
            // Passing a null typeface with NORMAL resets the title to the default non-bold
            // typeface for search rows.
            postViewHolder.binding.tvTitle.setTypeface(null, Typeface.NORMAL);
            return postViewHolder;
        }
    }
}
