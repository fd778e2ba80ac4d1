/*
 * Shows followed columns, one FollowViewHolder per ColumnClassBean.MyColumnListBean, each with a
 * title and a delete icon. The edit-mode flag decides on each bind whether the row is selected and
 * the delete icon shown, so a change to the flag reaches a row only when that row is bound again.
 */
package com.miravik.zj24h.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravik.zj24h.R;
import com.miravik.zj24h.common.base.BaseRecyclerAdapter;
import com.miravik.zj24h.common.base.BaseViewHolder;
import com.miravik.zj24h.domain.ColumnClassBean;
import com.miravik.zj24h.utils.ViewUtils;

public class MyFollowAdapter extends BaseRecyclerAdapter<ColumnClassBean.MyColumnListBean, BaseViewHolder<ColumnClassBean.MyColumnListBean>> {

    /**
     * Read by every holder in bindData. It is false unless something changes it.
     */
    private boolean editMode;

    public boolean isEditMode() {
        return editMode;
    }

    @Override
    public BaseViewHolder<ColumnClassBean.MyColumnListBean> onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public FollowViewHolder createHolder(ViewGroup parent, int viewType) {
        return new FollowViewHolder(ViewUtils.inflate(R.layout.item_myfollow_layout, parent, false));
    }



    /**
     * Gives the base adapter a null data list. Being protected, it can be called only from this
     * package or a subclass.
     */
    protected MyFollowAdapter() {
        super(null);
    }



    public class FollowViewHolder extends BaseViewHolder<ColumnClassBean.MyColumnListBean> {

        @BindView(R.id.iv_item_myfollow_delete)
        ImageView ivItemMyfollowDelete;
        @BindView(R.id.tv_item_myfollow_title)
        TextView tvItemMyfollowTitle;

        public FollowViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        @Override
        public void bindData() {
            // Keeps the name on one line and cuts a long name with an ellipsis at the end instead
            // of wrapping it.
            tvItemMyfollowTitle.setSingleLine(true);
            tvItemMyfollowTitle.setEllipsize(TextUtils.TruncateAt.END);
            tvItemMyfollowTitle.setText(item.getName());
            // Both branches set selection and icon visibility, so a reused row never keeps the
            // previous item's edit state.
            if (isEditMode()) {
                itemView.setSelected(true);
                ivItemMyfollowDelete.setVisibility(View.VISIBLE);
            } else {
                itemView.setSelected(false);
                ivItemMyfollowDelete.setVisibility(View.GONE);
            }
        }
    }
}
