/*
 * Shows a city list that mixes section titles and city rows. getDataItemViewType returns each
 * CityBean's own type, and onCreateHolder uses it to choose TitleHolder or ItemHolder, each
 * inflating its own layout. Both holders only display the bean's name.
 */
package com.miravik.zj24h.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravik.zj24h.R;
import com.miravik.zj24h.domain.CityBean;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.obribex.adapter.BaseRecyclerViewHolder;
import com.obribex.adapter.RecyclerAdapter;

import java.util.List;

public class LocateCityAdapter extends RecyclerAdapter<CityBean> {

    public LocateCityAdapter(List<CityBean> items) {
        super(items);
    }

    @Override
    public BaseRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Only type 0 becomes a title; every other type value becomes a city row.
        if (viewType == 0) {
            return new TitleHolder(AppUtils.inflateLayoutInGroup(R.layout.item_locate_city_title, parent, false));
        }
        return new ItemHolder(AppUtils.inflateLayoutInGroup(R.layout.item_locate_city_item, parent, false));
    }

    @Override
    public int getDataItemViewType(int position) {
        // The type values stored in the beans must match the check in onCreateHolder, or titles
        // render as plain rows.
        return dataList.get(position).getType();
    }

    public class TitleHolder extends BaseRecyclerViewHolder<CityBean> {
        @BindView(R.id.item_locate_city_title)
        TextView titleText;

        public TitleHolder(View itemView) {
            super(itemView);
            // Binding in the constructor throws if the title layout lacks the required view.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindView(CityBean data) {
            titleText.setText(data.getName());
        }
    }

    public class ItemHolder extends BaseRecyclerViewHolder<CityBean> {
        @BindView(R.id.item_locate_city_item)
        TextView itemText;

        public ItemHolder(View itemView) {
            super(itemView);
            // Binding in the constructor throws if the item layout lacks the required view.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindView(CityBean data) {
            itemText.setText(data.getName());
        }
    }
}
