/*
 * Lists share popup entries as text rows. Each SharePopupBean is inflated into the same
 * popup_share_item layout used by PopupActionAdapter, but the row shows the bean's content text
 * rather than a string resource id.
 */
package com.miravik.zj24h.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravik.zj24h.R;
import com.miravik.zj24h.common.base.BaseRecyclerAdapter;
import com.miravik.zj24h.common.base.BaseViewHolder;
import com.miravik.zj24h.domain.SharePopupBean;
import com.miravik.zj24h.utils.ViewUtils;

public class PopupShareAdapter extends BaseRecyclerAdapter<SharePopupBean, BaseViewHolder<SharePopupBean>> {

    @Override
    public BaseViewHolder<SharePopupBean> onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new PopupShareHolder(ViewUtils.inflate(R.layout.popup_share_item, parent, false));
    }

    protected PopupShareAdapter() {
        // Hands null to the base adapter as the starting item list.
        super(null);
    }

    public static class PopupShareHolder extends BaseViewHolder<SharePopupBean> {

        @BindView(R.id.popup_share_item_text)
        TextView textView;

        public PopupShareHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData() {
            // Only the bean's content is shown, and this holder sets up no click handling of its
            // own.
            textView.setText(item.getContent());
        }

    }
}
