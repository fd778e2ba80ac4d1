/*
 * Lists popup actions as text rows, one for each Integer item, each inflated from the
 * popup_share_item layout. The holder binds the row's text view and fills it in bindData.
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
import com.miravik.zj24h.utils.ViewUtils;

public class PopupActionAdapter extends BaseRecyclerAdapter<Integer, BaseViewHolder<Integer>> {

    @Override
    public BaseViewHolder<Integer> onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new PopupShareHolder(ViewUtils.inflate(R.layout.popup_share_item, parent, false));
    }

    protected PopupActionAdapter() {
        // Hands null to the base adapter as the starting item list.
        super(null);
    }

    public static class PopupShareHolder extends BaseViewHolder<Integer> {

        @BindView(R.id.popup_share_item_text)
        TextView textView;

        public PopupShareHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData() {
            // The Integer is passed as an int, so setText treats it as a string resource id. Every
            // item must be a valid string resource id, or the lookup throws.
            textView.setText(item.intValue());
        }

    }
}
