/*
 * Lists columns as two kinds of rows: headers that show a parent name and entries that show a
 * column name. getItemType returns each ColumnBean's type, and onCreateItemViewHolder inflates the
 * title layout for ColumnBean.TYPE_TITLE and the entry layout for any other type. It also stores
 * each new holder on its item view's tag. The adapter starts with null items passed to the base
 * class.
 */
package com.miravik.zj24h.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravik.zj24h.R;
import com.miravik.zj24h.common.base.BaseRecyclerAdapter;
import com.miravik.zj24h.common.base.BaseViewHolder;
import com.miravik.zj24h.domain.ColumnBean;
import com.miravik.zj24h.utils.ViewUtils;

/**
 * 更多频道适配器
 */
public class MoreColumnAdapter extends BaseRecyclerAdapter<ColumnBean, BaseViewHolder<ColumnBean>> {

    /**
     * Being protected, this constructor can only be called from this package or from a subclass.
     */
    protected MoreColumnAdapter() {
        super(null);
    }

    @Override
    public BaseViewHolder<ColumnBean> onCreateItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ColumnBean.TYPE_TITLE) {
            View itemView = ViewUtils.inflate(R.layout.item_morecolumn_title_layout, parent, false);
            MoreColumnTitleViewHolder viewHolder = new MoreColumnTitleViewHolder(itemView);
            // Storing the holder on the view's tag lets any code that has only the view get its
            // holder back.
            itemView.setTag(viewHolder);
            return viewHolder;
        } else {
            View itemView = ViewUtils.inflate(R.layout.item_morecolumn_layout, parent, false);
            MoreColumnViewHolder viewHolder = new MoreColumnViewHolder(itemView);
            itemView.setTag(viewHolder);
            return viewHolder;
        }
    }

    @Override
    public int getItemType(int position) {
        // The bean's type must equal ColumnBean.TYPE_TITLE for a header; any other value gives an
        // entry row.
        return items.get(position).getType();
    }

    public class MoreColumnTitleViewHolder extends BaseViewHolder<ColumnBean> {
        @BindView(R.id.tv_item_morecolumn_title)
        TextView tvItemMorecolumnTitle;

        public MoreColumnTitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData() {
            // Header rows show the parent name, not the column's own name.
            tvItemMorecolumnTitle.setText(data.getParentName());
        }
    }

    public class MoreColumnViewHolder extends BaseViewHolder<ColumnBean> {

        @BindView(R.id.tv_item_morecolumn_item)
        TextView tvItemMorecolumnItem;

        public MoreColumnViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData() {
            // Long names stay on one line and end with an ellipsis instead of wrapping.
            tvItemMorecolumnItem.setSingleLine(true);
            tvItemMorecolumnItem.setEllipsize(TextUtils.TruncateAt.END);
            tvItemMorecolumnItem.setText(data.getName());
            // Every entry row is marked selected on each bind, so any selected-state drawable or
            // color in the layout applies to all entries.
            itemView.setSelected(true);
        }
    }
}
