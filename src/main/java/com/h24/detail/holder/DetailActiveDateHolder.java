package com.h24.detail.holder;

import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.utils.biz.TimeFormatUtils;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.h24.detail.bean.ActiveDate;

/**
 * 活动详情日期Item
 */
public class DetailActiveDateHolder extends BaseRecyclerViewHolder {
    @BindView(R.id.tv_active_time)
    TextView tvActiveTime;

    @Override
    public void bindView(Object o) {
        // The cast is unchecked, so bindView must only receive ActiveDate items.
        bindDate((ActiveDate) o);
    }

    public DetailActiveDateHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.item_active_date_detail);
        ButterKnife.bind(this, itemView);
    }


    public void bindDate(ActiveDate date) {
        // 格式化活动日期
        String format = TimeFormatUtils.formatActiveRange(date);
        // TimeFormatUtils.formatActiveRange must not return null, or the contains check below throws.
        tvActiveTime.setText(format);
        // 如果包含 "今天" 就显示指定颜色
        if (format.contains("今天")) {
            // Both branches set a color, so binding a non-today date later undoes the highlight.
            tvActiveTime.setTextColor(AppUtils.getColor(R.color.tc_fdc247));
        } else {
            tvActiveTime.setTextColor(AppUtils.getColor(R.color.tc_3b424c));
        }
    }
}
