/*
 * Backs the comment detail page: a comment, a latest-replies heading, a divider and the paged
 * replies below them. Each row is a ValueHolder whose integer tag picks the holder. TYPE_COMMENT
 * and TYPE_REPLY rows both use ReplyCommentViewHolder, the first with its divider line hidden.
 * Pages arrive through bindItem, which wraps each reply as TYPE_REPLY.
 */
package com.h24.reporter.detail;

import com.obribex.adapter.page.LoadStateCallback;
import com.obribex.adapter.LayoutViewHolder;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obribex.adapter.RecyclerAdapter;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.utils.ListUtils;
import com.h24.common.list.LoadMoreAdapter;
import com.h24.common.list.LoadMoreListener;
import com.h24.common.holder.ValueHolder;
import com.h24.reporter.bean.ReportCommentDetailBean;
import com.h24.reporter.bean.ReportCommentInfo;

import java.util.ArrayList;
import java.util.List;

public class ReporterCommentDetailAdapter extends LoadMoreAdapter<Object, ReportCommentDetailBean> {
    /**
     * Set from the latest successful page. It is public for callers, and this class never reads
     * it.
     */
    public long minPublishTime;
    /**
     * 选中的评论
     */
    private Object selectedItem;
    public static final int TYPE_COMMENT = 0;
    public static final int TYPE_LATEST = 1;
    public static final int TYPE_REPLY = 2;
    public static final int TYPE_DIVIDER = 3;
    private String sourceId;



    public ReporterCommentDetailAdapter(List<Object> dataList, LoadMoreListener<ReportCommentDetailBean> listener) {
        // Both flags are passed as true, and their meaning lies in LoadMoreAdapter.
        super(dataList, listener, true, true);
    }

    /**
     * On success, minPublishTime is refreshed before anything is appended. Each reply is wrapped
     * as TYPE_REPLY. An empty reply list still passes an empty list to addData and blanks the
     * footer text on a white background.
     */
    @Override
    public void bindItem(ReportCommentDetailBean replyDetailBean, LoadStateCallback ac) {
        if (replyDetailBean != null && replyDetailBean.isSucceed()) {
            updateMinPublishTime(replyDetailBean);
            //追加数据
            List<Object> objects = new ArrayList<>();
            // getComments() is read without a null check, so a successful response must carry a
            // comments object.
            List<ReportCommentInfo> replyList = replyDetailBean.getComments().getReplyList();
            if(ListUtils.isEmpty(replyList)){
                ac.setState(LoadStateCallback.STATE_NO_MORE);
                setFooterText("");
                setFooterBackground(R.color._ffffff);
            }else{
                for (ReportCommentInfo commentInfo : replyList) {
                    // The TYPE_REPLY tag makes getDataItemViewType pick a full reply row with its
                    // line visible.
                    objects.add(new ValueHolder<>(commentInfo,TYPE_REPLY));
                }
            }
            addData(objects, true);

        } else {
            //无数据
            ac.setState(LoadStateCallback.STATE_ERROR);
        }
    }

    /**
     * 更新数据刷新时间
     *
     * @param commentBean 评论列表
     */
    public void updateMinPublishTime(ReportCommentDetailBean commentBean) {
        minPublishTime = commentBean.getMinPublishTime();
    }

    public void setSelectedItem(ValueHolder selectedItem) {
        this.selectedItem = selectedItem;
    }



    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The call is delegated unchanged, so payloads are handled by the base class.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getDataItemViewType(int position) {
        Object object = dataList.get(position);
        if (object instanceof ValueHolder) {
            return ((ValueHolder) object).getPosition();
        }
        // Items that are not ValueHolder are typed as replies.
        return TYPE_REPLY;
    }

    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_COMMENT: {
                // Passing false makes the divider line INVISIBLE on the main comment row.
                return new ReplyCommentViewHolder(parent,false);
            }
            case TYPE_LATEST: {
                return new LatestReplyViewHolder(parent);
            }
            case TYPE_REPLY: {
                return new ReplyCommentViewHolder(parent);
            }
            case TYPE_DIVIDER: {
                return new LayoutViewHolder(parent, R.layout.baoliao_detail_divider_view);
            }
            default: {
                // Unknown tags fall back to a standard reply row.
                return new ReplyCommentViewHolder(parent);
            }
        }
    }

    public int getColumnCount() {
        // This always returns 2, whatever the data.
        return 2;
    }
}
