/*
 * Backs the report detail page's list: a mixed run of ValueHolder rows (header, content, gallery,
 * processing steps, count heading and others) followed by paged comments. Each ValueHolder's
 * integer tag picks its view holder in onCreateHolder, and raw comment objects fall through to
 * ReportCommentViewHolder. Pages arrive through bindItem, which records minPublishTime and appends
 * comments. refreshAttentionItem sends a partial update so the header refreshes only its follow
 * state.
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
import com.h24.reporter.bean.ReportCommentBean;

import java.util.List;

public class ReportCommentListAdapter extends LoadMoreAdapter<Object, ReportCommentBean> {

    /**
     * Holds the min publish time of the last successful page. It is public, and this class never
     * reads it.
     */
    public long minPublishTime;
    /**
     * 选中的评论
     */
    private Object selectedItem;
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_CONTENT = 1;
    public static final int TYPE_POST_CONTENT = 2;
    public static final int TYPE_USER = 3;
    public static final int TYPE_GALLERY = 4;
    public static final int TYPE_GALLERY_SECTION = 5;
    public static final int TYPE_TOPIC = 6;
    public static final int TYPE_COUNT = 7;
    public static final int TYPE_EXTRA = 8;
    public static final int TYPE_FOOTER = 9;
    public static final int TYPE_EMPTY = 10;
    /**
     * This payload marks partial rebinds of the header and is checked in onBindViewHolder.
     */
    static final String ATTENTION_PAYLOAD = "attention";
    private String sourceId;




    /**
     * Decides the text of the empty-list footer, and setSelectedItem sets it back to true.
     */
    private boolean isFirstLoad = true;

    /**
     * sourceId is passed on to every comment row holder.
     */
    public ReportCommentListAdapter(List<Object> dataList, LoadMoreListener<ReportCommentBean> listener, String sourceId,boolean canLoadMore) {
        super(dataList, listener, true, canLoadMore);
        this.sourceId = sourceId;
    }

    private int findPositionByType(int type) {
        // The scan starts at the top, skips raw comment objects, and returns the first ValueHolder
        // with this tag, or -1 if there is none.
        for (int i = 0; i < getDataSize(); i++) {
            Object item = getData(i);
            if (item instanceof ValueHolder && ((ValueHolder<?>) item).getPosition() == type) {
                return i;
            }
        }
        return -1;
    }

    public int getSelectedPosition() {
        // indexOf compares with equals and returns -1 when nothing is selected or the selected
        // item is no longer in the list.
        return dataList.indexOf(selectedItem);
    }

    public void refreshAttentionItem() {
        int position = findPositionByType(TYPE_HEADER);
        // Nothing is sent when the list has no header row.
        if (position != -1) {
            notifyItemChanged(position, ATTENTION_PAYLOAD);
        }
    }

    @Override
    public void bindItem(ReportCommentBean commentBean, LoadStateCallback ac) {
        if (commentBean != null && commentBean.isSucceed()) {
            updateMinPublishTime(commentBean);
            List comments = commentBean.getComments();
            // An empty or missing page stops paging, and the footer is shown on a white
            // background. addData still runs with that list.
            if(ListUtils.isEmpty(comments)){
                ac.setState(LoadStateCallback.STATE_NO_MORE);
                setFooterText(isFirstLoad ?"暂无评论":"");
                setFooterBackground(R.color._ffffff);
            }
            // The flag is cleared on every successful page, empty or not, so a later empty page
            // shows a blank footer instead of 暂无评论.
            isFirstLoad =false;
            addData(comments, true);

        } else {
            //无数据
            ac.setState(LoadStateCallback.STATE_ERROR);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // A header bound with the attention payload refreshes only its follow state instead of
        // rebinding fully. Every other case goes through the normal bind.
        if (holder instanceof DetailTopHolder && payloads.contains(ATTENTION_PAYLOAD)) {
            if (payloads.contains(ATTENTION_PAYLOAD)) {
                // 刷新关注状态
                ((DetailTopHolder) holder).refreshAttentionState();
            }
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    /**
     * 更新数据刷新时间
     *
     * @param commentBean 评论列表
     */
    public void updateMinPublishTime(ReportCommentBean commentBean) {
        minPublishTime = commentBean.getMinPublishTime();
    }

    public void setSelectedItem(ValueHolder selectedItem) {
        this.selectedItem = selectedItem;
        // Resetting the flag makes the next empty page show 暂无评论 again.
        isFirstLoad = true;
    }

    @Override
    public int getDataItemViewType(int position) {
        Object object = dataList.get(position);
        if (object instanceof ValueHolder) {
            return ((ValueHolder) object).getPosition();
        }
        // TYPE_EMPTY and TYPE_COUNT have no case in onCreateHolder, so they render as comment rows.
        return TYPE_EMPTY;
    }

    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEADER: {
                return new DetailTopHolder(parent);
            }
            case TYPE_CONTENT: {
                return new ReportTraceViewHolder(parent);
            }
            case TYPE_POST_CONTENT: {
                return new PostContentViewHolder(parent);
            }
            case TYPE_USER: {
                return new ReportVideoViewHolder(parent);
            }
            case TYPE_GALLERY: {
                return  new GalleryViewHolder(parent);
            }
            case TYPE_GALLERY_SECTION: {
                return new SecondaryEditorHolder(parent);
            }
            case TYPE_TOPIC: {
                return new LayoutViewHolder(parent,R.layout.baoliao_detail_divider_view);
            }
            case TYPE_EXTRA: {
                return new DetailProcessHolder(parent);
            }
            case TYPE_FOOTER: {
                return new CommentCountViewHolder(parent);
            }
            default: {
                return new ReportCommentAdapter.ReportCommentViewHolder(parent, sourceId);
            }
        }
    }


}
