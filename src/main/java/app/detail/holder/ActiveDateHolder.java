/*
 * Shows an active date range as one line of text, coloured by whether that text mentions today.
 */
package app.detail.holder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.obribex.adapter.BaseRecyclerViewHolder;
import com.drabetro.qjwb.R;
import com.drabetro.qjwb.binding.ItemActiveDateDetailBinding;
import com.drabetro.qjwb.utils.biz.AppUtils;
import com.drabetro.qjwb.utils.biz.TimeFormatUtils;
import com.h24.detail.bean.ActiveDate;

/**
 * 活动日期
 *
 */
public class ActiveDateHolder extends BaseRecyclerViewHolder<ActiveDate> {

    private ItemActiveDateDetailBinding binding;

    public ActiveDateHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.item_active_date_detail);
        binding = ItemActiveDateDetailBinding.bind(itemView);
    }

    @Override
    public void bindView(ActiveDate obj) {
        // The range string is built once and used twice: it is shown, and it is searched for 今天 to
        // choose the colour.
        String activeRange = TimeFormatUtils.formatActiveRange(obj);
        binding.activeTime.setText(activeRange);
        // 今天 橙色显示
        if (activeRange.contains("今天")){
            binding.activeTime.setTextColor(AppUtils.getColor(R.color.tc_f18e1a));
        }else {
            // Both branches set a colour, so a recycled row that showed today never keeps the
            // orange for another date.
            binding.activeTime.setTextColor(AppUtils.getColor(R.color.tc_3b424c));
        }
    }
}
