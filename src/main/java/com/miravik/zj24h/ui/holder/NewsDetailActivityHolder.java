/*
 * Fills the activity-info block of a news detail page. The address, time and price rows each
 * appear only when the draft detail gives a value for them.
 */
package com.miravik.zj24h.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravik.zj24h.R;
import com.miravik.zj24h.common.base.BaseViewHolder;
import com.miravik.zj24h.domain.DraftDetailBean;
import com.miravik.zj24h.domain.DraftDetailContainer;
import com.miravik.zj24h.utils.ViewUtils;

/**
 * 新闻详情-活动信息
 */

public class NewsDetailActivityHolder extends BaseViewHolder<DraftDetailContainer> {

    @BindView(R.id.tv_detail_address)
    TextView tvDetailAddress;
    @BindView(R.id.ll_detail_address)
    LinearLayout llDetailAddress;
    @BindView(R.id.tv_detail_date)
    TextView tvDetailDate;
    @BindView(R.id.ll_detail_date)
    LinearLayout llDetailDate;
    @BindView(R.id.tv_detail_price)
    TextView tvDetailPrice;
    @BindView(R.id.ll_detail_price)
    LinearLayout llDetailPrice;

    public NewsDetailActivityHolder(ViewGroup parent) {
        super(ViewUtils.inflate(R.layout.layout_news_detail_activity, parent, false));
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData() {
        // The container must hold a draft detail bean; a null one fails on the first getter.
        DraftDetailBean detailBean = data.getDraftDetailBean();
        if (TextUtils.isEmpty(detailBean.getActivityAddr())) {
            llDetailAddress.setVisibility(View.GONE);
            // The text is cleared as well as the row hidden, so a recycled view keeps no value
            // from an earlier item.
            tvDetailAddress.setText("");
        } else {
            llDetailAddress.setVisibility(View.VISIBLE);
            tvDetailAddress.setText(detailBean.getActivityAddr());
        }

        if (TextUtils.isEmpty(detailBean.getActivityTime())) {
            llDetailDate.setVisibility(View.GONE);
            tvDetailDate.setText("");
        } else {
            llDetailDate.setVisibility(View.VISIBLE);
            tvDetailDate.setText(detailBean.getActivityTime());
        }

        // The price row is hidden when the price is empty or exactly "0". A string such as "0.00"
        // does not match and is shown.
        if (TextUtils.isEmpty(detailBean.getActivityPrice()) || "0".equals(detailBean.getActivityPrice())) {
            llDetailPrice.setVisibility(View.GONE);
            tvDetailPrice.setText("");
        } else {
            llDetailPrice.setVisibility(View.VISIBLE);
            // The price string is shown as given, with no formatting.
            tvDetailPrice.setText(detailBean.getActivityPrice());
        }

    }
}
