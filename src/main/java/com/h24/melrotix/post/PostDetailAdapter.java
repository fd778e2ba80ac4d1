/*
 * Backs a post's detail list, which mixes ValueHolder rows with plain comment entries. A
 * ValueHolder row's position value serves as its view type; any other object shows as a comment.
 * Pages of comments reach bindItem through LoadMoreAdapter. Each successful page updates
 * minPublishTime, fills CommentCache and appends the page's entries. The editor item is put before
 * the first non-empty page. An admin with no comments instead gets a placeholder row. The top row
 * can be refreshed with a payload for attention state or font size instead of a full rebind.
 */
package com.h24.melrotix.post;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.page.LoadStateCallback;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.MelrotixPostDetailSecondaryEditorBinding;
import com.drabetro.qjwb.domain.CommentDetailBean;
import com.drabetro.qjwb.utils.CommentCache;
import com.drabetro.qjwb.utils.ListUtils;
import com.drabetro.qjwb.utils.biz.TimeFormatUtils;
import com.h24.melrotix.bean.DataPostDetail;
import com.h24.melrotix.post.detail.PostCommentViewHolder;
import com.h24.melrotix.post.detail.PostDetailImageHolder;
import com.h24.melrotix.post.detail.PostDetailSofaHolder;
import com.h24.melrotix.post.detail.PostDetailTopHolder;
import com.h24.melrotix.post.detail.PostDetailVideoHolder;
import com.h24.comment.adapter.CommentAdapter;
import com.h24.common.list.LoadMoreAdapter;
import com.h24.common.list.LoadMoreListener;
import com.h24.common.holder.ValueHolder;

import java.util.ArrayList;
import java.util.List;

public class PostDetailAdapter extends LoadMoreAdapter<Object, CommentDetailBean> {
    /**
     * 列表项类型
     */
    public static final int TYPE_ITEM = 0, TYPE_HEADER = 1, TYPE_FOOTER = 2, TYPE_ERROR = 3;
    /**
     * These values serve both as the position stored in ValueHolder rows and as view type ids;
     * onCreateHolder maps each one to a holder class.
     */
    public static final int TYPE_DIVIDER = 4, TYPE_EVENT = 5, TYPE_DETAIL = 6, TYPE_IMAGE = 7, TYPE_LATEST = 8;
    public static final int TYPE_DEFAULT = 9;
    /**
     * 局部刷新：关注状态、字号
     */
    static final String ATTENTION_PAYLOAD = "attention";
    /**
     * Payload keys checked by onBindViewHolder; any other payload falls through to a full bind.
     */
    static final String FONT_SIZE_PAYLOAD = "font_size";

    /**
     * Read only when a page arrives with no comments, to decide whether to add the placeholder.
     */
    private boolean adminMode;

    /**
     * 已加载评论的最小发布时间
     */
    public long minPublishTime = System.currentTimeMillis();

    /**
     * Inserted once at the head of the first non-empty comment page. While it is absent from
     * dataList, indexOfEditorItem returns -1.
     */
    private Object editorItem;

    public PostDetailAdapter(List list, LoadMoreListener<CommentDetailBean> loadMoreListener) {
        super(list, loadMoreListener);
    }

    /**
     * Found through List.indexOf, which compares by equals; -1 means the editor item has not been
     * inserted yet.
     */
    public int indexOfEditorItem() {
        return dataList.indexOf(editorItem);
    }

    /**
     * Only the first row whose view type is TYPE_ITEM is refreshed, and only with a payload, so onBindViewHolder
     * can update the button without a full rebind.
     */
    public void refreshAttention() {
        int index = findItemIndexByType(TYPE_ITEM);
        if (index != -1) {
            notifyItemChanged(index, ATTENTION_PAYLOAD);
        }
    }

    /**
     * Same lookup as refreshAttention, with the font-size payload instead.
     */
    public void refreshFontSize() {
        int index = findItemIndexByType(TYPE_ITEM);
        if (index != -1) {
            notifyItemChanged(index, FONT_SIZE_PAYLOAD);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // Both payloads can be applied in one pass. Any other holder type, or a payload list
        // without either key, gets the superclass bind.
        if (holder instanceof PostDetailTopHolder
                && (payloads.contains(ATTENTION_PAYLOAD) || payloads.contains(FONT_SIZE_PAYLOAD))) {
            if (payloads.contains(ATTENTION_PAYLOAD)) {
                ((PostDetailTopHolder) holder).updateAttentionButton();
            }
            if (payloads.contains(FONT_SIZE_PAYLOAD)) {
                ((PostDetailTopHolder) holder).updateTextSize();
            }
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    /**
     * Despite its name, the parameter is a view type compared with each ValueHolder's position
     * value. The method returns the first matching index, or -1 after a linear scan.
     */
    private int findItemIndexByType(int position) {
        for (int i = 0; i < getDataSize(); i++) {
            Object item = getData(i);
            if (item instanceof ValueHolder && ((ValueHolder) item).getPosition() == position) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void bindItem(CommentDetailBean detailBean, com.obribex.adapter.page.LoadStateCallback holder) {
        // A null or failed page sets the error state and adds nothing; minPublishTime and the
        // cache are left unchanged.
        if (detailBean == null || !detailBean.isSucceed()) {
            holder.setState(LoadStateCallback.STATE_ERROR);
            return;
        }
        // Runs before the empty check, so the cache and minPublishTime are updated even for a page
        // with no comments.
        applyDetail(detailBean);

        // This list comes from the bean itself; inserting the editor item below changes that list
        // before addData copies it in.
        List comments = detailBean.getIds();
        if (ListUtils.isEmpty(comments)) {
            // With no comments, admins get the placeholder row, but only while the editor item is
            // absent. STATE_NO_MORE is passed either way.
            if (indexOfEditorItem() < 0 && adminMode) {
                List<Object> placeholder = new ArrayList<>();
                placeholder.add(editorPlaceholder);
                addData(placeholder, true);
            }
            holder.setState(LoadStateCallback.STATE_NO_MORE);
        } else {
            // On the first non-empty page, the placeholder row, if present, is removed and
            // notified. Then the editor item is put at index 0 of the page, so it lands above the
            // comments.
            if (indexOfEditorItem() < 0) {
                int placeholderIndex = dataList.indexOf(editorPlaceholder);
                if (placeholderIndex >= 0) {
                    dataList.remove(placeholderIndex);
                    notifyItemRemoved(placeholderIndex);
                }
                comments.add(0, editorItem);
            }
            addData(comments, true);
        }
    }

    public void applyDetail(CommentDetailBean detailBean) {
        // Overwritten with each successful page's value rather than kept as a running minimum.
        minPublishTime = detailBean.getMinPublishTime();
        CommentCache.getInstance().putAll(detailBean.getComments());
    }

    /**
     * 无评论时追加的占位项
     */
    public final ValueHolder editorPlaceholder = new ValueHolder<>(null, TYPE_IMAGE);

    /**
     * Needs to be set before the first non-empty comment page arrives, because that is the only
     * time it is inserted.
     */
    public void setEditorItem(ValueHolder holder) {
        this.editorItem = holder;
    }

    public void setAdminMode(boolean adminMode) {
        this.adminMode = adminMode;
    }

    @Override
    public int getDataItemViewType(int position) {
        Object item = dataList.get(position);
        // editorPlaceholder carries TYPE_IMAGE, so it is shown by PostDetailSofaHolder. Entries
        // that are not ValueHolder rows map to TYPE_DEFAULT.
        return item instanceof ValueHolder ? ((ValueHolder) item).getPosition() : TYPE_DEFAULT;
    }

    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder holder;
        // TYPE_DEFAULT and any unlisted value fall to the default branch, a comment holder created
        // with a null second argument.
        switch (viewType) {
            case TYPE_ITEM:
                holder = new PostDetailTopHolder(parent);
                break;
            case TYPE_HEADER:
                holder = new PostDetailVideoHolder(parent);
                break;
            case TYPE_FOOTER:
                holder = new PostDetailImageHolder(parent);
                break;
            case TYPE_ERROR:
                holder = new SecondaryEditorHolder(parent);
                break;
            case TYPE_DIVIDER:
                holder = new com.obribex.adapter.LayoutViewHolder(parent, R.layout.melrotix_post_detail_divider_view);
                break;
            case TYPE_EVENT:
                holder = new com.obribex.adapter.LayoutViewHolder(parent, R.layout.melrotix_post_detail_event_layout);
                break;
            case TYPE_DETAIL:
                holder = new PostCommentViewHolder(parent);
                break;
            case TYPE_IMAGE:
                holder = new PostDetailSofaHolder(parent);
                break;
            case TYPE_LATEST:
                holder = new com.obribex.adapter.LayoutViewHolder(parent, R.layout.melrotix_post_detail_latest_layout);
                break;
            default:
                holder = new CommentAdapter.CommentHolder(parent, null);
                break;
        }
        return holder;
    }

    /**
     * 管理员重新编辑提示
     */
    static class SecondaryEditorHolder extends BaseRecyclerViewHolder<ValueHolder<DataPostDetail>> {
        /**
         * A field initializer runs after the super constructor has inflated the layout, so
         * itemView already exists here.
         */
        final MelrotixPostDetailSecondaryEditorBinding binding = MelrotixPostDetailSecondaryEditorBinding.bind(itemView);

        public SecondaryEditorHolder(@NonNull ViewGroup parent) {
            super(parent, R.layout.melrotix_post_detail_secondary_editor);
        }

        @Override
        public void bindView(ValueHolder<DataPostDetail> holder) {
            // The admin edit time from the wrapped DataPostDetail is formatted with a fixed
            // date-time pattern; the holder's data has to be non-null.
            binding.text.setText(String.format("管理员于%s重新编辑该帖", TimeFormatUtils.formatWithPattern(holder.getData().getAdminEditTime(), "yyyy-MM-dd HH:mm:ss")));
        }
    }
}
