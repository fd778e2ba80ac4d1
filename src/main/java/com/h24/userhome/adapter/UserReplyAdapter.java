package com.h24.userhome.adapter;

import com.obribex.adapter.page.LoadStateCallback;
import android.view.ViewGroup;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.h24.melrotix.bean.PostBean;
import com.h24.common.list.LoadMoreAdapter;
import com.h24.common.list.LoadMoreListener;
import com.h24.userhome.bean.UserReplyListBean;

import app.post.PostViewHolder;

import java.util.List;

public class UserReplyAdapter extends LoadMoreAdapter<PostBean, UserReplyListBean> {

    public UserReplyAdapter(List<PostBean> data, LoadMoreListener<UserReplyListBean> loadMoreListener) {
        super(data, loadMoreListener);
    }

    /**
     * Update time of the last item, or null when getLastItem gives null.
     */
    public Long getUpdateTime() {
        PostBean bean = getLastItem();
        if (bean != null) {
            return bean.getUpdateAt();
        }
        return null;
    }

    @Override
    public void bindItem(UserReplyListBean bean, LoadStateCallback holder) {
        // A missing or failed response sets the footer to STATE_ERROR and adds nothing.
        if (bean == null || !bean.isSucceed()) {
            holder.setState(LoadStateCallback.STATE_ERROR);
            return;
        }

        // The footer becomes STATE_NO_MORE only when addMoreData reports false; otherwise its state is
        // left as is.
        if (!addData(bean.getDetailList(), true)) {
            holder.setState(LoadStateCallback.STATE_NO_MORE);
        }
    }

    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup group, int i) {
        PostViewHolder holder = new PostViewHolder(group, "个人主页");
        return holder;
    }
}
